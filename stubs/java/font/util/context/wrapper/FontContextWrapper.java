package font.util.context.wrapper;

import android.content.Context;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** Stand-in for the font context wrapper two activities use: the same job as Calligraphy's wrap. */
public final class FontContextWrapper {
    private FontContextWrapper() {
    }

    public static Context wrap(Context base) {
        return CalligraphyContextWrapper.wrap(base);
    }
}
