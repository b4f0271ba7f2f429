package com.e.b;

/** Stands in for Picasso's Callback: k_ = onSuccess, j_ = onError. */
public interface m {
    void k_();

    void j_();
}
