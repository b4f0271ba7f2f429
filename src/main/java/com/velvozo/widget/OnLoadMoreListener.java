package com.velvozo.widget;

/**
 * The load-more callback under the name the list fragments implement; LoadMoreAdapter takes it as
 * a LoadMoreListener.
 */
public interface OnLoadMoreListener extends LoadMoreListener {
}
