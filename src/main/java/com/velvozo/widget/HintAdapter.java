/*
 * Wraps a SpinnerAdapter so a MaterialSpinner can show its hint as an extra first row. While the
 * hint is non-null, position 0 is the hint and every other position maps to the wrapped adapter's
 * position minus one. getItemViewType returns -1 for the hint row, and buildView uses that to
 * inflate a plain text row and keep hint views out of the wrapped adapter's reuse.
 */
package com.velvozo.widget;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

final class HintAdapter extends BaseAdapter {

	private SpinnerAdapter  adapter;
	private Context			context;
	final MaterialSpinner 	spinner;

	public HintAdapter(MaterialSpinner spinner, SpinnerAdapter adapter, Context context) {
		super();
		this.spinner    = spinner;
		this.adapter    = adapter;
		this.context    = context;
	}

	@Override
	public final int getViewTypeCount() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 1 :adapter.getViewTypeCount();
	}

	@Override
	public final int getItemViewType(int position) {
		if (spinner.hint != null) {
			position--;
		}
		// Example: with a hint, position 0 becomes -1 and marks the hint row, while position 3
		// asks the wrapped adapter about its row 2.
		return position != -1 ? adapter.getItemViewType(position) : -1;
	}

	@Override
	public final int getCount() {
		int count = adapter.getCount();
		return spinner.hint != null ? count + 1 : count;
	}

	@Override
	public final Object getItem(int position) {
		if (spinner.hint != null) {
			position--;
		}
		return position == -1 ? spinner.hint : adapter.getItem(position);
	}

	@Override
	public final long getItemId(int position) {
		if (spinner.hint != null) {
			position--;
		}
		return position == -1 ? 0 : adapter.getItemId(position);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return buildView(position, convertView, parent, false);
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		return buildView(position, convertView, parent, true);
	}

	private View buildView(int position, View convertView,ViewGroup parent, boolean dropDown) {
		View view;
		if (getItemViewType(position) == -1) {
			TextView textView = (TextView) LayoutInflater.from(context)
					.inflate(dropDown ? android.R.layout.simple_spinner_dropdown_item: android.R.layout.simple_spinner_item,
							parent, false);

			textView.setText(spinner.hint);
			textView.setTextColor(spinner.isEnabled() ? spinner.hintColor: spinner.disabledColor);
			// Tag -1 marks a hint view so the branch below never passes it to the wrapped adapter
			// for reuse.
			textView.setTag(-1);
			view = textView;
		} else {
			// A view whose tag is missing, not an Integer, or -1 is dropped, so only views tagged
			// with another Integer are offered for reuse.
			if (convertView == null ||
					convertView.getTag() == null ||
					!(convertView.getTag() instanceof Integer) ||
					(Integer) convertView
			.getTag() == -1) {
				convertView = null;
			}
			if (spinner.hint != null) {
				position--;
			}
			view = dropDown ? adapter.getDropDownView(position,
					convertView, parent) : adapter.getView(position,
							convertView, parent);
		}
		return view;
	}

}
