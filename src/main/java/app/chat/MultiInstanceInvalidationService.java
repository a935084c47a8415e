/*
 * Declares an IInterface whose DESCRIPTOR is built by replacing each '$' with '.'.
 */
package app.chat;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
