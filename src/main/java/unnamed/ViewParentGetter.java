package unnamed;

import android.view.ViewParent;

/**
 * Function object for ViewParent.getParent. The constructor arguments give arity 1, the owner
 * class, the name and the JVM signature.
 */
public final class ViewParentGetter extends iy1 implements dx1 {
    public static final ViewParentGetter INSTANCE = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object G(Object obj) {
        ViewParent viewParent = (ViewParent) obj;
        // A null argument throws NullPointerException here instead of inside getParent.
        viewParent.getClass();
        return viewParent.getParent();
    }

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
