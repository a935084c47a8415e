/*
 * Provides two Compose content lambdas for a change-confirmation dialog; mode picks one when
 * invoke runs with the Composer and the change flags. Mode 0 emits the title text, built from the
 * params' title or from the size of the changes list. Any other mode emits a column node that
 * holds an optional caption from the params and a lazy column. The lazy column's item builder is a
 * LambdaDispatcher over the same changes list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.Modifier;
import app.core.MaterialTypographyLocal;
import app.core.ComposeUiNodeSetters;
import kotlin.jvm.functions.Function2;
import com.priviren.app.compose.UiStyles;
import app.core.ModifierCalls;
import app.core.Ll0;
import app.core.MM;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.core.ColorSchemeLocal;
import app.core.a1;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.ColumnPolicies;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.Arrangement;
import app.core.LazyLists;
import kotlin.Unit;
import app.core.ArrangementValues;
import app.core.ComposerAndNavCalls;

public final class ConfirmChangeContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 gives the title, and any other value gives the body.
     */
    public final int mode;
    public final ConfirmDialogParams state;
    /**
     * Snapshot list that feeds both the title count and the lazy list, so reading it during
     * composition lets edits to it trigger recomposition.
     */
    public final SnapshotStateList changes;

    public ConfirmChangeContent(ConfirmDialogParams confirmDialogParams, SnapshotStateList changeList, int mode) {
        this.mode = mode;
        this.state = confirmDialogParams;
        this.changes = changeList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports that it may skip; in every other case the content is composed.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ConfirmDialogParams confirmDialogParams = this.state;
                    String str2 = confirmDialogParams.title;
                    // An explicit title wins. Otherwise more than one change gives a counted title
                    // (3 changes put the count 3 between "Confirm " and " changes"), and one or
                    // zero changes give the singular text.
                    if (str2 != null) {
                        str = str2;
                    } else if (this.changes.size() > 1) {
                        str = FormatUtils.surround(this.changes.size(), "Confirm ", " changes");
                    } else {
                        str = "Confirm change";
                    }
                    UiText.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    MeasurePolicy columnMeasure = ColumnPolicies.columnMeasurePolicy(ArrangementValues.c, a1.y, composer2, 0);
                    // The composite key hash, the locals and the modifier are gathered before the
                    // node starts, so they can be written to it as properties.
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierCalls.D(composer2, emptyModifier);
                    Function0 nodeFactory = ComposeUiNodeSetters.b;
                    // Opens a layout node by hand: a new node is created while inserting,
                    // otherwise the existing one is reused. The endNode call below must close it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerAndNavCalls.O(composer2, ComposeUiNodeSetters.f, columnMeasure);
                    ComposerAndNavCalls.O(composer2, ComposeUiNodeSetters.e, localMap);
                    Function2 nodeSetter = ComposeUiNodeSetters.g;
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, which avoids redundant writes on recomposition.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        ComposerUtils.applyKeyHash(keyHash, composer2, keyHash, nodeSetter);
                    }
                    ComposerAndNavCalls.O(composer2, ComposeUiNodeSetters.d, modifier);
                    // A replace group gives the optional caption its own slot range, so whether it
                    // is present does not shift the slots of the list that follows.
                    composer2.startReplaceGroup(2075308204);
                    ConfirmDialogParams confirmDialogParams2 = this.state;
                    String str3 = confirmDialogParams2.caption;
                    // The caption is shown in monospace above the list, only when present.
                    if (str3 != null && str3.length() != 0) {
                        TextStyle bodySmall = ((Typography) composer2.consume(MaterialTypographyLocal.a_4)).getBodySmall();
                        TextStyle mCaption = UiStyles.copyTextStyle(bodySmall, 0L, 0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183);
                        ColorScheme colorScheme = (ColorScheme) composer2.consume(ColorSchemeLocal.a_4);
                        long j2 = ColorRoles.onSurfaceVariant(colorScheme);
                        Modifier mCaptionModifier = UiCalls.padding(emptyModifier, 0.0f, 0.0f, 0.0f, 8, 7);
                        UiText.Text(confirmDialogParams2.caption, mCaptionModifier, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, mCaption, composer2, 48, 0, 65528);
                    }
                    composer2.endReplaceGroup();
                    Modifier mCaptionModifier2 = UiCalls.heightIn(emptyModifier, 0.0f, 320, 1);
                    Arrangement.HorizontalOrVertical rowArrangement = ArrangementValues.g(8);
                    composer2.startReplaceGroup(2075327057);
                    SnapshotStateList changeList = this.changes;
                    // The item builder is rebuilt only when the list instance has changed or the
                    // slot holds MM.a. Otherwise the remembered function is reused, so the lazy
                    // column receives the same lambda.
                    boolean changed = composer2.changed(changeList);
                    Object cachedList = composer2.rememberedValue();
                    if (changed || cachedList == MM.a) {
                        cachedList = new LambdaDispatcher(14, changeList);
                        composer2.updateRememberedValue(cachedList);
                    }
                    Function1 unaryFunction = (Function1) cachedList;
                    composer2.endReplaceGroup();
                    LazyLists.lazyColumn(mCaptionModifier2, null, null, false, rowArrangement, null, null, false, null, unaryFunction, composer2, 24582, 494);
                    // Closes the node opened by startReusableNode; this branch must reach this
                    // call before it returns.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
