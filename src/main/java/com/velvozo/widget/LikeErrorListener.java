/*
 * Error callback for the like or unlike request sent by PhotoLikeController.toggleLike. It ignores
 * the error and changes nothing.
 */
package com.velvozo.widget;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LikeErrorListener
  implements Response.ErrorListener
{
  final PhotoLikeController controller;

  LikeErrorListener(PhotoLikeController paramPhotoLikeController)
  {
    this.controller = paramPhotoLikeController;
  }

  @Override
  public final void onErrorResponse(VolleyError paramError)
  {
  }
}
