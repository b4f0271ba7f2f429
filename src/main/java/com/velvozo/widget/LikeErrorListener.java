package com.velvozo.widget;

/**
 * Takes no action on a failed request.
 */
final class LikeErrorListener
  implements com.a.a.y
{
  final PhotoLikeController controller;

  LikeErrorListener(PhotoLikeController paramPhotoLikeController)
  {
    this.controller = paramPhotoLikeController;
  }

  @Override
  public final void onErrorResponse(com.a.a.ae paramError)
  {
  }
}
