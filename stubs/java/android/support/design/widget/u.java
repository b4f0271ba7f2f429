// Stands in for the support library's CoordinatorLayout.LayoutParams under its shortened (flattened) name u.
package android.support.design.widget;

public class u extends androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams {
    /** A copy of the given params, behaviour and anchor included. */
    public u(androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams source) {
        super(source);
        // Copies gravity, keyline, insets, anchor and behavior, which the library's LayoutParams
        // copy constructor leaves at their defaults.
        gravity = source.gravity;
        anchorGravity = source.anchorGravity;
        keyline = source.keyline;
        insetEdge = source.insetEdge;
        dodgeInsetEdges = source.dodgeInsetEdges;
        setAnchorId(source.getAnchorId());
        if (source.getBehavior() != null) {
            setBehavior(source.getBehavior());
        }
    }
}
