/*
 * A Button that reads its like colour from the VelvozoLikeButton styleable when it is built with
 * attributes; the two tag strings are public static fields that other code can share.
 */
package com.velvozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

import com.velvozo.R;

public class LikeButton extends Button {


    public static String likeSetTag = "photolikeset";
    public static String likeUnsetTag = "photolikeunset";
    private final Handler handler = new Handler();
    private int color;
    /**
     * This constructor skips readStyle, so color keeps the int default of 0.
     */
    public LikeButton(Context context) {
        super(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyle(context, attrs);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyle(context, attrs);
    }

    private void readStyle(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VelvozoLikeButton);
        // This is index 0 of VelvozoLikeButton. It is opaque white when the attribute is not set.
        color = typedArray.getColor(R.styleable.VelvozoLikeButton_likeColor, Color.WHITE);
        // Recycling releases the TypedArray, so it must come after the last read.
        typedArray.recycle();
    }


}
