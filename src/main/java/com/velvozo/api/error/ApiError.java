package com.velvozo.api.error;

import com.a.a.ae;

/**
 * Carries the "value" string GsonRequest reads from an error response body.
 */
public final class ApiError extends ae {
    public final String value;
    public ApiError(String value) {
        this.value = value;
    }
}
