/*
 * Lays out one chat entry inside a BoxWithConstraints scope. A full-width outer node holds a
 * spacer and a box capped at 80 percent of the scope's b(). The box carries a pointer handler and
 * contains a column with an optional row of leading and trailing items and, for non-blank text, a
 * row with the message content. After the column closes, a dropdown menu is emitted inside the
 * same box, open while widthState holds true. Each layout node is emitted the same way: start a
 * reusable node, create or reuse it, set measure policy, composition locals, key hash and
 * modifier, emit children, then endNode.
 */
package app.core;

import app.chat.ShapeFactory;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ChatSheetContent implements TripleFunction {
    public final lg0 dragState;
    public final ChatPart menuState;
    /**
     * Holds a Boolean. It is read as the menu's open flag and is also handed to the pointer
     * handler and to the menu content.
     */
    public final MutableState widthState;
    /**
     * Selects the styling of the text row: highlight colours, a drawn background and the extra
     * header button apply only when this is true.
     */
    public final boolean isFromUser;
    public final Function2 itemContent;
    public final Thunk header;
    public final Thunk footer;
    public final Thunk actions;
    public final Thunk body;
    public final Thunk overlay;

    public ChatSheetContent(ChatPart chatPart, lg0 dragState, MutableState mutableState2, Function2 function2, boolean z, Thunk thunk, Thunk thunk2, Thunk thunk3, Thunk thunk4, Thunk thunk5) {
        this.menuState = chatPart;
        this.dragState = dragState;
        this.widthState = mutableState2;
        this.itemContent = function2;
        this.isFromUser = z;
        this.header = thunk;
        this.footer = thunk2;
        this.actions = thunk3;
        this.body = thunk4;
        this.overlay = thunk5;
    }

    /**
     * Called with the scope, the composer and the caller's change flags. The scope's change is
     * recorded in bits 1 to 3. The whole body is skipped only when (i & 19) equals 18, with bits 1
     * and 4 set and force bit 0 clear, and the composer also reports that it is skipping.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        Cs boxWithConstraintsScope = (Cs) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(boxWithConstraintsScope, "$this$BoxWithConstraints");
        if ((iIntValue & 6) == 0) {
            i = iIntValue | (composer.changed(boxWithConstraintsScope) ? 4 : 2);
        } else {
            i = iIntValue;
        }
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Upper width limit for the content box is 80 percent of the scope's b(); a value of
            // 400 gives 320.
            float maxSize = boxWithConstraintsScope.b() * 0.8f;
            Modifier modifier2E = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The outer node fills the full width, and its measure policy is a cached value built
            // from AlignmentValues.base and LayoutTokens.spacing.
            MutableState mutableState3RememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.base, LayoutTokens.spacing, composer, 0);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentLayoutEntry = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifier2E);
            ComposeHelpers.defaults.getClass();
            Function0 composeNodeFactory = ComposeNodeKeys.create;
            composer.startReusableNode();
            // A node is created only while the composer is inserting new content. On recomposition
            // the existing node is reused and its properties are set again below.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            Function2 nn = ComposeNodeKeys.setPolicy;
            ComposeUpdater.set(composer, nn, mutableState3RememberCachedValue);
            Function2 nn2 = ComposeNodeKeys.setLocals;
            ComposeUpdater.set(composer, nn2, composerNodeCurrentLayoutEntry);
            Function2 nn3 = ComposeNodeKeys.setKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, so
            // unchanged nodes skip that update. The same check repeats for every node below.
            if (composer.getInserting() || !AppUtilsKt2.sameValue(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.applyKeyHash(iHashCode, composer, iHashCode, nn3);
            }
            Function2 nn4 = ComposeNodeKeys.setModifier;
            ComposeUpdater.set(composer, nn4, modifier2RememberModifierScoped);
            Spacers.spacer(composer, UiCalls.widthIn(Alignments.INSTANCE.expand(Modifier.Companion, true), 60, 0.0f, 2));
            Modifier modifier2U = UiCalls.widthIn(Modifier.Companion, 0.0f, maxSize, 1);
            ChatPart chatPart = this.menuState;
            composer.startReplaceGroup(512464594);
            lg0 dragState = this.dragState;
            boolean zChanged = composer.changedInstance(dragState);
            Object objRememberedValue = composer.rememberedValue();
            Object obj4 = ThemeDefaults2.EMPTY;
            MutableState mutableState2 = this.widthState;
            // The pointer handler, which captures dragState and widthState, is rebuilt only when
            // dragState changes identity.
            if (zChanged || objRememberedValue == obj4) {
                objRememberedValue = new PointerHandlerLambda(dragState, 1, mutableState2);
                composer.updateRememberedValue(objRememberedValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) objRememberedValue;
            composer.endReplaceGroup();
            Modifier modifier2Fillangle = SocketPlatformBoxes.withPointerHandler(modifier2U, chatPart.key, handler);
            // This box aligns by LayoutTokens.boxAlignment and becomes the parent of both the
            // content column and the menu.
            MeasurePolicy boxPolicy = CardFactory.boxMeasurePolicy(LayoutTokens.boxAlignment, false);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentLayoutEntry2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, modifier2Fillangle);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, nn, boxPolicy);
            ComposeUpdater.set(composer, nn2, composerNodeCurrentLayoutEntry2);
            if (composer.getInserting() || !AppUtilsKt2.sameValue(composer.rememberedValue(), Integer.valueOf(iHashCode2))) {
                ComposerUtils.applyKeyHash(iHashCode2, composer, iHashCode2, nn3);
            }
            ComposeUpdater.set(composer, nn4, modifier2RememberModifierScoped2);
            Cq alignment = LayoutTokens.columnAlignment;
            // The column spaces its children by 6 and aligns them by LayoutTokens.columnAlignment.
            BoxAlignment boxAlignmentA = ColumnPolicies.measurePolicy(AlignmentValues.gap(6), alignment, composer, 54);
            int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentLayoutEntry3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, nn, boxAlignmentA);
            ComposeUpdater.set(composer, nn2, composerNodeCurrentLayoutEntry3);
            if (composer.getInserting() || !AppUtilsKt2.sameValue(composer.rememberedValue(), Integer.valueOf(iHashCode3))) {
                ComposerUtils.applyKeyHash(iHashCode3, composer, iHashCode3, nn3);
            }
            ComposeUpdater.set(composer, nn4, modifier2RememberModifierScoped3);
            // The item row appears when either leading or trailing items exist. The replace group
            // is opened even when both are empty, so the group layout does not shift.
            boolean z = (chatPart.leadingItems.isEmpty() && chatPart.trailingItems.isEmpty()) ? false : true;
            composer.startReplaceGroup(725652864);
            if (z) {
                UiHelpers.itemsRow(chatPart.leadingItems, chatPart.trailingItems, chatPart.itemState, this.itemContent, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(725669754);
            // Whitespace-only text counts as blank, so it emits no text row and no button.
            if (!StringUtils.isBlank(chatPart.text)) {
                long j = Color2.of(composer).highlight;
                long j2 = Color2.of(composer).muted;
                Alignment.Vertical alignmentVertical = LayoutTokens.rowAlignment;
                MutableState mutableStateHolder = RememberHelper.rememberCachedValue(AlignmentValues.gap(6), alignmentVertical, composer, 54);
                int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCurrentLayoutEntry4 = composer.getCurrentCompositionLocalMap();
                Modifier modifier2RememberModifierScoped4 = ComposeUtils.rememberModifierScoped(composer, Modifier.Companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, nn, mutableStateHolder);
                ComposeUpdater.set(composer, nn2, composerNodeCurrentLayoutEntry4);
                if (composer.getInserting() || !AppUtilsKt2.sameValue(composer.rememberedValue(), Integer.valueOf(iHashCode4))) {
                    ComposerUtils.applyKeyHash(iHashCode4, composer, iHashCode4, nn3);
                }
                ComposeUpdater.set(composer, nn4, modifier2RememberModifierScoped4);
                composer.startReplaceGroup(-1989551370);
                boolean z2 = this.isFromUser;
                // For user entries the first colour is the theme highlight; otherwise it is
                // ColorLocal's textColor. The second colour is ColorValues.contrast for user
                // entries and the theme's muted colour otherwise.
                long j3 = z2 ? j : ((SettingsLambda2) composer.consume(ColorLocal.local)).textColor;
                composer.endReplaceGroup();
                long j4 = z2 ? ColorValues.contrast : j2;
                RoundShape roundShape = ShapeFactory.rounded(18);
                composer.startReplaceGroup(-1989541855);
                Modifier modifier2Pointer;
                // Only user entries get a drawBehind modifier. Its ColorLambda is remembered and
                // rebuilt when the highlight colour j changes.
                if (z2) {
                    composer.startReplaceGroup(-1989539911);
                    boolean zChanged2 = composer.changed(j);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == obj4) {
                        objRememberedValue2 = new ColorLambda(4, j);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    UnaryFunction rd = (UnaryFunction) objRememberedValue2;
                    composer.endReplaceGroup();
                    modifier2Pointer = androidx.compose.ui.draw.DrawModifierKt.drawBehind(Modifier.Companion, rd);
                } else {
                    modifier2Pointer = Modifier.Companion;
                }
                composer.endReplaceGroup();
                Thunk header = this.header;
                // HeaderContent receives the flag, header, chatPart, both colours, the rounded 18
                // shape and the background modifier, and is provided as this row's content.
                ContentProviders.provide(ComposableLambda3.create(1669111392, new HeaderContent(z2, header, chatPart, j4, roundShape, modifier2Pointer, j3), composer), composer, 6);
                composer.startReplaceGroup(-1989419535);
                // The small 44-sized button appears only for user entries with a non-null header,
                // and it receives that same header thunk.
                if (z2 && header != null) {
                    ButtonComposables.smallButton(header, UiCalls.size(Modifier.Companion, 44), false, null, null, ButtonContents.icon, composer, 196656, 28);
                }
                composer.endReplaceGroup();
                // Closes the text row. The next endNode closes the column, so the menu below is a
                // sibling of the column inside the box.
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Menu width is capped at the smaller of 220 and the screen width in dp; on a 200 dp
            // screen the cap is 200.
            float floatValue = Math.min(220, ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp);
            boolean booleanValue = ((Boolean) this.widthState.getValue()).booleanValue();
            // Packs two floats into one long: 0 in the upper 32 bits and 6 in the lower 32 bits.
            // The mask keeps the low half from spilling into the high half. The result is passed
            // as showMenu's fourth argument.
            long jFloatToRawIntBits = (Float.floatToRawIntBits(6) & 4294967295L) | ((long) Float.floatToRawIntBits(0) << 32);
            Modifier modifier2U3 = UiCalls.widthIn(Modifier.Companion, 0.0f, floatValue, 1);
            composer.startReplaceGroup(2115451107);
            Object objRememberedValue3 = composer.rememberedValue();
            MutableState mutableState22 = this.widthState;
            // The StateLambda over widthState is created once, with no change key.
            if (objRememberedValue3 == obj4) {
                objRememberedValue3 = new StateLambda(mutableState22, 4);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Thunk pd = (Thunk) objRememberedValue3;
            composer.endReplaceGroup();
            // The menu is open while widthState holds true. MenuContent receives the footer,
            // actions, body and overlay thunks plus widthState itself.
            ConnectorUi.showMenu(booleanValue, pd, modifier2U3, jFloatToRawIntBits, null, null, null, 0L, 0.0f, 0.0f, null, floatValue, true, ComposableLambda3.create(-55452290, new MenuContent(this.footer, this.actions, this.body, this.overlay, mutableState22, 4), composer), composer, 3120, 3456, 2032);
            // These two endNode calls close the box and then the outer node, matching the first
            // two startReusableNode calls.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
