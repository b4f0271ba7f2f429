package a.a.a.a.l;

/** Stands in for httpclient's BasicHttpParams: the socket (read) timeout in ms. */
public final class e {
    /**
     * Starts at 10000 ms; a new BasicHttpParams holds no timeout, which HttpConnectionParams reads
     * as 0, meaning no timeout.
     */
    public int soTimeout = 10000;
}
