package com.velvozo.controller.callbacks;

/**
 * Callback that receives a result value for a request code.
 */
public interface ResultListener {
    /**
     * Deliver a result to the listener
     *
     * @param requestCode The request code
     * @param result      Result data
     */
    void deliver(int requestCode, Object result);
}
