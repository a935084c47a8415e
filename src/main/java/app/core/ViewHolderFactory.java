/*
 * Singleton function reference to the ItemViewHolder constructor that takes a View. Each invoke
 * casts its argument to View and returns a new holder.
 */
package app.core;

import android.view.View;

public final class ViewHolderFactory extends app.core.FunctionRefBase implements app.core.UnaryFunction {
    /**
     * Arity 1, the owner class, the name and the JVM descriptor describe the referenced
     * constructor to the base class.
     */
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewHolderFactory(int arity, java.lang.Class owner, java.lang.String name, java.lang.String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object viewArg) {
        View view = (View) viewArg;
        return new ItemViewHolder(view);
    }
}
