package c.a.a.a;

/** Stand-in for Calligraphy's CalligraphyConfig (shortened name): the default font settings. */
public final class a_2 {
    static a_2 defaultConfig;
    final int attrId;
    final boolean fontSet;
    final String fontPath;

    a_2(b_2 builder) {
        attrId = builder.c_3;
        fontSet = builder.d;
        fontPath = builder.e;
    }

    /** initDefault */
    public static void a(a_2 config) {
        defaultConfig = config;
    }
}
