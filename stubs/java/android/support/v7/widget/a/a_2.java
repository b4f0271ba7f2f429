// Stands in for the support library's ItemTouchHelper (shortened name a, renamed a_2 by the decompiler; android.support.v7.widget.helper = v7.widget.a) with the fields the app's inlined attach code touches.
package android.support.v7.widget.a;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.eh;
import android.support.v7.widget.et;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends ItemTouchHelper {
    /** The list attached to, the recover animations, touch slop, overdraw child and its position, gesture detector, touch listener. */
    public RecyclerView o;
    public final List<RecoverAnimation> m = new ArrayList<>();
    public int n;
    public View r;
    public int s = -1;
    public android.support.v4.view.q t;
    public eh u;

    public a_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /** releaseVelocityTracker (the AndroidX helper keeps its own). */
    public void a() {
    }

    /** ItemTouchHelper.RecoverAnimation: h = the holder. */
    public static class RecoverAnimation {
        public et h;
    }
}
