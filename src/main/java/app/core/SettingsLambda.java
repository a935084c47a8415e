/*
 * Draws a screen body from the padding, the composer and its change flags, which arrive as the
 * three invoke arguments. When the list held in fourthState is empty it shows a centred hint text;
 * otherwise it shows a lazy column whose item builder is remembered across recompositions. The
 * builder is rebuilt only when the list state, the view model in firstState or the callback in
 * secondState changes. Fields are filled once by the constructor and only read afterwards.
 */
package app.core;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.navigation.NavigatorState;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.FolderEntity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ListItemColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;

public final class SettingsLambda implements TripleFunction {
    /**
     * Every value takes the same default branch in invoke, so this selector does not change what
     * is drawn.
     */
    public final int caseIndex;
    /**
     * Cast to WorkflowViewModel and passed to the item builder.
     */
    public final Object firstState;
    /**
     * Cast to Function2 and passed to the item builder, where it serves as the open callback.
     */
    public final Object secondState;
    public final Object thirdState;
    public final Object fourthState;
    /**
     * Like thirdState, only forwarded to the item builder.
     */
    public final Object fifthState;

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The only label is default, so every caseIndex runs the code below.
        switch (this.caseIndex) {
            default:
                {
                    PaddingValues padding = (PaddingValues) first;
                    Composer composer = (Composer) second;
                    // Holds the change flags for the parameters, not a layout value.
                    int intValue = ((Number) third).intValue();
                    AppUtilsKt2.checkParameterNotNull(padding, "padding");
                    // If the flags do not yet say whether padding changed, 4 is added for changed
                    // and 2 for unchanged. For example, flags 16 with unchanged padding become 18,
                    // and 18 & 0x13 == 18, so the body is skipped while the composer allows
                    // skipping.
                    if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        State d = (MutableState) this.fourthState;
                        // The list read here decides which of the two keyed groups runs, so
                        // switching between empty and non-empty replaces the shown content.
                        if (((List) d.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-378446161);
                            // Fills the whole space, then insets it by the padding supplied by the
                            // caller.
                            Modifier e = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                            MeasurePolicy uy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.center, false);
                            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap r = composer.getCurrentCompositionLocalMap();
                            Modifier e1 = ComposeUtils.rememberModifierScoped(composer, e);
                            ComposeHelpers.companion.getClass();
                            Function0 nodeFactory = ComposeNodeSetters.constructor;
                            // A node is created when the composer is inserting for the first time
                            // and reused on later passes; endNode below closes this node.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, uy);
                            Updater.set(composer, ComposeNodeSetters.setLocalMap, r);
                            Function2 g = ComposeNodeSetters.setKeyHash;
                            // The key hash is written only for a new node or when the remembered
                            // value differs, which avoids redundant writes on each recomposition.
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                                ComposerUtils.applyKeyHash(hashCode, composer, hashCode, g);
                            }
                            Updater.set(composer, ComposeNodeSetters.setModifier, e1);
                            // Uses the bodyMedium style from the Typography read from
                            // LocalColorScheme.key. The colour comes from onSurfaceVariant of the
                            // scheme read from ColorLocal.key.
                            TextStyle k = ((Typography) composer.consume(LocalColorScheme.key)).getBodyMedium();
                            com.priviren.app.compose.UiText.Text("No workflows yet.\nTap + to import one.", null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.key)), 0L, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, k, composer, 6, 0, 65530);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-377996630);
                            Modifier e = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                            // The same 16 is used for all four sides of the list content padding,
                            // and items are spaced 8 apart.
                            float f = 16;
                            PaddingValues o4 = UiCalls.paddingValues(f, f, f, f);
                            Arrangement.HorizontalOrVertical spacing = AlignmentValues.spacedBy(8);
                            composer.startReplaceGroup(-289281015);
                            // All three checks use a non-short-circuit OR so that every changed
                            // call runs on every pass, which keeps the composer's slot order
                            // stable.
                            boolean f1 = composer.changed(d);
                            WorkflowViewModel b = (WorkflowViewModel) this.firstState;
                            boolean z = f1 | composer.changedInstance(b) | composer.changed((Function2) this.secondState);
                            Object o5 = composer.rememberedValue();
                            // The builder is rebuilt when any input changed or when the remembered
                            // slot still equals ThemeDefaults2.defaultSpacing. The new builder is
                            // then stored so that later passes can reuse it.
                            if (z || o5 == ThemeDefaults2.defaultSpacing) {
                                Function2 onOpen = (Function2) this.secondState;
                                MutableState d1 = (MutableState) this.fourthState;
                                MutableState e1 = (MutableState) this.thirdState;
                                MutableState f2 = (MutableState) this.fifthState;
                                // The builder receives all five stored values. fourthState and
                                // thirdState are passed as its first and fourth arguments, and 16
                                // is passed as its final argument.
                                o5 = new BranchingLambda(d1, b, onOpen, e1, f2, 16);
                                composer.updateRememberedValue(o5);
                            }
                            UnaryFunction rd = (UnaryFunction) o5;
                            composer.endReplaceGroup();
                            // Passes the remembered builder as the item content of the column,
                            // together with the filled and padded modifier, the 16-unit content
                            // padding and the 8-unit spacing.
                            LazyLists.lazyColumn(e, null, o4, false, spacing, null, null, false, null, rd, composer, 24960, 490);
                            composer.endReplaceGroup();
                        }
                    }
                    // Both branches and the skip path end here and return Unit.
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The constructor parameters are stored in a different order from the field names: the first
     * MutableState goes to fourthState, and the two Objects go to firstState and secondState.
     */
    public SettingsLambda(MutableState ng, Object o, Object o1, MutableState ng1, MutableState ng2, int i) {
        caseIndex = i;
        fourthState = ng;
        firstState = o;
        secondState = o1;
        thirdState = ng1;
        fifthState = ng2;
    }
}
