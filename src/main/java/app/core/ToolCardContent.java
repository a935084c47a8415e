package app.core;

import java.util.ListIterator;

import app.core.Ai0;
import app.core.Dq;
import app.core.Dt0;
import app.core.FF1;
import app.core.HF1;
import app.core.HM;
import app.core.IL;
import app.core.Ih1;
import app.core.Iv;
import app.core.Ll0;
import app.core.MM;
import app.core.N51;
import app.core.O51;
import app.core.Rd0;
import app.core.Rg0;
import app.core.SM;
import app.core.TA1;
import app.core.Td0;
import app.core.WH;
import app.core.XH;
import app.core.a1;
import app.core.cJ0;
import app.core.cR0;
import app.core.eI;
import app.core.eN;
import app.core.ej0;
import app.core.gI;
import app.core.jd0;
import app.core.sB1;
import app.core.tE0;
import app.core.uG1;
import app.core.vk;
import app.core.wE0;
import app.core.xJ0;

/**
 * One class holds two composable bodies chosen by variant. 0 draws a title, a subtitle and a list
 * of text items in a column. Any other value draws an icon, a spacer and a toggle in a row.
 */
public final class ToolCardContent implements Td0 {
    public final int variant;
    public final Object $title;
    public final long $color;
    public final Object $icon;
    public final Object $items;

    /**
     * The field types depend on variant. In variant 0, $title and $icon are Strings and $items is
     * a Dt0. Otherwise $title is an ej0, $icon an ApiKeyEntry and $items an EventBus. A mismatch
     * throws ClassCastException on invoke.
     */
    public ToolCardContent(Object obj, long j, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.$title = obj;
        this.$color = j;
        this.$icon = obj2;
        this.$items = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                SM sm = (SM) obj;
                // The body is skipped only when the low two bits of obj2 equal 2 and sm.D() holds;
                // otherwise it is emitted in full.
                if ((((Number) obj2).intValue() & 3) != 2 || !sm.D()) {
                    wE0 padded = androidx.compose.foundation.layout.a_2.n(tE0.a, 16);
                    gI columnPolicy = eI.a(vk.g(6), a1.y, sm, 6);
                    int hashCode = Long.hashCode(sm.T);
                    cR0 locals = sm.l();
                    wE0 modifier = Iv.D(sm, padded);
                    eN factory = HM.b;
                    // The e0 call here pairs with the trailing p(true); keep them together when
                    // moving code.
                    sm.e0();
                    if (sm.S) {
                        sm.k(factory);
                    } else {
                        sm.o0();
                    }
                    xJ0.O(sm, HM.f, columnPolicy);
                    xJ0.O(sm, HM.e, locals);
                    IL setter = HM.g;
                    if (sm.S || !Ll0.q(sm.O(), hashCode)) {
                        Ih1.r(hashCode, sm, hashCode, setter);
                    }
                    xJ0.O(sm, HM.d, modifier);
                    jd0 titleWeight = jd0.g;
                    long titleSize = cJ0.L(12);
                    // The title uses $color at size 12. The subtitle from $icon uses size 16 with
                    // a 0L color argument.
                    TA1.b((String) this.$title, null, this.$color, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sm, 199680, 0, 131026);
                    jd0 subtitleWeight = jd0.h;
                    long subtitleSize = cJ0.L(16);
                    TA1.b((String) this.$icon, null, 0L, subtitleSize, null, subtitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sm, 199680, 0, 131030);
                    // Pairs with the p(false) after the loop; the loop must stay between them.
                    sm.a0(-1041877501);
                    // Every element must be a String, or the cast throws. An empty list draws only
                    // the title and subtitle.
                    ListIterator iterator = ((Dt0) this.$items).listIterator(0);
                    while (true) {
                        Rg0 rg = (Rg0) iterator;
                        if (!rg.hasNext()) {
                            break;
                        }
                        String str = (String) rg.next();
                        sB1 style = ((FF1) sm.j(HF1.a_4)).k;
                        // Items take their color and style from the values sm.j returns, not from
                        // $color.
                        TA1.b(str, null, ((WH) sm.j(XH.a_4)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, sm, 0, 0, 65530);
                    }
                    sm.p(false);
                    sm.p(true);
                } else {
                    sm.U();
                }
                return uG1.a;
            }
            default: {
                SM sm2 = (SM) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && sm2.D()) {
                    sm2.U();
                } else {
                    Dq vertical = a1.w;
                    tE0 empty = tE0.a;
                    O51 rowPolicy = N51.a(vk.a, vertical, sm2, 48);
                    int hashCode = Long.hashCode(sm2.T);
                    cR0 locals = sm2.l();
                    wE0 modifier = Iv.D(sm2, empty);
                    eN factory = HM.b;
                    sm2.e0();
                    if (sm2.S) {
                        sm2.k(factory);
                    } else {
                        sm2.o0();
                    }
                    xJ0.O(sm2, HM.f, rowPolicy);
                    xJ0.O(sm2, HM.e, locals);
                    IL setter = HM.g;
                    if (sm2.S || !Ll0.q(sm2.O(), hashCode)) {
                        Ih1.r(hashCode, sm2, hashCode, setter);
                    }
                    xJ0.O(sm2, HM.d, modifier);
                    wE0 modifierO = androidx.compose.foundation.layout.c.o(empty, 14);
                    Ai0.a((ej0) this.$title, null, modifierO, this.$color, sm2, 432, 0);
                    SettingsWidgets.spacer(sm2, androidx.compose.foundation.layout.c.s(empty, 8));
                    ApiKeyEntry keyModel = (ApiKeyEntry) this.$icon;
                    sm2.a0(1296676419);
                    EventBus eventBus = (EventBus) this.$items;
                    // The lambda is rebuilt only when eventBus or keyModel changed, or when the
                    // slot holds MM.a. Otherwise the cached callback is reused across
                    // recompositions.
                    boolean zH = sm2.h(eventBus) | sm2.f(keyModel);
                    Object objO = sm2.O();
                    if (zH || objO == MM.a) {
                        objO = new BranchLambda(eventBus, 12, keyModel);
                        sm2.l0(objO);
                    }
                    Rd0 onChange = (Rd0) objO;
                    sm2.p(false);
                    // The toggle shows keyModel.enabled as read at this composition; changes go
                    // only through onChange.
                    SettingsWidgets.toggle(keyModel.enabled, onChange, null, false, null, sm2, 0, 28);
                    sm2.p(true);
                }
                return uG1.a;
            }
        }
    }
}
