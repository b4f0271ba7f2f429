package com.velvozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.velvozo.R;

public class NewLikeButton extends Button implements StatefulView {

    public PhotoLikeController likeHelper;
    private boolean showCount=true;

    /**
     * Skips init, so likeHelper stays null and showCount stays true.
     */
    public NewLikeButton(Context context) {
        super(context);
    }

    public NewLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public NewLikeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        likeHelper = new PhotoLikeController(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VelvozoLikeButton);
        // Index 1 of Styleable.VelvozoLikeButton; the count is shown unless the attribute sets it
        // to false.
        showCount = typedArray.getBoolean(R.styleable.VelvozoLikeButton_likeShowCount,true);
        typedArray.recycle();
    }

    @Override
    public final void setLikeCount(int likeCount) {
        // With showCount off the text is cleared, so the count never appears.
        if(showCount) {
            setText(String.valueOf(likeCount));
        }else{
            setText("");
        }
    }

    @Override
    public View getInnerView() {
        return this;
    }

    @Override
    public final Drawable getLoadingDrawable() {
        // Index 2 of getCompoundDrawables is the right-hand drawable, the slot set on the previous
        // line.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_heart_download_animation, 0);
        return getCompoundDrawables()[2];
    }

    @Override
    public final void showLiked() {
        // showLiked and showUnliked only swap the right-hand drawable between red and grey; the
        // text is left unchanged.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_favorite_red_24dp, 0);
    }

    @Override
    public final void showUnliked() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_favorite_grey600_24dp, 0);
    }
}
