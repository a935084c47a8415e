/*
 * Composable body with two modes, chosen by flags. Mode 0 draws the activity's web app screen for
 * the file, passing the current showThinkingIndicator value and three callbacks kept in remember
 * slots. Any other mode renders AppThemeHost around a remembered mode-0 instance, so the screen is
 * composed inside that host. Both modes skip the whole body when the changed bits report no change
 * and the composer is skipping.
 */
package app.core;
import androidx.compose.runtime.Composer;

import com.priviren.app.webapp.WebAppActivity;

import java.io.File;
import kotlin.Unit;

public final class WebAppContent implements PairFunction {
    public final File file;
    public final WebAppActivity activity;
    public final int flags;

    public WebAppContent(WebAppActivity activity, File file, int flags) {
        this.flags = flags;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.flags) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // By the Compose changed-bit convention, low bits equal to 2 with skipping allowed
                // mean nothing changed, so the group is skipped via skipToGroupEnd. Any other bits
                // force the body to run.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    WebAppActivity webAppActivity = this.activity;
                    boolean showThinkingIndicator = webAppActivity.showThinkingIndicator;
                    // Each callback sits in its own replace group with a distinct key. It is
                    // rebuilt only when the activity instance changed or the slot holds the
                    // ThemeDefaults2.defaultSpacing sentinel. Otherwise the stored instance is
                    // reused, so webAppScreen sees the same callbacks across recompositions.
                    composer.startReplaceGroup(1619136199);
                    boolean changed = composer.changed(webAppActivity);
                    Object remembered = composer.rememberedValue();
                    Object sentinel = ThemeDefaults2.defaultSpacing;
                    if (changed || remembered == sentinel) {
                        remembered = new WebAppCallback(webAppActivity, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryFunction unaryFunction = (UnaryFunction) remembered;
                    // Start and end calls must stay paired and in this order, since the composer
                    // matches groups by position and key.
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1619141203);
                    boolean changed2 = composer.changed(webAppActivity);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == sentinel) {
                        remembered2 = new ActivityAction(5, webAppActivity);
                        composer.updateRememberedValue(remembered2);
                    }
                    Thunk thunk = (Thunk) remembered2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1619142848);
                    boolean changed3 = composer.changed(webAppActivity);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == sentinel) {
                        remembered3 = new WebAppCallback(webAppActivity, 1);
                        composer.updateRememberedValue(remembered3);
                    }
                    UnaryFunction unaryFunction2 = (UnaryFunction) remembered3;
                    composer.endReplaceGroup();
                    webAppActivity.webAppScreen(this.file, showThinkingIndicator, unaryFunction, thunk, unaryFunction2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    WebAppActivity webAppActivity2 = this.activity;
                    File file = this.file;
                    // The mode-0 body is wrapped by ActionParser.rememberLambda under a fixed key
                    // and passed to AppThemeHost.render as its fourth argument, with the first
                    // three null.
                    AppThemeHost.render(null, null, null, ActionParser.rememberLambda(-1311096742, new WebAppContent(webAppActivity2, file, 0), composer2), composer2, 3072, 7);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
