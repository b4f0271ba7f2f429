package com.velvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velvozo.R;

public class UserNameButton extends TextView {
	String username;
	String displayName;

	public UserNameButton(Context context) {
		super(context);
		initStyle();
	}

	public UserNameButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle();
	}

	public UserNameButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStyle();
	}

	/**
	 * A color state list, so the text color follows pressed and selected states. It is set by
	 * every constructor.
	 */
	private void initStyle() {
		setTextColor(getResources().getColorStateList(R.color.username_selector));
	}

	/**
	 * The shown text is displayName. The username and name are stored on this view for
	 * UserNameClickListener, which is replaced on each bind.
	 */
	public final void bind(String username, String displayName) {
		setText(displayName);
		this.username = username;
		this.displayName = displayName;
		setOnClickListener(new UserNameClickListener(this));
	}
}
