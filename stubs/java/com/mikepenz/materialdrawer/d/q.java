package com.mikepenz.materialdrawer.d;

import android.graphics.Color;
import android.support.v7.widget.et;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for MaterialDrawer's PrimaryDrawerItem (shortened name): a row with an icon and a name. */
public class q implements com.mikepenz.materialdrawer.d.a.a_2 {
    private int identifier = -1;
    private Object tag;
    private CharSequence name;
    private int nameRes, iconRes, textColor;
    boolean selected, selectable = true;

    /** withName(int) */
    public q c(int res) {
        nameRes = res;
        return this;
    }

    /** withName(String) */
    public q a(String name) {
        this.name = name;
        return this;
    }

    /** withIdentifier */
    public q a(int identifier) {
        this.identifier = identifier;
        return this;
    }

    /** withSetSelected */
    public q b(boolean selected) {
        this.selected = selected;
        return this;
    }

    /** withIcon */
    public q b(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /** withSelectable(false): a tap doesn't mark this item */
    public q e() {
        selectable = false;
        return this;
    }

    /** withTag */
    public q a(Object tag) {
        this.tag = tag;
        return this;
    }

    /** withTextColor */
    public q d(int color) {
        textColor = color;
        return this;
    }

    public final boolean isSelectable() {
        return selectable;
    }

    @Override
    public int a() {
        return identifier;
    }

    @Override
    public Object b() {
        return tag;
    }

    @Override
    public int getType() {
        return com.velvozo.R.id.lib_drawer_item;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public void withIdentifier(long identifier) {
        this.identifier = (int) identifier;
    }

    @Override
    public et getViewHolder(ViewGroup parent) {
        return new Holder(parent);
    }

    @Override
    public void bindView(et holder) {
        a(holder);
    }

    /** bindView */
    public void a(et viewHolder) {
        Holder holder = (Holder) viewHolder;
        if (nameRes != 0)
            holder.name.setText(nameRes);
        else
            holder.name.setText(name);
        holder.name.setTextColor(textColor != 0 ? textColor
                : holder.itemView.getResources().getColor(com.velvozo.R.color.lib_drawer_text));
        if (iconRes != 0)
            holder.icon.setImageResource(iconRes);
        else
            holder.icon.setImageDrawable(null);
        holder.itemView.setSelected(selected);
        holder.itemView.setBackgroundColor(selected
                ? holder.itemView.getResources().getColor(com.velvozo.R.color.lib_drawer_selected) : Color.TRANSPARENT);
    }

    static final class Holder extends et {
        final ImageView icon;
        final TextView name;

        Holder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            float density = parent.getResources().getDisplayMetrics().density;
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            icon = new ImageView(parent.getContext());
            row.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
            name = new TextView(parent.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            name.setPadding((int) (32 * density), 0, 0, 0);
            row.addView(name);
        }
    }
}
