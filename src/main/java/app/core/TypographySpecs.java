package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The system permissions page's top bar slots (PreviewLambda ids 1 and 0): its title and its back arrow, the
 * first commit's ScreenContentLambda2 variants 14 and 15 held as composable lambdas.
 */
public final class TypographySpecs {
    public static final ComposableLambdaImpl previewContent =
            new ComposableLambdaImpl(-1421300915, false, ScreenContentLambda2.SYSTEM_PERMISSIONS_TITLE);
    public static final ComposableLambdaImpl buttonContent =
            new ComposableLambdaImpl(1386442732, false, ScreenContentLambda2.SYSTEM_PERMISSIONS_BACK_ICON);

    private TypographySpecs() {
    }
}
