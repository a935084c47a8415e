package app.core;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.IndicationInstance;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.priviren.app.R;
import com.priviren.app.data.db.WorkflowRunEntity;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

// Composable lambda bodies; the one to run is picked by kind.
public final class ComposeLambda11 implements TripleFunction {

    /**
     * Chooses the branch in invoke: 15 and 17 to 26 go to the named methods, and any value not
     * listed runs the workflow-run action.
     */
    public final int kind;
    /**
     * What extra and target hold depends on kind; each branch casts them to the types it expects.
     */
    public final Object extra;
    public final Object target;

    private final Object sectionHeader(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        final int changed2 = ((Number)changed).intValue();
        if ((changed2 & 0x11) == 0x10 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            int title;
            // Titles are picked by ordinal, so reordering SessionSection's constants changes which
            // title each section shows. An ordinal outside 0..5 throws.
            switch (((SessionSection)this.target).ordinal()) {
                case 5 -> {
                    title = R.string.sessionlist_section_earlier;
                }
                case 4 -> {
                    title = R.string.sessionlist_section_this_month;
                }
                case 3 -> {
                    title = R.string.sessionlist_section_this_week;
                }
                case 2 -> {
                    title = R.string.sessionlist_section_yesterday;
                }
                case 1 -> {
                    title = R.string.sessionlist_section_today;
                }
                case 0 -> {
                    title = R.string.sessionlist_section_pinned;
                }
                default -> throw new kotlin.NoWhenBranchMatchedException();
            }
            final String g0 = AppUiHelpers.stringResource(title, composer2);
            final Modifier l = ComposeUtils.headerModifier(Modifier.Companion, (ItemSpec)this.extra, 0);
            SessionListKt.sectionHeader(g0, l, composer2, 0);
        }
        return Unit.INSTANCE;
    }

    private final Object screenContent(Object receiver, Object composer, Object changed) {
        final PaddingValues paddingValues = (PaddingValues)receiver;
        final Composer composer2 = (Composer)composer;
        final int n = ((Number)changed).intValue();
        // When the caller gave no change flags for the padding values (mask 6 clear), they are
        // checked here and marked changed (4) or unchanged (2) before the skip test.
        if ((((n & 6) == 0 ? n | (composer2.changed(paddingValues) ? 4 : 2) : n) & 0x13) == 0x12 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            final Modifier.Companion emptyModifier = Modifier.Companion;
            final Modifier scrolling = ScrollSupport.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), paddingValues), ScrollSupport.rememberScrollState(composer2));
            final float horizontal = 16;
            final Modifier n2 = UiCalls.padding(scrolling, horizontal, 0.0f, 2);
            final MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer2, 0);
            final int concurrentCompositionKey = Long.hashCode(composer2.getCompositeKeyHashCode());
            final CompositionLocalMap currentLocalMap = composer2.getCurrentCompositionLocalMap();
            final Modifier modifier = ComposeUtils.materializeModifier(composer2, n2);
            final Function0 function0 = ComposeNodeKeys.CONSTRUCTOR;
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(function0);
            }
            else {
                composer2.useNode();
            }
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MEASURE_POLICY, columnPolicy);
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_LOCALS, currentLocalMap);
            final Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            if (composer2.getInserting() || !UiSupport.areEqual(composer2.rememberedValue(), concurrentCompositionKey)) {
                CompositionHelpers.applyKeyHash(concurrentCompositionKey, composer2, concurrentCompositionKey, setKeyHash);
            }
            ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MODIFIER, modifier);
            SettingsWidgets.spacer(composer2, UiCalls.height(emptyModifier, horizontal));
            ContentCards.content((ScreenData)this.target, composer2, 0);
            SettingsWidgets.spacer(composer2, UiCalls.height(emptyModifier, 20));
            final long cardColor = ColorRoles.surfaceContainerHigh((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
            final RoundedCornerShape shape = UiCalls.roundedCornerShape(12);
            SurfaceComposables.surface(UiCalls.clickable(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), false, null, (Function0)this.extra, 15), shape, cardColor, 0L, 0.0f, 0.0f, null, ScreenCardContent.CONTENT, composer2, 12582912, 120);
            SettingsWidgets.spacer(composer2, UiCalls.height(emptyModifier, 32));
            // Closes the column node opened at 281.
            composer2.endNode();
        }
        return Unit.INSTANCE;
    }

    private final Object storageUsage(Object receiver, Object composer, Object changed) {
        final Composer composer2 = (Composer)composer;
        final int changed2 = ((Number)changed).intValue();
        if ((changed2 & 0x11) == 0x10 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            final MutableLongState usage = (MutableLongState)this.extra;
            // Zero or a negative size shows the no-media message instead of a size row.
            if (usage.getLongValue() > 0L) {
                composer2.startReplaceGroup(-1642254404);
                final long size = usage.getLongValue();
                final String formatFileSize = Formatter.formatFileSize((Context)this.target, size);
                SettingsWidgets.valueRow("Media", formatFileSize, null, null, 0L, 0L, null, false, composer2, 12582918, 124);
                composer2.endReplaceGroup();
            }
            else {
                composer2.startReplaceGroup(-1642028166);
                final String g0 = AppUiHelpers.stringResource(R.string.storage_no_media_files, composer2);
                final long s = ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                final TextStyle bodyMedium = ((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodyMedium();
                com.priviren.app.compose.UiText.Text(g0, UiCalls.padding(Modifier.Companion, 16), s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer2, 48, 0, 65528);
                composer2.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * p1 is the receiver, p2 the composer and p3 the change flags as a Number. Most branches
     * return Unit; kinds 8, 19 and 24 return a modifier.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final Modifier.Companion operator = Modifier.Companion;
        final Object empty = ThemeDefaults2.EMPTY;
        final Unit unit = Unit.INSTANCE;
        final Object target = this.target;
        final Object extra = this.extra;
        switch (this.kind) {
            case 4: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    composer2.startReplaceGroup(912531371);
                    final ChatViewModel controller = (ChatViewModel)extra;
                    final boolean changed2 = composer2.changedInstance(controller);
                    Object remembered = composer2.rememberedValue();
                    if (changed2 || remembered == empty) {
                        remembered = new ControllerCallback(controller, 12);
                        composer2.updateRememberedValue(remembered);
                    }
                    final Function0 click = (Function0)remembered;
                    composer2.endReplaceGroup();
                    // The click callback is rebuilt only when the controller instance changes.
                    HeaderCards.card((CompactProgress)target, click, composer2, 0);
                }
                return unit;
            }
            case 10: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    String label;
                    if ((Boolean)((MutableState)extra).getValue()) {
                        // While the activating flag is true the activating text replaces the
                        // action's own label.
                        label = Messages.groupString(composer2, 1839673290, R.string.license_activating, composer2, false);
                    }
                    else {
                        composer2.startReplaceGroup(1839675624);
                        label = AppUiHelpers.stringResource(((LicenseScreenModel)target).activationButtonRes, composer2);
                        composer2.endReplaceGroup();
                    }
                    com.priviren.app.compose.UiText.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return unit;
            }
            case 13: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(operator, 1.0f);
                    final float horizontal = 16;
                    final float vertical = 8;
                    final Modifier padded = UiCalls.padding(fillWidth, horizontal, vertical);
                    // Children are spaced by the same 8 used as vertical padding.
                    final MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(vertical), Alignments.TOP, composer2, 6);
                    final int concurrentCompositionKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                    final CompositionLocalMap currentLocalMap = composer2.getCurrentCompositionLocalMap();
                    final Modifier modifier = ComposeUtils.materializeModifier(composer2, padded);
                    final Function0 function0 = ComposeNodeKeys.CONSTRUCTOR;
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(function0);
                    }
                    else {
                        composer2.useNode();
                    }
                    ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MEASURE_POLICY, rowPolicy);
                    ComposeUpdater.set(composer2, ComposeNodeKeys.SET_LOCALS, currentLocalMap);
                    final Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
                    if (composer2.getInserting() || !UiSupport.areEqual(composer2.rememberedValue(), concurrentCompositionKey)) {
                        CompositionHelpers.applyKeyHash(concurrentCompositionKey, composer2, concurrentCompositionKey, setKeyHash);
                    }
                    ComposeUpdater.set(composer2, ComposeNodeKeys.SET_MODIFIER, modifier);
                    final RowWeights rowWeights = RowWeights.INSTANCE;
                    final Modifier firstWeight = rowWeights.fillWeight(operator, true);
                    final RoundedCornerShape firstShape = RoundedCornerShapeKt.RoundedCornerShape(50);
                    final PaddingValues firstPadding = UiCalls.paddingValues(horizontal, vertical, horizontal, vertical);
                    final ComposableLambda primaryLabel = ActionButtonLabels.PRIMARY;
                    // Both buttons share one size and padding; target drives the primary button,
                    // extra the secondary.
                    Buttons.button((Function0)target, firstWeight, false, firstShape, null, null, null, firstPadding, null, primaryLabel, composer2, 817889280, 372);
                    final Modifier secondWeight = rowWeights.fillWeight(operator, true);
                    final RoundedCornerShape secondShape = RoundedCornerShapeKt.RoundedCornerShape(50);
                    final PaddingValues secondPadding = UiCalls.paddingValues(horizontal, vertical, horizontal, vertical);
                    final ComposableLambda secondaryLabel = ActionButtonLabels.SECONDARY;
                    Buttons.button((Function0)extra, secondWeight, false, secondShape, null, null, null, secondPadding, null, secondaryLabel, composer2, 817889280, 372);
                    composer2.endNode();
                }
                return unit;
            }
            case 14: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final long color = ColorRoles.surfaceContainerHigh((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                    final RoundedCornerShape shape = UiCalls.roundedCornerShape(12);
                    SurfaceComposables.surface(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(operator, 1.0f), shape, color, 0L, 0.0f, 0.0f, null,
                            UiHelpers.rememberLambda(-1413228977, new SwipeContent((SwipeItemState)target, 24, (UnaryFunction)extra), composer2), composer2, 12582918, 120);
                }
                return unit;
            }
            case 16: {
                final Composer composer2 = (Composer)p2;
                final int changedFlags = ((Number)p3).intValue();
                if ((changedFlags & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final ProviderInstance header = (ProviderInstance)target;
                    String title;
                    // Falls back to extra when there is no header or the header has no title.
                    if (header == null || (title = header.label) == null) {
                        title = (String)extra;
                    }
                    final TextStyle labelLarge = ((Typography) composer2.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getLabelLarge();
                    final long color = ColorRoles.primary((ColorScheme) composer2.consume(ColorLocal.LOCAL_COLORS));
                    com.priviren.app.compose.UiText.Text(title, UiCalls.padding(operator, 0.0f, 8, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer2, 48, 0, 65528);
                }
                return unit;
            }
            case 20:
                return sectionHeader(p1, p2, p3);
            case 21:
                return screenContent(p1, p2, p3);
            case 23:
                return storageUsage(p1, p2, p3);
            default:
                throw new IllegalStateException("ComposeLambda11 kind " + this.kind + " is in ComposeLambda11Other");
        }
    }

    /**
     * Same fields as the first constructor, with any object allowed as extra.
     */
    public ComposeLambda11(final Object target, final int kind, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
