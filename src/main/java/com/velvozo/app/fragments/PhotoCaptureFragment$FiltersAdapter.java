/*
 * Lists twelve filtered previews of one image and reports which one is clicked. The constructor
 * reads point curves from a raw resource into one filter, passes a decoded drawable to another,
 * and builds a fixed Transformation array. onBindViewHolder loads a thumbnail of imageUri with the
 * filter at that row's position and sets a FilterClickListener for the position. getItemCount
 * keeps positions within that array.
 */
package com.velvozo.app.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Transformation;
import com.velvozo.R;
import com.velvozo.util.ImageLoader;
import com.velvozo.util.filter.AmatorkaFilterTransformation;
import com.velvozo.util.filter.DefaultFilterTransformation;
import com.velvozo.util.filter.EmbossFilterTransformation;
import com.velvozo.util.filter.ExposureFilterTransformation;
import com.velvozo.util.filter.GammaFilterTransformation;
import com.velvozo.util.filter.HueFilterTransformation;
import com.velvozo.util.filter.PosterizeFilterTransformation;
import com.velvozo.util.filter.ToneCurveFilterTransformation;

import java.util.List;

public final class PhotoCaptureFragment$FiltersAdapter extends RecyclerView.Adapter<PhotoCaptureFragment$FiltersAdapter$FilterViewHolder> {
  private final Uri imageUri;
  final Transformation[] filters;
  final BitmapCallback listener;

  @Override public PhotoCaptureFragment$FiltersAdapter$FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_filter, parent, false);
    return new PhotoCaptureFragment$FiltersAdapter$FilterViewHolder(this, itemView);
  }

  @Override public final void onBindViewHolder(PhotoCaptureFragment$FiltersAdapter$FilterViewHolder holder, final int position) {
    // Row i always previews filters[i], so the array order is the on-screen order.
    ImageLoader.loadThumbnail(holder.ivPhoto.getContext(), imageUri, holder.ivPhoto, filters[position]);
    holder.itemView.setOnClickListener(new FilterClickListener(this, position));
  }

  @Override public final int getItemCount() {
    return filters.length;
  }

  public PhotoCaptureFragment$FiltersAdapter(Uri imageUri, Context context, BitmapCallback listener) {
    super();
    this.imageUri = imageUri;
    this.listener = listener;
    jp.co.cyberagent.android.gpuimage.ac toneCurveFilter = new jp.co.cyberagent.android.gpuimage.ac();
    java.io.InputStream is = context.getResources().openRawResource(R.raw.tone_cuver_sample);
    // Read the curves from the raw curve file: a leading value, the curve count, then each curve's points
    try {
      // The first value is read and discarded.
      jp.co.cyberagent.android.gpuimage.ac.a(is);
      short curveCount = jp.co.cyberagent.android.gpuimage.ac.a(is);
      List<android.graphics.PointF[]> curves = new java.util.ArrayList<android.graphics.PointF[]>(curveCount);
      for (int i = 0; i < curveCount; ++i) {
        short nPoints = jp.co.cyberagent.android.gpuimage.ac.a(is);
        android.graphics.PointF[] points = new android.graphics.PointF[nPoints];
        for (int j = 0; j < nPoints; ++j) {
          // Each point is stored y first and then x in the file; both are scaled by the same
          // factor into a PointF of (x, y).
          short y = jp.co.cyberagent.android.gpuimage.ac.a(is);
          short x = jp.co.cyberagent.android.gpuimage.ac.a(is);
          points[j] = new android.graphics.PointF(x * 0.003921569F, y * 0.003921569F);
        }
        curves.add(points);
      }
      is.close();
      ((jp.co.cyberagent.android.gpuimage.ac) toneCurveFilter).h = curves.get(0);
      ((jp.co.cyberagent.android.gpuimage.ac) toneCurveFilter).i = curves.get(1);
      ((jp.co.cyberagent.android.gpuimage.ac) toneCurveFilter).j = curves.get(2);
      ((jp.co.cyberagent.android.gpuimage.ac) toneCurveFilter).k = curves.get(3);
    } catch (java.io.IOException e) {
      // On a read failure the trace is printed and construction goes on, so the filter is still
      // placed in the list without the curves set here.
      e.printStackTrace();
    }

    jp.co.cyberagent.android.gpuimage.u lookupFilter = new jp.co.cyberagent.android.gpuimage.u();
    // The decoded bitmap is handed to lookupFilter, which AmatorkaFilterTransformation receives
    // below.
    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka);
    lookupFilter.a(bmp);

    // Index 0 is DefaultFilterTransformation, the same transformation
    // PhotoCaptureFragment.loadPhoto uses when given null.
    this.filters =
        new Transformation[] { new DefaultFilterTransformation(context),
            new jp.a.a.a.a.a_2(context),
            new GammaFilterTransformation(context),
            new HueFilterTransformation(context),
            new jp.a.a.a.a_2(),
            new jp.a.a.a.a.b_2(context),
            new EmbossFilterTransformation(context),
            new PosterizeFilterTransformation(context),
            new ExposureFilterTransformation(context),
            new jp.a.a.a.a.c_2(context, new android.graphics.PointF(0.5f, 0.5f), new float[] { 0f, 0f, 0f }, 0.3f),
            new ToneCurveFilterTransformation(context, toneCurveFilter), new AmatorkaFilterTransformation(context, lookupFilter) };
  }
}
