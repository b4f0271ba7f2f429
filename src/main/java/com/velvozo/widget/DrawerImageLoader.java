/*
 * Loads drawer images with Picasso: it fills an ImageView from a Uri with the given placeholder,
 * cancels pending loads for a view, and returns no drawable of its own.
 */
package com.velvozo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

final class DrawerImageLoader implements com.mikepenz.materialdrawer.e.d {
	final NavigationDrawerManager owner;

	DrawerImageLoader(NavigationDrawerManager navigationDrawerManager) {
		this.owner = navigationDrawerManager;
	}

	@Override
	public final void a(ImageView imageView, Uri uri, Drawable placeholder) {
		{
			// URIs ending in "?1" load unchanged. All others use fit() and add a
			// jp.a.a.a.a.c_2 built with the activity.
			if (uri.toString().endsWith("?1")) {
				// The null callback means success or failure of the load is not reported back.
				Picasso.with(imageView.getContext()).load(uri).placeholder(placeholder).into(imageView, null);
			} else {
				RequestCreator requestCreator = Picasso.with(imageView.getContext()).load(uri).centerCrop();
				// fit() waits until the ImageView is measured and resizes to its bounds, which the
				// centerCrop above needs.
				requestCreator.fit();
				requestCreator.transform(new jp.a.a.a.a.c_2(owner.activity)).placeholder(placeholder).into(imageView, null);
			}
		}
	}

	@Override
	public final void a(ImageView imageView) {
		// Cancelling keeps a reused ImageView from later receiving an image requested for an
		// earlier Uri.
		Picasso.with(imageView.getContext()).cancelRequest(imageView);
	}

	@Override
	public final Drawable a(Context ctx) {
		return null;
	}
}
