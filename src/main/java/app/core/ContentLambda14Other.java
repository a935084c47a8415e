// Kinds of ContentLambda14 (app/core/ContentLambda14.java, R8-merged composable bodies behind a kind switch) that no
// file in the sources constructs (the files build kind 0, SettingsLambda's mirror category row, and kind 2,
// MountUiOther's quick-mount dialog), moved here unchanged with the kind-4 constructor: kind 1 (a mirror entry row:
// MirrorEntry, EntryExtras, ExtraContent, SharedUi, AppIcons in no file), kind 3 (a 72-wide overlay box: ListOverlay in
// no file) and the default branch, kind 4 (a highlighted item column: LocalProviders, HighlightLocal, ItemRowLambda,
// ItemRows in no file). They belong to ContentLambda14 and move back there once these compile.
package app.core;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.Context;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable body called with a Composer and a changed mask. kind picks one of three layouts: a
 * mirror entry row (1), a 72-wide centred box (3) or, by default, a column of item rows whose last
 * item may be highlighted.
 */
public final class ContentLambda14Other implements Function2 {
    /**
     * Chosen at construction; the one constructor here sets 4, which the switch handles in its
     * default branch.
     */
    public final int kind;
    /**
     * A MirrorEntry in kind 1, a List in kind 3, and the column's Modifier in the default branch.
     */
    public final Object content;
    /**
     * Gates the title in kind 1, the overlay in kind 3, and the last-item highlight in the default
     * branch.
     */
    public final boolean showFlag;
    /**
     * An EntryExtras in kind 1, a List in kind 3, and a MutableState whose value is the item List
     * in the default branch.
     */
    public final Object payload;

    /**
     * Builds the default-branch form: the column's modifier, the state holding the list it
     * renders, and whether the last entry gets highlighted.
     */
    public ContentLambda14Other(Modifier content, MutableState payload, boolean showFlag) {
        this.kind = 4;
        this.content = content;
        this.payload = payload;
        this.showFlag = showFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1: {
                Composer composer2 = (Composer) obj;
                // Skips the body only when the mask's low two bits equal 2 and the composer allows
                // skipping. For example, mask 2 keeps the previous row, while mask 0 or 3 draws it
                // again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Alignment.Vertical alignmentVertical = Alignments.centerVertically;
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    // A row laid out from the start, with its children centred vertically.
                    MeasurePolicy columnMeasure = RowPolicies.measurePolicy(Arrangements.start, alignmentVertical, composer2, 48);
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositeKeyHash = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposeUtils.rememberModifierScoped(composer2, emptyModifier);
                    ComposeHelpers.companion.getClass();
                    Function0 compositionLocalDefaults = ComposeNodeSetters.nodeFactory;
                    // Each branch emits its node in the same order: start a reusable node, create
                    // it when inserting or else reuse the existing one, set measure policy,
                    // locals, key hash and modifier, emit children, then endNode.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(compositionLocalDefaults);
                    } else {
                        composer2.useNode();
                    }
                    Function2 hashSetter = ComposeNodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer2, hashSetter, columnMeasure);
                    Function2 hashSetter2 = ComposeNodeSetters.setLocalMap;
                    NodeUpdater.set(composer2, hashSetter2, currentCompositeKeyHash);
                    Function2 keyHashSetter = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so unchanged passes skip that setter.
                    if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), hashCode)) {
                        ComposerUtils.applyCompositeKeyHash(hashCode, composer2, hashCode, keyHashSetter);
                    }
                    Function2 hashSetter3 = ComposeNodeSetters.setModifier;
                    NodeUpdater.set(composer2, hashSetter3, modifier2);
                    // Each optional part sits in its own replace group, so toggling showFlag or
                    // the extras does not shift the slots of what follows.
                    composer2.startReplaceGroup(1263980354);
                    // The title text and its 6-wide gap appear only when showFlag is set and the
                    // entry is non-null.
                    if (this.showFlag) {
                        MirrorEntry mirrorEntry = (MirrorEntry) this.content;
                        if (mirrorEntry != null) {
                            TextStyle b = ((Typography) composer2.consume(TypographyLocal.key)).getBodyMedium();
                            long j2 = ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.key));
                            TextComposables.text(mirrorEntry.title, emptyModifier, j2, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, b,
                                    composer2, 0, 3120, 55288);
                            SharedUi.ColumnBox(composer2, UiCalls.width(emptyModifier, 6));
                        }
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(1263996364);
                    EntryExtras extras = (EntryExtras) this.payload;
                    // A null extras or a null extras.content skips both the extra content and its
                    // 4-wide gap.
                    if ((extras != null ? extras.content : null) != null) {
                        ExtraContent.show(extras.content, 0, composer2);
                        SharedUi.ColumnBox(composer2, UiCalls.width(emptyModifier, 4));
                    }
                    composer2.endReplaceGroup();
                    // The trailing right-arrow icon always draws, in onSurfaceVariant at half
                    // alpha, whatever the flags.
                    IconComposables.icon(AppIcons.getKeyboardArrowRightIcon(), null, null, Color2.copyWithAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorLocal.key)), 0.5f), composer2, 48, 4);
                    composer2.endNode();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // A box 72 wide with its child centred. It is emitted even when showFlag is
                    // off, leaving an empty fixed-width space.
                    Modifier s = UiCalls.width(Modifier.Companion, 72);
                    MeasurePolicy policy = BoxPolicies.measurePolicy(Alignments.center, false);
                    int hashCode3 = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositeKeyHash2 = composer4.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer4, s);
                    ComposeHelpers.companion.getClass();
                    Function0 factory = ComposeNodeSetters.nodeFactory;
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }
                    Function2 hashSetter4 = ComposeNodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer4, hashSetter4, policy);
                    Function2 hashSetter5 = ComposeNodeSetters.setLocalMap;
                    NodeUpdater.set(composer4, hashSetter5, currentCompositeKeyHash2);
                    Function2 keyHashSetter2 = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer4.getInserting() || !AppUtilsKt2.objectsEqual(composer4.rememberedValue(), hashCode3)) {
                        ComposerUtils.applyCompositeKeyHash(hashCode3, composer4, hashCode3, keyHashSetter2);
                    }
                    Function2 hashSetter6 = ComposeNodeSetters.setModifier;
                    NodeUpdater.set(composer4, hashSetter6, materialized);
                    composer4.startReplaceGroup(-545321252);
                    if (this.showFlag) {
                        // content and payload are cast to List here, so any other type in either
                        // throws ClassCastException.
                        ListOverlay.show((List) this.content, (List) this.payload, composer4, 0);
                    }
                    composer4.endReplaceGroup();
                    composer4.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // A column stacked from the top and aligned to the start, sized by the
                    // captured modifier.
                    MeasurePolicy measure = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer5, 0);
                    int hashCode4 = Long.hashCode(composer5.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositeKeyHash3 = composer5.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposeUtils.rememberModifierScoped(composer5, (Modifier) this.content);
                    ComposeHelpers.companion.getClass();
                    Function0 factory2 = ComposeNodeSetters.nodeFactory;
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(factory2);
                    } else {
                        composer5.useNode();
                    }
                    Function2 hashSetter7 = ComposeNodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer5, hashSetter7, measure);
                    Function2 hashSetter8 = ComposeNodeSetters.setLocalMap;
                    NodeUpdater.set(composer5, hashSetter8, currentCompositeKeyHash3);
                    Function2 keyHashSetter3 = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer5.getInserting() || !AppUtilsKt2.objectsEqual(composer5.rememberedValue(), hashCode4)) {
                        ComposerUtils.applyCompositeKeyHash(hashCode4, composer5, hashCode4, keyHashSetter3);
                    }
                    Function2 hashSetter9 = ComposeNodeSetters.setModifier;
                    NodeUpdater.set(composer5, hashSetter9, materialized2);
                    State valueHolder2 = (MutableState) this.payload;
                    // size is the last index. A three-item list gives 2, so only the third row can
                    // be highlighted. An empty list gives -1 and the loop never runs.
                    int size = ((List) valueHolder2.getValue()).size() - 1;
                    composer5.startReplaceGroup(697424298);
                    Iterator it = ((List) valueHolder2.getValue()).iterator();
                    int i2 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i3 = i2 + 1;
                        // The index is an int; if it wraps negative, throwIndexOverflow runs and
                        // the throw that follows stops any further row.
                        if (i2 < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        IdHolder idHolder = (IdHolder) next;
                        // The last item is wrapped with the highlight flag provided
                        if (this.showFlag && i2 == size) {
                            // The highlighted and plain rows use distinct group keys, so their
                            // slots stay apart when the list grows and a new item becomes last.
                            composer5.startReplaceGroup(-1454911527);
                            // Provides HighlightLocal as TRUE only inside this item's
                            // ItemRowLambda; rows outside it keep the surrounding value.
                            LocalProviders.provide(HighlightLocal.key.provides(Boolean.TRUE), ActionParser.composableLambda(298603731, new ItemRowLambda(idHolder, 1), composer5), composer5, 56);
                            composer5.endReplaceGroup();
                        } else {
                            composer5.startReplaceGroup(-1454717343);
                            // Plain rows, and every row when showFlag is false, render through
                            // ItemRows.row with a zero mask.
                            ItemRows.row(idHolder, composer5, 0);
                            composer5.endReplaceGroup();
                        }
                        i2 = i3;
                    }
                    // Closes the group opened before the loop, after every item has been emitted.
                    composer5.endReplaceGroup();
                    composer5.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
