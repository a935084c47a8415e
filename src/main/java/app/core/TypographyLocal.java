// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The material3 typography local under the names the callers use. */
public final class TypographyLocal {
    private TypographyLocal() {
    }

    public static final ProvidableCompositionLocal<Typography> LOCAL = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> LOCAL_TYPOGRAPHY = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> typography = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> LocalTypography = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> TYPOGRAPHY = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> CURRENT = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> KEY = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> current = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> key = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> local = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> localTypography = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> provider = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> value = TypographyKt.getLocalTypography();
}
