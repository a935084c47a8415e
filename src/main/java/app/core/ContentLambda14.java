/*
 * Compose content lambda that takes a Composer and an int of change flags, and draws one of two
 * bodies picked by the kind set in the constructor. Kind 0 draws a settings content card. The card
 * is on only when MirrorManager.useCustomFlags holds TRUE for the stored UiCallback, and a
 * remembered CustomFlagToggle handles changes. Kind 2 draws a new-connection dialog whose action
 * and body slots are composable lambdas built from the stored Thunk, flag and MutableState. Since
 * content and payload are typed Object, the constructor used fixes which runtime types invoke
 * later casts them to.
 */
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

public final class ContentLambda14 implements Function2 {
    // Selects which composable body invoke() renders
    public final int kind;
    /**
     * Holds a UiCallback for kind 0 or a Thunk for kind 2; invoke casts it to the type its kind
     * expects.
     */
    public final Object content;
    public final boolean showFlag;
    /**
     * Holds a Context for kind 0 or a MutableState for kind 2, cast in invoke to match.
     */
    public final Object payload;

    public ContentLambda14(Thunk content, boolean showFlag, MutableState payload) {
        this.kind = 2;
        this.content = content;
        this.showFlag = showFlag;
        this.payload = payload;
    }

    public ContentLambda14(UiCallback content, Context payload, boolean showFlag) {
        this.kind = 0;
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        this.content = content;
        this.payload = payload;
        this.showFlag = showFlag;
    }

    /**
     * General constructor whose caller chooses the kind directly; any kind other than 0 or 2 makes
     * invoke throw.
     */
    public ContentLambda14(boolean b, Object content, Object payload, int i) {
        this.kind = i;
        this.showFlag = b;
        this.content = content;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the flags equal 2 when no argument changed; for example
                // flags 6 (binary 110) give 2, and if the composer may skip, the whole group is
                // skipped.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MirrorManager mirrorManager = MirrorManager.INSTANCE;
                    SnapshotStateMap useCustomFlags = MirrorManager.useCustomFlags;
                    UiCallback uiCallback = (UiCallback) this.content;
                    // A missing key and a FALSE entry both give false, so only an explicit TRUE
                    // entry turns the card on.
                    boolean booleanValue = AppUtilsKt2.objectsEqual(useCustomFlags.get(uiCallback), Boolean.TRUE);
                    Context context = (Context) this.payload;
                    composer.startReplaceGroup(-1563054516);
                    // Non-short-circuit OR makes every changed check run, so each input records
                    // its slot even when an earlier one already reports a change.
                    boolean h = composer.changedInstance(mirrorManager) | composer.changedInstance(context) | composer.changed(uiCallback);
                    Object remembered = composer.rememberedValue();
                    // The toggle is rebuilt when an input changed or when the slot still holds the
                    // sentinel, which means nothing was remembered yet.
                    if (h || remembered == ThemeDefaults2.defaultSpacing) {
                        remembered = new CustomFlagToggle(context, uiCallback);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryFunction unaryFunction = (UnaryFunction) remembered;
                    composer.endReplaceGroup();
                    SettingsWidgets.ContentCard(booleanValue, unaryFunction, null, this.showFlag, null, composer, 0, 20);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    boolean z = this.showFlag;
                    // The action and body are wrapped as composable lambdas under fixed keys, so
                    // the dialog can recompose them on their own.
                    AlertDialogFactory.NewConnectionDialog(DialogConfig.DEFAULT, null, ActionParser.composableLambda(1066029896, new DialogActionLambda((Thunk) this.content, 4), composer3), ActionParser.composableLambda(-1135265729, new DialogBodyLambda(z, (MutableState) this.payload, 0), composer3), 0.0f, null, null, composer3, 3462, 242);
                }
                return Unit.INSTANCE;
            }
            // An unsupported kind fails here at composition time with the kind in the message.
            default:
                // Kinds 1, 3 and the default body (kind 4) wait in ContentLambda14Other.java (built by no file).
                throw new IllegalStateException("ContentLambda14 kind " + this.kind);
        }
    }
}
