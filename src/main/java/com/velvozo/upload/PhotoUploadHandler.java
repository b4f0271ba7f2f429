/*
 * Turns the server's reply to one photo upload into queue-row updates and main-thread messages for
 * FilePhotoUploader. The success and failure callbacks both feed handleResponse, the failure one
 * with null, and the progress callback posts percentages only in steps of more than 10 points.
 * After a reply is handled the service stops itself unless another upload message is waiting on
 * its worker handler.
 */
package com.velvozo.upload;

import a.a.a.a.e_2;

import com.c.a.a.g;
import com.google.gson.Gson;
import com.velvozo.R;
import com.velvozo.model.VelvozoErrorResponse;
import com.velvozo.model.Photo;
import com.velvozo.model.PhotoInQueue;
import com.velvozo.model.PhotoUploadFailed;

import org.json.JSONObject;

/**
 * Handles the server response and progress of a single photo upload.
 */
final class PhotoUploadHandler extends g {

    /**
     * Used for setStatus, its mainHandler, string resources and stopSelf.
     */
    final FilePhotoUploader uploader;
    final PhotoInQueue queuedPhoto;

    PhotoUploadHandler(final FilePhotoUploader uploader, final PhotoInQueue queuedPhoto) {
        this.uploader = uploader;
        this.queuedPhoto = queuedPhoto;
    }

    /**
     * Expects {"photonewpost":{"type":..,"uid":..,"photo":{..}}}; a type that is neither success
     * nor error changes no row and leaves status 4.
     */
    private void handleResponse(String json) {
        try {
            JSONObject po = new JSONObject(json).getJSONObject("photonewpost");
            boolean success = "success".equalsIgnoreCase(po.getString("type"));
            boolean error = "error".equalsIgnoreCase(po.getString("type"));
            String uid = po.getString("uid");
            // Row becomes status 2, then code 4 carries the Photo, or uid and path if the photo
            // object won't parse.
            if (success) {
                // status 2: added to server
                uploader.setStatus(queuedPhoto.id, 2);
                try {
                    Photo photo = new Gson().fromJson(po.getJSONObject("photo").toString(), Photo.class);
                    // Copies the local file path onto the Photo so listeners know which file
                    // finished.
                    photo.photoPath = queuedPhoto.photoPath;
                    uploader.mainHandler.sendMessage(
                            uploader.mainHandler.obtainMessage(4, queuedPhoto.id, -1, photo)
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    uploader.mainHandler.sendMessage(
                            uploader.mainHandler.obtainMessage(4, queuedPhoto.id, -1, new String[]{uid, queuedPhoto.photoPath})
                    );
                }
            } else if (error) {
                // The server's error value becomes the row's error text and the notice message,
                // and the row is set to status 1.
                VelvozoErrorResponse errorModel = new Gson().fromJson(po.toString(), VelvozoErrorResponse.class);
                UploadQueueHelper.getInstance().markError(uploader, "" + queuedPhoto.id, errorModel.getValue());
                uploader.setStatus(queuedPhoto.id, 1);
                uploader.mainHandler.sendMessage(
                        uploader.mainHandler.obtainMessage(6,
                                new PhotoUploadFailed(errorModel.getValue(), queuedPhoto.photoPath))
                );
            }
        } catch (Exception e) {
            // Reached when the body has no photonewpost; e.g. {"value":"Quota exceeded"} stores
            // and shows "Quota exceeded", while a null or unparsable body falls to the retry
            // message.
            try {
                String value = new JSONObject(json).getString("value");
                UploadQueueHelper.getInstance().markError(uploader, "" + queuedPhoto.id, value);
                uploader.mainHandler.sendMessage(
                        uploader.mainHandler.obtainMessage(6, new PhotoUploadFailed(value, queuedPhoto.photoPath))
                );
            } catch (Exception ee) {
                UploadQueueHelper.getInstance().markError(uploader, "" + queuedPhoto.id, uploader.getString(R.string.server_error_retry));
                uploader.mainHandler.sendMessage(
                        uploader.mainHandler.obtainMessage(6,
                                new PhotoUploadFailed(uploader.getString(R.string.server_error_retry), queuedPhoto.photoPath))
                );
            }
            // Both inner branches end with status 1.
            uploader.setStatus(queuedPhoto.id, 1);
        }
        // The service stops only when no code 2 or 3 message is queued.
        if (!uploader.workerHandler.hasMessages(2) && !uploader.workerHandler.hasMessages(3)) uploader.stopSelf();
    }

    @Override
    public final void a(int statusCode, e_2[] headers, byte[] responseBody) {
        new StringBuilder().append("onSuccess() called with: ").append("statusCode = [").append(statusCode).append("], headers = [").append(headers).append("], responseBody = [").append(responseBody).append("]");
        // The body is decoded with the platform default charset.
        String json = new String(responseBody);
        handleResponse(json);
    }

    @Override
    public final void a(int statusCode, byte[] responseBody, Throwable error) {
        new StringBuilder().append("onFailure() called with: ").append("statusCode = [").append(statusCode).append("], responseBody = [").append(responseBody == null ? null : new String(responseBody)).append("], error = [").append(error).append("]");
        // The failure body is not passed on, so a failed request always shows the
        // server_error_retry message.
        handleResponse(null);
    }

    @Override
    public final void a(long bytesWritten, long totalSize) {
        super.a(bytesWritten, totalSize);
        // Integer percent: 230 of 2000 bytes gives 23000/2000 = 11.
        int progress = (int) ((100 * bytesWritten) / totalSize);
        // A post needs more than 10 points over the last one sent: after 11 the next goes out at
        // 22.
        if (progress - lastPublishedProgress > 10){
            lastPublishedProgress = progress;
            uploader.mainHandler.sendMessage(
                    uploader.mainHandler.obtainMessage(5, queuedPhoto.id, progress)
            );
        }
        new StringBuilder().append("onProgress() called with: ").append(progress).append(" lastPublished:").append(lastPublishedProgress);
    }

    /**
     * One handler exists per photo, so this count starts at 0 for each upload.
     */
    private int lastPublishedProgress = 0;
}
