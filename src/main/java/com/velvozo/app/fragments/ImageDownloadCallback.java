/*
 * Turns the JSON reply of a Volley request made for AlbumEditDialogFragment into a toast. A reply
 * whose type is success shows its value, calls fragment.a(false) and reloads through
 * fragment.callback when that is set. Other replies show their value if present, and a null reply
 * shows the generic retry message.
 */
package com.velvozo.app.fragments;

import android.widget.Toast;

import com.android.volley.Response;
import com.velvozo.R;

import org.json.JSONException;
import org.json.JSONObject;

final class ImageDownloadCallback implements Response.Listener {

  private final AlbumEditDialogFragment fragment;

  ImageDownloadCallback(AlbumEditDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(Object response) {
    JSONObject jObj = (JSONObject) response;
    try {
      if (jObj == null) {
        Toast.makeText(fragment.f(),
            R.string.server_error_retry, Toast.LENGTH_SHORT).show();
      } else if (jObj.getString("type").equalsIgnoreCase("success")) {
        String msg = jObj.getString("value");
        Toast.makeText(fragment.f(),
            msg, Toast.LENGTH_LONG).show();
        fragment.a(false);
        if (fragment.callback != null) {
          fragment.callback.reload();
        }
      } else {
        try {
          Toast.makeText(fragment.f(),
              jObj.getString("value"), Toast.LENGTH_LONG).show();
        } catch (JSONException ignored) {
          // no message to show
        }
      }

    } catch (JSONException ex) {
      // Reached when type or value is missing; value is tried once more and, if it is absent too,
      // no toast appears.
      try {
        Toast.makeText(fragment.f(),
            jObj.getString("value"), Toast.LENGTH_LONG).show();
      } catch (JSONException ignored) {
        // no message to show
      }
    } catch (Exception e) {
      // Any other exception inside the try, for example one thrown by callback.reload(), ends with
      // the generic retry toast.
      Toast.makeText(fragment.f(),
          R.string.server_error_retry, Toast.LENGTH_LONG).show();
    }
  }
}
