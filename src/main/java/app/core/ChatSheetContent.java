package app.core;

import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Lays out, inside BoxWithConstraints, a column with an optional item row, an optional text bubble
 * with its header, and a popup menu.
 */
public final class ChatSheetContent implements TripleFunction {
    public final lg0 dragState;
    public final ChatPart menuState;
    public final MutableState2 widthState;
    public final boolean isFromUser;
    public final Td0 itemContent;
    public final Thunk header;
    public final Thunk footer;
    public final Thunk actions;
    public final Thunk body;
    public final Thunk overlay;

    public ChatSheetContent(ChatPart chatPart, lg0 dragState, MutableState2 mutableState2, Td0 function2, boolean z, Thunk thunk, Thunk thunk2, Thunk thunk3, Thunk thunk4, Thunk thunk5) {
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

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        Cs boxWithConstraintsScope = (Cs) obj;
        SM composer = (SM) obj2;
        int iIntValue = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // If bits 2 and 4 are clear, one is set from composer.f(scope): 4 when true, 2 when false.
        if ((iIntValue & 6) == 0) {
            i = iIntValue | (composer.f(boxWithConstraintsScope) ? 4 : 2);
        } else {
            i = iIntValue;
        }
        // 19 = 16+2+1. Work is skipped only when those bits equal 18 and composer.D() is true.
        if ((i & 19) == 18 && composer.D()) {
            composer.U();
        } else {
            // The bubble is capped at 80% of the value from b(); for example, 500 gives 400.
            float maxSize = boxWithConstraintsScope.b() * 0.8f;
            Modifier2 modifier2E = androidx.compose.foundation.layout.c.e(EmptyModifier.INSTANCE, 1.0f);
            MutableState3 mutableState3RememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.base, LayoutTokens.spacing, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            ComposerNode composerNodeCurrentLayoutEntry = composer.l();
            Modifier2 modifier2RememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifier2E);
            ComposeHelpers.defaults.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeNodeKeys.create;
            composer.e0();
            if (composer.S) {
                composer.k(composeNodeFactory);
            } else {
                composer.o0();
            }
            NodeSetter nn = ComposeNodeKeys.setPolicy;
            ComposeUpdater.set(composer, nn, mutableState3RememberCachedValue);
            NodeSetter nn2 = ComposeNodeKeys.setLocals;
            ComposeUpdater.set(composer, nn2, composerNodeCurrentLayoutEntry);
            NodeSetter nn3 = ComposeNodeKeys.setKeyHash;
            // The key hash is written when S is set or the stored value differs from it. The same
            // node pattern repeats for the box, column and row below.
            if (composer.S || !AppUtilsKt2.sameValue(composer.O(), Integer.valueOf(iHashCode))) {
                ComposerUtils.applyKeyHash(iHashCode, composer, iHashCode, nn3);
            }
            NodeSetter nn4 = ComposeNodeKeys.setModifier;
            ComposeUpdater.set(composer, nn4, modifier2RememberModifierScoped);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.u(Alignments.INSTANCE.expand(EmptyModifier.INSTANCE, true), 60, 0.0f, 2));
            Modifier2 modifier2U = androidx.compose.foundation.layout.c.u(EmptyModifier.INSTANCE, 0.0f, maxSize, 1);
            ChatPart chatPart = this.menuState;
            composer.a0(512464594);
            lg0 dragState = this.dragState;
            boolean zChanged = composer.h(dragState);
            Object objRememberedValue = composer.O();
            Object obj4 = ThemeDefaults2.EMPTY;
            MutableState2 mutableState2 = this.widthState;
            // The pointer handler is rebuilt only when composer.h(dragState) is true or nothing is
            // stored, so it keeps the widthState it was built with.
            if (zChanged || objRememberedValue == obj4) {
                objRememberedValue = new PointerHandlerLambda(dragState, 1, mutableState2);
                composer.l0(objRememberedValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) objRememberedValue;
            composer.p(false);
            Modifier2 modifier2Fillangle = SocketPlatformBoxes.withPointerHandler(modifier2U, chatPart.key, handler);
            LayoutPolicy boxPolicy = CardFactory.boxMeasurePolicy(LayoutTokens.boxAlignment, false);
            int iHashCode2 = Long.hashCode(composer.T);
            ComposerNode composerNodeCurrentLayoutEntry2 = composer.l();
            Modifier2 modifier2RememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, modifier2Fillangle);
            composer.e0();
            if (composer.S) {
                composer.k(composeNodeFactory);
            } else {
                composer.o0();
            }
            ComposeUpdater.set(composer, nn, boxPolicy);
            ComposeUpdater.set(composer, nn2, composerNodeCurrentLayoutEntry2);
            if (composer.S || !AppUtilsKt2.sameValue(composer.O(), Integer.valueOf(iHashCode2))) {
                ComposerUtils.applyKeyHash(iHashCode2, composer, iHashCode2, nn3);
            }
            ComposeUpdater.set(composer, nn4, modifier2RememberModifierScoped2);
            Cq alignment = LayoutTokens.columnAlignment;
            BoxAlignment boxAlignmentA = ColumnPolicies.measurePolicy(AlignmentValues.gap(6), alignment, composer, 54);
            int iHashCode3 = Long.hashCode(composer.T);
            ComposerNode composerNodeCurrentLayoutEntry3 = composer.l();
            Modifier2 modifier2RememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, EmptyModifier.INSTANCE);
            composer.e0();
            if (composer.S) {
                composer.k(composeNodeFactory);
            } else {
                composer.o0();
            }
            ComposeUpdater.set(composer, nn, boxAlignmentA);
            ComposeUpdater.set(composer, nn2, composerNodeCurrentLayoutEntry3);
            if (composer.S || !AppUtilsKt2.sameValue(composer.O(), Integer.valueOf(iHashCode3))) {
                ComposerUtils.applyKeyHash(iHashCode3, composer, iHashCode3, nn3);
            }
            ComposeUpdater.set(composer, nn4, modifier2RememberModifierScoped3);
            // The item row is drawn only when leadingItems or trailingItems is non-empty.
            boolean z = (chatPart.leadingItems.isEmpty() && chatPart.trailingItems.isEmpty()) ? false : true;
            composer.a0(725652864);
            if (z) {
                UiHelpers.itemsRow(chatPart.leadingItems, chatPart.trailingItems, chatPart.itemState, this.itemContent, composer, 0);
            }
            composer.p(false);
            composer.a0(725669754);
            // The bubble row is drawn only for non-blank text.
            if (!StringUtils.isBlank(chatPart.text)) {
                long j = Color2.of(composer).highlight;
                long j2 = Color2.of(composer).muted;
                AlignmentVertical alignmentVertical = LayoutTokens.rowAlignment;
                MutableState3 mutableStateHolder = RememberHelper.rememberCachedValue(AlignmentValues.gap(6), alignmentVertical, composer, 54);
                int iHashCode4 = Long.hashCode(composer.T);
                ComposerNode composerNodeCurrentLayoutEntry4 = composer.l();
                Modifier2 modifier2RememberModifierScoped4 = ComposeUtils.rememberModifierScoped(composer, EmptyModifier.INSTANCE);
                composer.e0();
                if (composer.S) {
                    composer.k(composeNodeFactory);
                } else {
                    composer.o0();
                }
                ComposeUpdater.set(composer, nn, mutableStateHolder);
                ComposeUpdater.set(composer, nn2, composerNodeCurrentLayoutEntry4);
                if (composer.S || !AppUtilsKt2.sameValue(composer.O(), Integer.valueOf(iHashCode4))) {
                    ComposerUtils.applyKeyHash(iHashCode4, composer, iHashCode4, nn3);
                }
                ComposeUpdater.set(composer, nn4, modifier2RememberModifierScoped4);
                composer.a0(-1989551370);
                boolean z2 = this.isFromUser;
                // User messages use highlight and ColorValues.contrast. Other messages use the
                // local textColor and muted.
                long j3 = z2 ? j : ((SettingsLambda2) composer.j(ColorLocal.local)).textColor;
                composer.p(false);
                long j4 = z2 ? ColorValues.contrast : j2;
                RoundShape roundShape = ShapeFactory.rounded(18);
                composer.a0(-1989541855);
                Modifier2 modifier2Pointer;
                // Only user messages get the drawing modifier, and its ColorLambda is rebuilt when
                // composer.e(j) is true.
                if (z2) {
                    composer.a0(-1989539911);
                    boolean zChanged2 = composer.e(j);
                    Object objRememberedValue2 = composer.O();
                    if (zChanged2 || objRememberedValue2 == obj4) {
                        objRememberedValue2 = new ColorLambda(4, j);
                        composer.l0(objRememberedValue2);
                    }
                    UnaryFunction rd = (UnaryFunction) objRememberedValue2;
                    composer.p(false);
                    modifier2Pointer = androidx.compose.ui.draw.a_2.a(EmptyModifier.INSTANCE, rd);
                } else {
                    modifier2Pointer = EmptyModifier.INSTANCE;
                }
                composer.p(false);
                Thunk header = this.header;
                ContentProviders.provide(ComposableLambda3.create(1669111392, new HeaderContent(z2, header, chatPart, j4, roundShape, modifier2Pointer, j3), composer), composer, 6);
                composer.a0(-1989419535);
                // The 44-size button appears only for user messages that have a non-null header.
                if (z2 && header != null) {
                    ButtonComposables.smallButton(header, androidx.compose.foundation.layout.c.o(EmptyModifier.INSTANCE, 44), false, null, null, ButtonContents.icon, composer, 196656, 28);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            // The menu width is the smaller of 220 and the screen width in dp; for example, a 180
            // dp screen gives 180.
            float floatValue = Math.min(220, ((Configuration) composer.j(AndroidCompositionLocals_androidKt.a_4)).screenWidthDp);
            boolean booleanValue = ((Boolean) this.widthState.getValue()).booleanValue();
            // Packs two floats into one long: the bits of 0f in the high half and the bits of 6f
            // in the low half. The mask keeps the low float's sign bit from spreading into the
            // high half.
            long jFloatToRawIntBits = (Float.floatToRawIntBits(6) & 4294967295L) | ((long) Float.floatToRawIntBits(0) << 32);
            Modifier2 modifier2U3 = androidx.compose.foundation.layout.c.u(EmptyModifier.INSTANCE, 0.0f, floatValue, 1);
            composer.a0(2115451107);
            Object objRememberedValue3 = composer.O();
            MutableState2 mutableState22 = this.widthState;
            // StateLambda is created once and captures the same widthState read just above.
            if (objRememberedValue3 == obj4) {
                objRememberedValue3 = new StateLambda(mutableState22, 4);
                composer.l0(objRememberedValue3);
            }
            Thunk pd = (Thunk) objRememberedValue3;
            composer.p(false);
            // The menu's visibility follows the Boolean held in widthState at this pass.
            ConnectorUi.showMenu(booleanValue, pd, modifier2U3, jFloatToRawIntBits, null, null, null, 0L, 0.0f, 0.0f, null, floatValue, true, ComposableLambda3.create(-55452290, new MenuContent(this.footer, this.actions, this.body, this.overlay, mutableState22, 4), composer), composer, 3120, 3456, 2032);
            composer.p(true);
            composer.p(true);
        }
        return uG1.a;
    }
}
