/*
 * Navigation drawer row built in one of two ways. It comes either from a string resource and icon
 * resource with fixed colors, or from a server advertise entry that supplies the title, colors,
 * type, id and a glyph icon. Colors are stored as strings and parsed on each getter call.
 */
package com.velvozo.model;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;

import com.velvozo.R;

public class DrawerItem {

    private final String title;

    private int icon;

    private final String textcolor;

    private final String bgcolor;

    private final int stringResource;

    private String type;

    private String itemid;

    private String textIcon;

    public DrawerItem(final int stringResource, final String title, final int icon) {
        this.title = title;
        this.icon = icon;
        this.stringResource = stringResource;
        // #00000000 has zero alpha, so built-in rows draw no background of their own; type, itemid
        // and textIcon stay null.
        this.textcolor = "#f2f2f2";
        this.bgcolor = "#00000000";
    }

    public DrawerItem(AdvertiseInfo.AdvertiseItem advertiseItem) {
        this.type = advertiseItem.type;
        this.itemid = advertiseItem.itemid;
        this.title = advertiseItem.title;
        this.bgcolor = advertiseItem.bgcolor;
        this.textcolor = advertiseItem.textcolor;
        // Advertise rows share one string resource and leave the icon resource at 0; their icon
        // comes from textIcon instead.
        this.stringResource = R.string.dynamic_drawer_item;

        // Builds an HTML hex entity from the code point, e.g. icon "f0e0" gives "&#xf0e0;",
        // decoded to a single glyph.
        Spanned source = Html.fromHtml("&#x"+ advertiseItem.icon+";");
        this.textIcon = source.toString();
    }

    public String getType() {
        return type;
    }

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public int getBgcolor() {
        // Color.parseColor throws IllegalArgumentException when a server-supplied color string is
        // malformed.
        return Color.parseColor(bgcolor);
    }

    public int getTextcolor() {
        return Color.parseColor(textcolor);
    }

    public int getIcon() {
        return icon;
    }

    public int getStringResource() {
        return stringResource;
    }

    public String getTextIcon() {
        return textIcon;
    }
}
