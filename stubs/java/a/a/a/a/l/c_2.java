package a.a.a.a.l;

/** Stands in for httpclient's HttpConnectionParams: a = setSoTimeout. */
public final class c_2 {
    public static void a(e params, int timeoutMs) {
        params.soTimeout = timeoutMs;
    }
}
