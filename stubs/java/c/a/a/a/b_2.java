package c.a.a.a;

/** Stand-in for Calligraphy's CalligraphyConfig.Builder (shortened name); the app writes its fields directly. */
public final class b_2 {
    /** font path attribute id */
    public int c_3;
    /** whether a default font is set */
    public boolean d;
    /** default font asset path */
    public String e;

    /** build */
    public final a_2 a() {
        return new a_2(this);
    }
}
