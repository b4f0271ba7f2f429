package font.util.context.wrapper;

import android.content.Context;

/** Stand-in for the font context wrapper two activities use: the same job as Calligraphy's wrap (c.a.a.a.c_2). */
public final class FontContextWrapper {
    private FontContextWrapper() {
    }

    public static Context wrap(Context base) {
        return c.a.a.a.c_2.a(base);
    }
}
