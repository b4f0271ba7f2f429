package com.velvozo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

final class DrawerImageLoader implements com.mikepenz.materialdrawer.e.d {
	final NavigationDrawerManager owner;

	DrawerImageLoader(NavigationDrawerManager navigationDrawerManager) {
		this.owner = navigationDrawerManager;
	}

	@Override
	public final void a(ImageView imageView, Uri uri, Drawable placeholder) {
		{
			// URIs ending in "?1" load unchanged. All others set requestCreator.c and add a
			// jp.a.a.a.a.c_2 built with the activity.
			if (uri.toString().endsWith("?1")) {
				com.e.b.ak.a(imageView.getContext()).a(uri).a(placeholder).a(imageView, null);
			} else {
				com.e.b.az requestCreator = com.e.b.ak.a(imageView.getContext()).a(uri).b();
				requestCreator.c = true;
				requestCreator.a(new jp.a.a.a.a.c_2(owner.activity)).a(placeholder).a(imageView, null);
			}
		}
	}

	@Override
	public final void a(ImageView imageView) {
		com.e.b.ak.a(imageView.getContext()).b(imageView);
	}

	@Override
	public final Drawable a(Context ctx) {
		return null;
	}
}
