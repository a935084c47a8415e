// Ids 2 to 15 and the default branch of PreviewLambda (app/core/PreviewLambda.java: the top bar and its back button
// of a screen, by id), moved here unchanged: the screens they belong to (TeamScreenContent2Other builds id 2,
// AppUtils2Other id 12) are out, and their title and button lambdas (ShapeSpecs, ColorSpecs, ElevationSpecs,
// SpacingSpecs, IconSpecs, TextStyles2, DividerSpecs, OpacitySpecs, BorderSpecs, ShadowSpecs) are in no file or out.
// They move back into PreviewLambda's switch once those compile.
package app.core;

import com.priviren.app.compose.UiDefaults;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Draws one piece of a screen's chrome chosen by id. Ids 2, 3, 5, 7, 8, 10, 12, 13, 14 and 15 draw
 * a button from a spec's buttonContent. Ids 4, 6, 9 and 11, and the default, draw a top bar from a
 * spec's previewContent that nests a PreviewLambda for a button id. Every branch first applies
 * Compose's skip check.
 */
final class PreviewLambdaOther {
    /**
     * Handed as the first argument to every button call and into each PreviewLambda a top bar
     * nests, so a top bar and the button inside it share one content.
     */
    public final Thunk content;
    /**
     * Picks the switch branch and is fixed when the object is built, so one instance always draws
     * the same piece.
     */
    public final int id;

    PreviewLambdaOther(Thunk thunk, int i) {
        this.id = i;
        this.content = thunk;
    }

    /**
     * obj is the Composer and obj2 the boxed changed flags; drawing happens through the composer,
     * so the return value carries nothing.
     */
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 2:
                Composer composer3 = (Composer) obj;
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping. For example, flags 6 give 6 & 3 = 2 and skip while
                // skipping, and flags 7 give 3 and always draw. Every branch below uses the same
                // test.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Draws the ShapeSpecs button over the content.
                    AppUtils2.ClickableBox(this.content, null, false, null, null, ShapeSpecs.buttonContent, composer3, 196608, 30);
                    break;
                } else {
                    // Reached only on the skip path: skipToGroupEnd keeps what this group last
                    // emitted instead of drawing it again.
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // The same call as id 2 with ColorSpecs' button content; the top bar of id 4
                    // nests this id.
                    AppUtils2.ClickableBox(this.content, null, false, null, null, ColorSpecs.buttonContent, composer4, 196608, 30);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            // The ColorSpecs top bar: its nested lambda is a PreviewLambda for id 3 over the same
            // content, matching the ColorSpecs button that id 3 draws here.
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // Colors come from the ColorScheme value read through composer.consume, so these
                    // previews follow the current ColorLocal.colorLocal. Case 1 and the default
                    // branch pass null in this slot and use different trailing flags.
                    TopAppBars.c(ColorSpecs.previewContent, null, ActionParser.composableLambda(-1398752136, new PreviewLambda(this.content, 3), composer5), null, 0.0f, null, UiDefaults.topAppBarColors(ColorRoles.background((ColorScheme) composer5.consume(ColorLocal.colorLocal)), 0L, 30, composer5, 0), composer5, 390, 186);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // The ElevationSpecs button; the top bar of id 6 nests it.
                    AppUtils2.ClickableBox(this.content, null, false, null, null, ElevationSpecs.buttonContent, composer6, 196608, 30);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    // The ElevationSpecs top bar, nesting id 5 and taking its background color
                    // from the current ColorScheme as id 4 does.
                    TopAppBars.c(ElevationSpecs.previewContent, null, ActionParser.composableLambda(2104330622, new PreviewLambda(this.content, 5), composer7), null, 0.0f, null, UiDefaults.topAppBarColors(ColorRoles.background((ColorScheme) composer7.consume(ColorLocal.colorLocal)), 0L, 30, composer7, 0), composer7, 390, 186);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    // The SpacingSpecs button; no top bar branch in this switch nests id 7.
                    AppUtils2.ClickableBox(this.content, null, false, null, null, SpacingSpecs.buttonContent, composer8, 196608, 30);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    // The IconSpecs button, which the top bar of id 9 nests.
                    AppUtils2.ClickableBox(this.content, null, false, null, null, IconSpecs.buttonContent, composer9, 196608, 30);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    // The IconSpecs top bar around a PreviewLambda for id 8, the button drawn just
                    // above.
                    TopAppBars.c(IconSpecs.previewContent, null, ActionParser.composableLambda(683630031, new PreviewLambda(this.content, 8), composer10), null, 0.0f, null, UiDefaults.topAppBarColors(ColorRoles.background((ColorScheme) composer10.consume(ColorLocal.colorLocal)), 0L, 30, composer10, 0), composer10, 390, 186);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    // The TextStyles2 button, which the top bar of id 11 nests.
                    AppUtils2.ClickableBox(this.content, null, false, null, null, TextStyles2.buttonContent, composer11, 196608, 30);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    // The TextStyles2 top bar around id 10. Among the ids that follow, only the
                    // default branch draws a top bar.
                    TopAppBars.c(TextStyles2.previewContent, null, ActionParser.composableLambda(-195693682, new PreviewLambda(this.content, 10), composer12), null, 0.0f, null, UiDefaults.topAppBarColors(ColorRoles.background((ColorScheme) composer12.consume(ColorLocal.colorLocal)), 0L, 30, composer12, 0), composer12, 390, 186);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    // The divider and opacity buttons go through ButtonCalls.f rather than
                    // AppUtils2.ClickableBox, with a longer argument list and their own flag
                    // constants.
                    ButtonCalls.f(this.content, null, false, null, null, null, null, null, null, DividerSpecs.buttonContent, composer13, 805306368, 510);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    // Only this branch passes a modifier, built from Modifier.Companion. The
                    // other button branches pass null in that slot.
                    ButtonCalls.f(this.content, UiCalls.padding(Modifier.Companion, 0.0f, 0.0f, 8, 0.0f, 11), false, null, null, null, null, null, null, OpacitySpecs.buttonContent, composer14, 805306416, 508);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    // The BorderSpecs button; no top bar branch here nests id 14.
                    AppUtils2.ClickableBox(this.content, null, false, null, null, BorderSpecs.buttonContent, composer15, 196608, 30);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    // The ShadowSpecs button, which the default branch's top bar nests.
                    AppUtils2.ClickableBox(this.content, null, false, null, null, ShadowSpecs.buttonContent, composer16, 196608, 30);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            // Any id not matched above lands here, 0, 1 and any id above 15 included, and draws
            // the ShadowSpecs top bar around id 15.
            default:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    TopAppBars.c(ShadowSpecs.previewContent, null, ActionParser.composableLambda(-1388893079, new PreviewLambda(this.content, 15), composer17), null, 0.0f, null, null, composer17, 390, 250);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
        }
        // Every branch breaks out to this point, so a drawn call and a skipped one both return
        // Unit.
        return unit;
    }
}
