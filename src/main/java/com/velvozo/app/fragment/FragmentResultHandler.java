/*
 * Receives the same three values that an activity result carries.
 */
package com.velvozo.app.fragment;

import android.content.Intent;

/**
 * A content fragment that takes the activity results its host hands on.
 */
public interface FragmentResultHandler {

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
