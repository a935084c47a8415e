/*
 * Wraps an Android Magnifier so it follows value changes: onValueChange moves it to the given
 * position, and the other methods expose dismiss, update and its packed size.
 */
package app.core;

import android.widget.Magnifier;

public class MagnifierWrapper implements ValueChangeListener {

    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void onValueChange(long position, long size, float rotation) {
        // position packs two floats as raw bits, x in the high 32 bits and y in the low 32. size
        // and rotation are ignored.
        this.magnifier.show(Float.intBitsToFloat((int) (position >> 32)), Float.intBitsToFloat((int) (position & 4294967295L)));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final long size() {
        Magnifier magnifier = this.magnifier;
        // Packs width into the high 32 bits and height into the low 32. Masking the height stops a
        // negative int from sign-extending into the width; width 100 and height 48 give (100 <<
        // 32) | 48.
        return magnifier.getHeight() & 4294967295L | (((long) magnifier.getWidth()) << 32);
    }

    public final void update() {
        this.magnifier.update();
    }
}
