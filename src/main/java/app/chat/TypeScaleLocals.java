// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The material3 typography local under the names the callers use. */
public final class TypeScaleLocals {
    private TypeScaleLocals() {
    }

    public static final ProvidableCompositionLocal<Typography> current = TypographyKt.getLocalTypography();
}
