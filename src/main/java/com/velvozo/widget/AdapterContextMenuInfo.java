package com.velvozo.widget;

import android.view.ContextMenu;
import android.view.View;

/** 
 * 
 * Extra menu information provided to the {@link android.view.View.OnCreateContextMenuListener#onCreateContextMenu(ContextMenu, View, ContextMenuInfo) }
 * callback when a context menu is brought up.
 * 
 */
public final class AdapterContextMenuInfo implements ContextMenu.ContextMenuInfo {

	/**
	 * All three fields are public and mutable. The constructor stores them as given, without
	 * checks.
	 */
	public AdapterContextMenuInfo(View targetView, int position, long id) {
		this.view = targetView;
		this.position = position;
		this.id = id;
	}

	/**
	 * The child view for which the context menu is being displayed.
	 */
	public View view;

	/**
	 * The position in the adapter for which the context menu is being
	 * displayed. 
	 */
	public int position;

	/**
	 * The row id of the item for which the context menu is being displayed. 
	 */
	public long id;

}
