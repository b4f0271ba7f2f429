package c.a.b.a;

/** Stand-in for PhotoView's OnPhotoTapListener (shortened name; the view and x/y parameters were removed). */
public interface j {
    void a();
}
