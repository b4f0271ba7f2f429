package a.a.a.a;

import a.a.a.a.l.e;

/** Stands in for httpclient's DefaultHttpClient: c() = getParams, the settings the upload reads. */
public final class h {
    private final e params = new e();

    public e c() {
        return params;
    }
}
