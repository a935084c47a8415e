/*
 * Packs several composable bodies into one Function2, picked by the variant number fixed at
 * construction, with four captured objects in first, second, third and fourth whose meaning
 * depends on the variant. Compose calls invoke with a Composer and a change mask. Each handled
 * variant either skips its group or remembers a callback keyed on its captured objects and hands
 * it to a UI helper. Any other variant throws IllegalStateException when invoked.
 */
package app.core;
import com.priviren.app.compose.UiDefaults;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.security.license.LicenseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ComposeContent2 implements Function2 {
    /**
     * Selects the switch branch in invoke, so a given instance always renders the same body.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * The first state goes to fourth and the second to third, the reverse of their order here;
     * variant 7 reads fourth before third when it builds its handler.
     */
    public ComposeContent2(int i, MutableState mutableState, MutableState mutableState2, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.fourth = mutableState;
        this.third = mutableState2;
    }

    /**
     * Throws ClassCastException if the state holds something other than a Number, and
     * NullPointerException if it holds null.
     */
    public static final int intValue(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * The boolean is autoboxed to Boolean before it is stored.
     */
    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier.Companion emptyModifier = Modifier.Companion;
        // Used below only as the marker a remembered slot is compared against, so a slot equal to
        // it is rebuilt just as if an input had changed.
        Object appServices3 = ThemeDefaults2.defaultSpacing;
        Unit unit2 = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.variant) {
            case 7: {
                Composer composer = (Composer) obj;
                // A mask whose low two bits equal 2 lets a skipping composer skip the whole body;
                // for example 6 & 3 = 2 skips, while 3 & 3 = 3 renders.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-361857902);
                    LicenseManager manager = (LicenseManager) first;
                    boolean managerChanged = composer.changedInstance(manager);
                    Context context = (Context) second;
                    // The non-short-circuit | makes each changedInstance call run even after an
                    // earlier one has already reported a change.
                    boolean anyChanged = managerChanged | composer.changedInstance(context);
                    Object remembered = composer.rememberedValue();
                    // The handler is rebuilt only when the manager or context instance changes, so
                    // the same instance is reused across recompositions otherwise.
                    if (anyChanged || remembered == appServices3) {
                        MutableState mutableState = (MutableState) fourth;
                        MutableState mutableState2 = (MutableState) third;
                        remembered = new ActionLambda5((Object) context, mutableState, (Object) manager, (Object) mutableState2, 19);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    // The replace group closes before the helper runs, so the helper's own groups
                    // sit outside the group holding the remembered handler.
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(onClick, null, false, null, null, null, null, null, null, LicenseLabels.BUTTON_CONTENT, composer, 805306368, 510);
                }
                return unit2;
            }
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    McpServer mcpServer = (McpServer) second;
                    SnapshotStateMap overrides = (SnapshotStateMap) first;
                    Boolean bool = (Boolean) overrides.get(mcpServer.id);
                    // A stored override wins over the server default: if overrides maps the id to
                    // false and mcpServer.enabled is true, enabled is false; with no entry it is
                    // true.
                    boolean enabled = bool != null ? bool.booleanValue() : mcpServer.enabled;
                    composer.startReplaceGroup(1410762018);
                    boolean serverChanged = composer.changed(overrides) | composer.changedInstance(mcpServer);
                    ReflectionDao reflectionDao = (ReflectionDao) third;
                    boolean daoChanged = serverChanged | composer.changedInstance(reflectionDao);
                    String sessionId = (String) fourth;
                    // sessionId is compared with changed, by equality, while the map, server and
                    // DAO use identity-based changedInstance.
                    boolean anyChanged = daoChanged | composer.changed(sessionId);
                    Object remembered = composer.rememberedValue();
                    if (anyChanged || remembered == appServices3) {
                        remembered = new ChatActionHandler(overrides, mcpServer, reflectionDao, sessionId, 20);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryFunction onToggle = (UnaryFunction) remembered;
                    composer.endReplaceGroup();
                    // enabled is computed outside the remembered block, so it is recomputed on
                    // every call even when the toggle handler is reused.
                    SettingsWidgets.ContentCard(enabled, onToggle, null, false, null, composer, 0, 28);
                }
                return unit2;
            }
            // Reaching here means the instance was built with a variant this switch does not
            // handle.
            default:
                // The other variants wait in ComposeContent2Other.java (4 is built only by ChatComposablesOther, 15 only by
                // SettingsSectionContent.2, the rest by no file).
                throw new IllegalStateException("ComposeContent2 variant " + this.variant);
        }
    }

    /**
     * The non-state arguments fill first, second and third in order, and the state goes to fourth.
     * A call passing a MutableState<Any?> in both of the first two positions matches this overload and
     * the next one equally, so Java rejects it. Casting one argument to Object picks an overload,
     * and that choice decides which state lands in fourth.
     */
    public ComposeContent2(MutableState mutableState, Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.fourth = mutableState;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The state in the second position goes to fourth, and the remaining arguments fill first,
     * second and third in order.
     */
    public ComposeContent2(Object obj, MutableState mutableState, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.fourth = mutableState;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Only this overload accepts a value that is not a MutableState for fourth, so variant 12,
     * which reads fourth as a String, can only be built through it.
     */
    public ComposeContent2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
}
