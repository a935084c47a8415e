// R8-merged helper class: each member calls the library function it stands for.
package app.core;

/**
 * Compose's Color under its minified name: the excluded copies construct it (new RH(long)) and call its Transparent,
 * Unspecified and equality g, h and d(a, b). Here it holds only d, Color.White.
 */
public final class RH {
    private RH() {
    }

    /** Color.White (ChatComposables reads it as white). */
    public static final long d = Color2.white;
}
