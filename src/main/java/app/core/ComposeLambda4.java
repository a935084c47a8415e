/*
 * Packs six Compose content bodies into one Function2 that takes a Composer and a Number of
 * changed flags; kind picks the body, and payload and index feed it. Kind 0 calls ButtonCalls.f
 * with a click handler over a SnapshotStateList and a text label. Kind 1 emits a layout node
 * holding a ConnectorEntity's status text. Kinds 2 to 4 emit one item found through an interval
 * lookup, and any other kind emits a title for a question batch. Every body returns Unit and
 * either emits content or calls skipToGroupEnd, so its start and end group calls must stay
 * balanced.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ComposeLambda4 implements Function2 {
    public final int kind;
    /**
     * Cast to a different type per kind: SnapshotStateList for 0, ConnectorEntity for 1, lq0, Lr0
     * and vO0 for 2 to 4, and QuestionBatch for the rest; a mismatched payload throws
     * ClassCastException when invoked.
     */
    public final Object payload;
    /**
     * For kind 0 it picks the label text, for kind 1 it goes to ListFactory2.render, for kinds 2
     * to 4 it is the list position, and otherwise it is the question count.
     */
    public final int index;

    public ComposeLambda4(int index, int kind, Object payload) {
        this.kind = kind;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Stores a gr0 as payload; the argument order differs from the first constructor, so check it
     * at each call site.
     */
    public ComposeLambda4(gr0 content, int index, int kind) {
        this.kind = kind;
        this.payload = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The low two bits of changed equal 2 when the inputs are known to be unchanged;
                // only then, and only if the composer is skipping, is the body skipped.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String str = this.index == 0 ? "Reject All" : "Apply";
                    composer.startReplaceGroup(106867607);
                    SnapshotStateList changeList = (SnapshotStateList) this.payload;
                    boolean listChanged = composer.changed(changeList);
                    Object remembered = composer.rememberedValue();
                    // The handler is rebuilt when composer.changed reports the list as changed or
                    // when the remembered slot holds MM.a; otherwise the stored one is reused, so
                    // the click lambda keeps its identity across recompositions.
                    if (listChanged || remembered == MM.a) {
                        remembered = new ChangeListHandler(changeList, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The third argument is true only while the list has entries, so an empty list
                    // passes false.
                    ButtonCalls.f(onClick, null, !changeList.isEmpty(), null, null, null, null, null, null, LambdasAndShapes.d0(-318527608, new TextButtonContent(str, 3), composer), composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Alignment.Vertical alignment = a1.w;
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = RowPolicies.a(ArrangementValues.a, alignment, composer2, 48);
                    int compoundKey = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierCalls.D(composer2, modifier);
                    ComposeUiNodeCompanion.k.getClass();
                    Function0 factory = ComposeUiNodeSetters.b;
                    // Opens the node that endNode closes at the end of this branch; everything
                    // emitted in between is nested under it.
                    composer2.startReusableNode();
                    // S chooses k(factory) or o0(), and the ComposeUiNodeSetters setters below then run in the same
                    // order either way.
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerAndNavCalls.O(composer2, ComposeUiNodeSetters.f, measurePolicy);
                    ComposerAndNavCalls.O(composer2, ComposeUiNodeSetters.e, localMap);
                    Function2 setter = ComposeUiNodeSetters.g;
                    // The compound key is written only when inserting or when the remembered value
                    // differs, which skips the setter on an unchanged recomposition.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKey)) {
                        ComposeAndTextHelpers.r(compoundKey, composer2, compoundKey, setter);
                    }
                    ComposerAndNavCalls.O(composer2, ComposeUiNodeSetters.d, materialized);
                    // Content runs in this order: ListFactory2 output, then a spacer built with
                    // UiCalls.width and 8, then the status text.
                    ListFactory2.render(this.index, 0, composer2);
                    Spacers.spacer(composer2, UiCalls.width(modifier, 8));
                    ConnectorEntity connector = (ConnectorEntity) this.payload;
                    String label = ConnectorUi.statusLabel(connector.getStatus(), composer2);
                    TextStyle textStyle = ((Typography) composer2.consume(MaterialTypographyLocal.a_4)).getLabelSmall();
                    String status = connector.getStatus();
                    Ll0.x(status, "status");
                    composer2.startReplaceGroup(-1448080992);
                    long color;
                    // Each colour branch has its own replace-group key, so a change of status
                    // between active, needs_auth and anything else swaps groups instead of mixing
                    // slot contents; any other status, including an empty one, gets
                    // onSurfaceVariant.
                    if (status.equals("active")) {
                        composer2.startReplaceGroup(-668533811);
                        color = ColorRoles.primary((ColorScheme) composer2.consume(ColorSchemeLocal.a_4));
                        composer2.endReplaceGroup();
                    } else if (status.equals("needs_auth")) {
                        composer2.startReplaceGroup(-668532085);
                        color = ColorRoles.error((ColorScheme) composer2.consume(ColorSchemeLocal.a_4));
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-668530666);
                        color = ColorRoles.onSurfaceVariant((ColorScheme) composer2.consume(ColorSchemeLocal.a_4));
                        composer2.endReplaceGroup();
                    }
                    composer2.endReplaceGroup();
                    UiText.Text(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65530);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                int flags = ((Number) changed).intValue();
                if (composer3.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Finds the interval holding this position and turns the global position into
                    // one local to it: with interval.a_4 at 10 and index 13, localIndex is 3.
                    mH intervals = ((lq0) this.payload).b.i;
                    int position = this.index;
                    Cl0 interval = intervals.b(position);
                    int localIndex = position - interval.a_4;
                    ((iq0) interval.c).d.h(nq0.a, localIndex, composer3, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObject;
                int flags3 = ((Number) changed).intValue();
                if (composer4.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    // Works like kind 2, but the item lambda also receives content.c, and the
                    // local index is boxed into an Integer.
                    Lr0 content = (Lr0) this.payload;
                    mH intervals3 = content.b.h;
                    int position3 = this.index;
                    Cl0 interval3 = intervals3.b(position3);
                    int localIndex3 = position3 - interval3.a_4;
                    ComposableLambdaImpl itemContent = ((Ir0) interval3.c).c;
                    itemContent.h(content.c, Integer.valueOf(localIndex3), composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObject;
                int flags4 = ((Number) changed).intValue();
                if (composer5.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    // Does the same lookup as kind 2 against vO0's intervals, with yO0.a passed as
                    // the first argument to the item's lambda.
                    mH intervals4 = ((vO0) this.payload).b.h;
                    int position4 = this.index;
                    Cl0 interval4 = intervals4.b(position4);
                    int localIndex4 = position4 - interval4.a_4;
                    pO0 item = (pO0) interval4.c;
                    yO0 itemScope = yO0.a;
                    item.b.h(itemScope, Integer.valueOf(localIndex4), composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    String title = "";
                    int count = this.index;
                    // A count of 1 takes the first question's title, so questions must then be
                    // non-empty, because CollectionsKt.first throws on an empty list.
                    if (count == 1) {
                        title = ((QuestionPrompt) CollectionsKt.first(((QuestionBatch) this.payload).questions)).title;
                    }
                    // A count above 1 always uses the multi-question string; otherwise the default
                    // string replaces the title when fm1.Z0 accepts it.
                    if (count > 1) {
                        title = StringBuilders.groupedString(composer6, -893388311, R.string.question_dialog_title_multi, composer6, false);
                    } else if (fm1.Z0(title)) {
                        title = StringBuilders.groupedString(composer6, -893385333, R.string.question_dialog_title_default, composer6, false);
                    } else {
                        // An empty group with its own key keeps the group structure parallel to
                        // the two string branches when the single title is kept.
                        composer6.startReplaceGroup(-893382725);
                        composer6.endReplaceGroup();
                    }
                    UiText.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
