package com.velvozo.controller;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.android.volley.Request;
import com.velvozo.cache.network.CompletionCallback;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.controller.callbacks.SyncCallbacks;
import com.velvozo.model.NewVelvozoAPIModel;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;
import com.velvozo.util.Prefs;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A RecyclerView adapter that loads its items page by page,
 * following the next page link of each response
 *
 * @param <T> Object type for one dataset
 * @param <M> APIModel serializing the request result
 */
public abstract class PagedListAdapter<T,M extends NewVelvozoAPIModel<T>,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected ArrayList<T> items = new ArrayList<T>(20);
    /**
     * Set when a page comes back empty or without a next-page link. Nothing in this class clears
     * it.
     */
    public boolean endReached = false;
    protected final Handler handler;
    protected final LayoutInflater inflater;
    protected final android.support.v7.a.ae activity;
    protected final RequestType requestType;
    protected final String requestParam;
    protected SyncCallbacks callback;
    protected boolean refreshing = false;
    /**
     * Starts as the first-page URI for the type and parameter. Each response replaces it with its
     * next-page link, which is null or empty after the last page.
     */
    protected String nextPageUrl;
    public CompletionCallback retryPolicy;

    public PagedListAdapter(final android.support.v7.a.ae activity,
                            final RequestType type, final String param,
                            final SyncCallbacks callback) {
        super();
        handler = new Handler();
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        this.requestType = type;
        this.requestParam = param;
        this.nextPageUrl = RequestURI.get(type, param);
        this.callback = callback;
    }

    /**
     * Acts on requests keyed by the current page URL, the same key loadPage stores on each
     * request.
     */
    public void cancelRequests() {
        if(this.nextPageUrl != null) {
            // interned, as the queue's cancelAll(tag) matches tags by identity
            RequestManager.getInstance().getRequestQueue().cancelAll(nextPageUrl.intern());
        }
    }

    public final ArrayList<T> getItems() {
        return items;
    }

    public void addItem(final T item) {
        items.add(item);
        // Passes the new last index: with 5 items after the add, that is 4.
        d(items.size() - 1);
    }

    public final void insertItem(final T item, final int position) {
        items.add(position, item);
        d(position);
    }

    public final boolean isEmpty() {
        return items.size() == 0;
    }

    public final void removeItem(final int position) {
        items.remove(position);
        e(position);
    }

    public final void loadPage() {
        // A null or empty URL means there are no more pages, so nothing is requested.
        if(TextUtils.isEmpty(nextPageUrl) || nextPageUrl == null) {
            return;
        }
        if(callback != null)
            callback.onLoadStarted();
        // The same queue call with the page URL as in cancelRequests, made before the new request
        // is added.
        RequestManager.getInstance().getRequestQueue().cancelAll(nextPageUrl.intern());
        Request request = new GsonRequest(nextPageUrl, getModelClass(),
                new PagedResponseListener(this), new PagedErrorListener(this),
                retryPolicy);
        // Tags the request with its page URL, the key used by the queue calls.
        request.setTag(nextPageUrl.intern());
        RequestManager.getInstance().addRequest(request);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Handles both normal pages and values carried by errors; isError is true only when called
     * from PagedErrorListener. A null model reports onLoadFailed(null), and a login error reports
     * onLoginError.
     */
    public final void handleResponse(final Object o, boolean isError) {
        if(o == null && isError) {
            // the error carried no data for this page
            Prefs.remove(nextPageUrl);
        }
        @SuppressWarnings("unchecked") final M model = (M)o;
        if(model == null) {
            callback.onLoadFailed(null);
        } else if(model.hasLoginError()) {
            callback.onLoginError();
        } else {
            // An empty page ends paging. If the list also holds nothing, onListEmpty is called too.
            if (model.getListDataSize(requestType) == 0) {
                endReached = true;
                callback.onLastPageLoaded();
                if (items.isEmpty()) {
                    callback.onListEmpty();
                }
            } else {
                // A refresh clears the old items only when a non-empty page arrives, so an empty
                // reply keeps the current list.
                if (refreshing) {
                    items.clear();
                    refreshing = false;
                }
                final Iterator<T> iterator = model.getListIterator(requestType);
                while (iterator.hasNext()) {
                    addItem(iterator.next());
                }
                // onPageLoaded is only reported while more pages may follow.
                if (!endReached) {
                    callback.onPageLoaded();
                }
                nextPageUrl = model.getNextPage();
                // A missing or empty next link marks the last page.
                if (nextPageUrl == null || nextPageUrl.equalsIgnoreCase("")) {
                    endReached = true;
                    callback.onLastPageLoaded();
                }
                if (items.isEmpty()) {
                    callback.onListEmpty();
                }
            }
        }
    }

    public abstract Class<M> getModelClass();
}
