/*
 * Lets a client bound in the same process reach the UploadService object directly through
 * getService.
 */
package com.velvozo.upload;

import android.os.Binder;

/**
 * Hands a bound client the running UploadService.
 */
final class UploadBinder extends Binder {

    final UploadService service;

    UploadBinder(UploadService service) {
        this.service = service;
    }

    public UploadService getService() {
        return service;
    }
}
