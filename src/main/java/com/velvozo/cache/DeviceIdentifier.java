/*
 * Online check: it asks ConnectivityManager for the active network and returns true only when one
 * exists and is connected, otherwise false.
 */
package com.velvozo.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online; callers use it to choose between the network and stored
 * data.
 */
public final class DeviceIdentifier {
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
