/*
 * Holds the TextView of a CountryAdapter row, so reused rows skip findViewById.
 */
package com.velvozo.controller;

import android.widget.TextView;

final class TextViewHolder {
    TextView textView;
}
