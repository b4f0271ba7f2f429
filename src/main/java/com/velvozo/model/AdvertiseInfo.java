/*
 * API response model carrying a list of advertise entries, each a set of strings that DrawerItem's
 * second constructor turns into a drawer row.
 */
package com.velvozo.model;

import java.util.ArrayList;

public class AdvertiseInfo extends VelvozoApiModel {

    public ArrayList<AdvertiseItem> advertise;

    public class AdvertiseItem {
        public String itemid;
        public String type;
        public String title;
        public String bgcolor;
        public String textcolor;
        public String icon;
    }

}
