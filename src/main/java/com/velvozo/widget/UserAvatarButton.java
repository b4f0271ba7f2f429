package com.velvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class UserAvatarButton extends ImageView {
	String username;
	String displayName;

	public UserAvatarButton(Context context) {
		super(context);
	}

	public UserAvatarButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserAvatarButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The username and name fields are package-private so that AvatarClickListener can read them from
	 * this view. Each bind installs a new listener.
	 */
	public final void bind(String username, String displayName) {
		this.username = username;
		this.displayName = displayName;
		setOnClickListener(new AvatarClickListener(this));
	}
}
