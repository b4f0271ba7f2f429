package com.velvozo.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvozo.R;

/**
 * A slide with an image, title and content, all read from its arguments.
 */
public class MaterialSlideFragment extends Fragment {

    int drawableRes; // Resource of the image
    String title; // Title of the slide
    String content; // Content of the slide

    int titleTextColor; // The title text color
    int contentTextColor; // The content text color

    RelativeLayout slideLayout; // Root of view
    ImageView slideImage; // ImageView of the slide
    TextView titleView; // TextView of the title
    TextView contentView; // TextView of the content

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        Bundle arguments = r;

        // If a bundle with slide information exists, get slide information
        if (arguments != null && arguments.size() != 0) {
            // Missing keys leave drawableRes and the colours at 0 and the texts null.
            drawableRes = arguments.getInt("drawable");
            title = arguments.getString("title");
            content = arguments.getString("content");

            titleTextColor = arguments.getInt("titleTextColor");
            contentTextColor = arguments.getInt("contentTextColor");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not yet added to container.
        View rootView = inflater.inflate(R.layout.fragment_material_slide, container, false);

        // Load the layout elements
        slideLayout = (RelativeLayout) rootView.findViewById(R.id.slideRelativeLayout);
        slideImage = (ImageView) rootView.findViewById(R.id.slideImageView);
        titleView = (TextView) rootView.findViewById(R.id.slideTitleTextView);
        contentView = (TextView) rootView.findViewById(R.id.slideContentTextView);

        // A drawableRes of 0 sets no image.
        slideImage.setImageResource(drawableRes); // Set the slide image
        titleView.setText(title); // Set the slide title
        contentView.setText(content); // Set the slide content

        // If the title and content text color are set, modify them
        if(titleTextColor != 0) titleView.setTextColor(titleTextColor);
        // 0 means unset, so the colour 0x00000000 (transparent black) is never applied and the
        // layout's colour stays.
        if(contentTextColor != 0) contentView.setTextColor(contentTextColor);

        return rootView;
    }

}
