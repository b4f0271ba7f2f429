package b.a.a.a;

import android.content.Context;

/** Plain stand-in for Fabric: with(context, kits) keeps the kits and reports nothing. */
public class f {
    private static f instance;
    final n[] kits;

    private f(n[] kits) {
        this.kits = kits;
    }

    /** with */
    public static synchronized f a(Context context, n... kits) {
        // The context is ignored and no kit is started, unlike Fabric, which initializes each kit.
        if (instance == null) instance = new f(kits);
        return instance;
    }
}
