/*
 * Base for list adapters fed by a paged API. The constructor builds the first page's address,
 * startLoading sends it, and each answer appends its items and stores the next page's address.
 * Subclasses supply the answer model class and the row view. getView is final, so showing the last
 * row always asks for the next page before the subclass draws it. The loading flag lets one
 * request run at a time, and every state goes to the LoadStateListener, which must be set before
 * startLoading.
 */
package com.velvozo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvozo.R;
import com.velvozo.adapter.listener.LoadStateListener;
import com.velvozo.api.error.ApiError;
import com.velvozo.api.request.GsonRequest;
import com.velvozo.cache.network.ObjectRequest;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.model.NewVelvozoAPIModel;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A ListView adapter that loads its rows page by page, following each answer's next-page link as
 * controller.PagedListAdapter does, and loads the next page when its last row is shown. It reports
 * each load to its LoadStateListener.
 */
public abstract class VelvozoAdapter<T, M extends NewVelvozoAPIModel<T>> extends BaseAdapter
        implements Response.Listener<M>, Response.ErrorListener {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final RequestType requestType;
    /**
     * Rows of all pages so far, in arrival order. This class only appends to it.
     */
    protected final ArrayList<T> items = new ArrayList<T>(20);
    /**
     * Address of the page to load next; it becomes empty or null once the last page is in.
     */
    private String nextPageUrl;
    /**
     * True from sending a request until its answer or error is handled; it blocks a second request
     * meanwhile.
     */
    private boolean loading = false;
    private LoadStateListener listener;

    protected VelvozoAdapter(Context context, RequestType type, String param) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.requestType = type;
        this.nextPageUrl = RequestURI.get(type, param);
    }

    public abstract Class<M> getModelClass();

    /** The row of one item. */
    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public void setLoadStateListener(LoadStateListener listener) {
        this.listener = listener;
    }

    public void startLoading() {
        loadNextPage();
    }

    private void loadNextPage() {
        // No next-page link: the last page is in.
        if (loading || TextUtils.isEmpty(nextPageUrl)) return;
        loading = true;
        listener.onLoadStarted();
        GsonRequest<M> request = new GsonRequest<M>(nextPageUrl, getModelClass(), this, this, null);
        // interned, as the queue's cancelAll(tag) matches tags by identity
        request.setTag(nextPageUrl.intern());
        RequestManager.getInstance().addRequest(request);
    }

    @Override
    public void onResponse(M model) {
        loading = false;
        // A login error clears loading but keeps nextPageUrl and the items, and reports only
        // onSessionExpired.
        if (model.hasLoginError()) {
            listener.onSessionExpired();
            return;
        }
        if (model.getListDataSize(requestType) > 0) {
            Iterator<T> iterator = model.getListIterator(requestType);
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        }
        // Replaced by every answer, so an answer without a next link ends the paging.
        nextPageUrl = model.getNextPage();
        notifyDataSetChanged();
        // Empty means no rows in the whole list, not just in this page. A later page with nothing
        // in it still reports success when earlier rows exist.
        if (items.isEmpty()) {
            listener.onLoadEmpty();
        } else {
            listener.onLoadSuccess();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onErrorResponse(VolleyError error) {
        // An error carrying the cached answer of this page is shown as that page.
        if (error instanceof ObjectRequest && ((ObjectRequest) error).value != null) {
            // The cached model goes through onResponse, which clears loading and appends its items
            // as for a live answer.
            onResponse((M) ((ObjectRequest) error).value);
            return;
        }
        loading = false;
        // An ApiError shows its own value; any other error shows the no-connection text.
        listener.onLoadFailed(error instanceof ApiError ? ((ApiError) error).value
                : context.getString(R.string.no_internet_connection));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an item is removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // With 20 rows, drawing position 19 asks for the next page. The loading flag keeps
        // repeated draws of that row from sending twice.
        if (position == items.size() - 1) {
            loadNextPage();
        }
        return getItemView(position, convertView, parent);
    }
}
