/*
 * Applies a like or unlike response to the Photo it was built with, updating the photo's status,
 * link and count.
 */
package com.velvozo.widget;

import com.android.volley.Response;
import com.velvozo.model.Photo;

import org.json.JSONObject;

final class LikeResponseListener
  implements Response.Listener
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
      boolean liked = localResponse.has(PhotoLikeController.LIKE_ACTION);
      boolean unliked = localResponse.has(PhotoLikeController.UNLIKE_ACTION);
      JSONObject result;
      // If both keys are present, the like wins. If neither is present, getJSONObject throws
      // JSONException, which the catch prints, and the photo stays unchanged.
      if (liked)
        result = localResponse.getJSONObject(PhotoLikeController.LIKE_ACTION);
      else
        result = localResponse.getJSONObject(PhotoLikeController.UNLIKE_ACTION);
      if ((liked) || (unliked))
      {
        // For example, a photolikeset reply marks the photo liked, stores the new likeLink and
        // adds 1 to the count. A photolikeunset reply does the same with false and -1.
        this.photo.setLikeStatus(liked);
        this.photo.setLikeLink(result.getString("likeLink"));
        this.photo.increaseLikeCount(liked ? 1 : -1);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
