package com.b.a;

/** Plain stand-in for Crashlytics: a Fabric kit; crash reports and user names go nowhere. */
public class a_2 extends b.a.a.a.n {
    /** setUserName */
    public static void a(String name) {
    }
}
