/*
 * Carries an error message string from a response body as a Volley error.
 */
package com.velvozo.api.error;

import com.android.volley.VolleyError;

public final class ApiError extends VolleyError {
    public final String value;
    public ApiError(String value) {
        this.value = value;
    }
}
