package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import app.core.E50;
import app.core.HM;
import app.core.IL;
import app.core.IM;
import app.core.Iv;
import app.core.JH;
import app.core.KO0;
import app.core.Ll0;
import app.core.MM;
import app.core.NG0;
import app.core.Pd0;
import app.core.Q60;
import app.core.RH;
import app.core.Rd0;
import app.core.SM;
import app.core.TQ1;
import app.core.Td0;
import app.core.Uy0;
import app.core.WG;
import app.core.a1;
import app.core.cJ0;
import app.core.cR0;
import app.core.eI1;
import app.core.eN;
import app.core.iV;
import app.core.ks;
import app.core.nI0;
import app.core.pJ;
import app.core.tE0;
import app.core.uG1;
import app.core.vZ;
import app.core.wE0;
import app.core.xJ0;
import app.core.xs;
import app.core.yI0;
import app.core.z50;
import app.core.zk1;

/**
 * A full-size pager over the items, with two overlays that show and hide together through
 * controlsVisible. The first overlay uses onMessageClick, and the second shows details of the
 * current item.
 */
public final class MessageListContent implements Td0 {
    public final int selectedIndex;
    public final List messages;
    public final Pd0 onMessageClick;
    public final Context context;
    public final iV colors;

    public MessageListContent(int selectedIndex, List messages, Pd0 onMessageClick, Context context, iV colors) {
        this.selectedIndex = selectedIndex;
        this.messages = messages;
        this.onMessageClick = onMessageClick;
        this.context = context;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        SM composer = (SM)composerObject;
        // When the low flag bits equal 2 and the composer allows skipping, the whole body is
        // skipped.
        if((((Number)flagsObject).intValue() & 3) == 2 && composer.D()) {
            composer.U();
        }
        else {
            ViewParent parent = ((View)composer.j(AndroidCompositionLocals_androidKt.f)).getParent();
            // Null when the view's parent is not a ViewGroup. The effect is rebuilt whenever the
            // parent changes.
            ViewGroup viewGroup = parent instanceof ViewGroup ? ((ViewGroup)parent) : null;
            composer.a0(1945424204);
            boolean viewGroupChanged = composer.h(viewGroup);
            Object parentEffect = composer.O();
            WG empty = MM.a;
            if(viewGroupChanged || parentEffect == empty) {
                parentEffect = new LambdaDispatcher(25, viewGroup);
                composer.l0(parentEffect);
            }
            Rd0 effect = (Rd0)parentEffect;
            composer.p(false);
            TQ1.h(viewGroup, effect, composer);
            List list = this.messages;
            // An empty list gives lastIndex -1. The bounds passed to yI0.K are then inverted, and
            // list.get(0) below would fail, so the list must not be empty.
            int lastIndex = list.size() - 1;
            int initialPage = yI0.K(this.selectedIndex, 0, lastIndex);
            composer.a0(1945456750);
            boolean listChanged = composer.h(list);
            Object pageCountValue = composer.O();
            if(listChanged || pageCountValue == empty) {
                pageCountValue = new SerializerLookup(1, list);
                composer.l0(pageCountValue);
            }
            Pd0 pageCount = (Pd0)pageCountValue;
            composer.p(false);
            float pagerDefault = KO0.a_4;
            Object[] inputs = new Object[0];
            eI1 saver = vZ.I;
            // The stored factory is replaced when initialPage or pageCount changes. The first page
            // is bounded by selectedIndex through yI0.K.
            boolean stateChanged = composer.d(initialPage) | composer.c(0.0f) | composer.f(pageCount);
            Object stateFactory = composer.O();
            if(stateChanged || stateFactory == empty) {
                stateFactory = (Pd0)() -> new vZ(initialPage, 0.0f, pageCount);
                composer.l0(stateFactory);
            }
            vZ listState = (vZ)cJ0.Z(inputs, saver, (Pd0)stateFactory, composer, 0);
            // The current pageCount is set on every composition, not only when the state is first
            // created.
            listState.H.setValue(pageCount);
            composer.a0(1945458433);
            Object visibleValue = composer.O();
            // Remembered once with no keys, starting true, so visibility survives changes to the
            // list.
            if(visibleValue == empty) {
                visibleValue = cJ0.R(Boolean.TRUE);
                composer.l0(visibleValue);
            }
            NG0 controlsVisible = (NG0)visibleValue;
            composer.p(false);
            tE0 modifierCompanion = tE0.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            wE0 background = androidx.compose.foundation.a_2.b(fillMaxSize, RH.b, ks.e);
            Uy0 measurePolicy = xs.d(a1.g, false);
            int hash = Long.hashCode(composer.T);
            cR0 localMap = composer.l();
            wE0 materialized = Iv.D(composer, background);
            IM.k.getClass();
            eN factory = HM.b;
            composer.e0();
            if(composer.S) {
                composer.k(factory);
            }
            else {
                composer.o0();
            }
            xJ0.O(composer, HM.f, measurePolicy);
            xJ0.O(composer, HM.e, localMap);
            IL setHash = HM.g;
            // The composite key hash is written only while inserting or when the stored value
            // differs.
            if(composer.S || !Ll0.q(composer.O(), hash)) {
                Outlines.applyCompositeKeyHash(hash, composer, hash, setHash);
            }
            xJ0.O(composer, HM.d, materialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a_4;
            pJ pageContent = ks.d0(402821111, new PageContent(list, controlsVisible, 3), composer);
            zk1 visibleState = controlsVisible;
            nI0.d(0.0f, 0, 48, 24576, null, pageContent, composer, listState, null, null, fillMaxSize, null, null, null, null, null, false, false);
            boolean visible = (boolean)(((Boolean)visibleState.getValue()));
            E50 enter = z50.d(null, 0.0f, 3);
            Q60 exit = z50.e(null, 3);
            // Both overlays read the same visibility and use matching enter and exit builders.
            androidx.compose.animation.b.e(visible, boxScope.a(modifierCompanion, a1.o), enter, exit, null,
                    ks.d0(-1270180992, new ComposeScreenContent(this.onMessageClick, 1), composer), composer, 200064, 16);
            ImageGalleryItem found = (ImageGalleryItem)JH.R0(listState.k(), list);
            // Falls back to the first item when JH.R0 returns null for the current page.
            ImageGalleryItem currentItem = found == null ? (ImageGalleryItem)list.get(0) : found;
            boolean visible1 = (boolean)(((Boolean)visibleState.getValue()));
            E50 enter1 = z50.d(null, 0.0f, 3);
            Q60 exit1 = z50.e(null, 3);
            androidx.compose.animation.b.e(visible1, boxScope.a(modifierCompanion, a1.t), enter1, exit1, null,
                    ks.d0(305023657, new ScreenBlocks(currentItem, this.context, this.colors, 8), composer), composer, 200064, 16);
            // Closes the node started by composer.e0() above.
            composer.p(true);
        }
        return uG1.a;
    }
}
