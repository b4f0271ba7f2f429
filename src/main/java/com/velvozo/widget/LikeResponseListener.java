package com.velvozo.widget;

import com.velvozo.model.Photo;

import org.json.JSONObject;

final class LikeResponseListener
  implements com.a.a.z
{
  final PhotoLikeController controller;
  final Photo photo;

  LikeResponseListener(PhotoLikeController paramPhotoLikeController, Photo paramPhoto)
  {
    this.controller = paramPhotoLikeController;
    this.photo = paramPhoto;
  }

  @Override
  public final void onResponse(Object paramObject)
  {
    JSONObject localResponse = (JSONObject)paramObject;
    try
    {
      boolean bool1 = localResponse.has(PhotoLikeController.LIKE_ACTION);
      boolean bool2 = localResponse.has(PhotoLikeController.UNLIKE_ACTION);
      JSONObject localJSONObject;
      // With neither key present, getJSONObject throws, the catch logs it, and the photo is left
      // unchanged.
      if (bool1)
        localJSONObject = localResponse.getJSONObject(PhotoLikeController.LIKE_ACTION);
      else
        localJSONObject = localResponse.getJSONObject(PhotoLikeController.UNLIKE_ACTION);
      if ((bool1) || (bool2))
      {
        this.photo.setLikeStatus(bool1);
        this.photo.setLikeLink(localJSONObject.getString("likeLink"));
        // The count moves +1 on like and -1 on unlike. likeLink is replaced so the next toggle
        // uses the returned link.
        this.photo.increaseLikeCount(bool1 ? 1 : -1);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
