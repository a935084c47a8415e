/*
 * Binder interface whose descriptor is built by swapping each dollar sign for a dot.
 */
package app.core;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
