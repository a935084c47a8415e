// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.layout.ContentScale;

/** ContentScale.Companion's FillWidth, the scale of the image preview (the image spans the column's width). */
public final class UT {
    private UT() {
    }

    public static final ContentScale c = ContentScale.Companion.getFillWidth();
}
