/*
 * Supplies an Android Bundle on request through a single getter.
 */
package app.core;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
