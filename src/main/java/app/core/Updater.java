// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class Updater {
    private Updater() {}
    public static void O(Composer composer, Function2 block, Object value) { if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) { composer.updateRememberedValue(value); composer.apply(value, block); } }
    public static void set(Composer composer, Function2 block, Object value) { if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) { composer.updateRememberedValue(value); composer.apply(value, block); } }
    public static void navigateTo(androidx.navigation.NavController controller, String route, androidx.navigation.NavOptions options) { controller.navigate(route, options); }
    public static void navigate(androidx.navigation.NavController controller, String route, androidx.navigation.NavOptions options) { controller.navigate(route, options); }
    public static boolean navigateDefault(androidx.navigation.NavController controller) { return controller.popBackStack(); }
    /** The setter of a `var x by mutableStateOf(false)` delegate (ResetStateAction kinds 3 to 5). */
    public static void setFlag(MutableState state, boolean value) { AppUtils.setBooleanState(state, value); }
    /** The terminal's screen area, written in TerminalPanel.kt (BoxedComposable re-invokes it by this name). */
    public static void TerminalPanel(TerminalEmulator state, androidx.compose.ui.Modifier modifier, float size, Function2 onResize, Thunk onClick, Composer composer, int changed) { TerminalPanelKt.TerminalPanel(state, modifier, size, onResize, onClick, composer, changed); }
}
