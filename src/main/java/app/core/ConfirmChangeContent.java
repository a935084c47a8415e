package app.core;

import app.core.FF1;
import app.core.HF1;
import app.core.HM;
import app.core.IL;
import app.core.Ic0;
import app.core.Iv;
import app.core.Ll0;
import app.core.MM;
import app.core.Rd0;
import app.core.SM;
import app.core.TA1;
import app.core.Td0;
import app.core.WH;
import app.core.XH;
import app.core.a1;
import app.core.cR0;
import app.core.eI;
import app.core.eN;
import app.core.gI;
import app.core.sB1;
import app.core.tE0;
import app.core.tU;
import app.core.tk;
import app.core.uG1;
import app.core.vk;
import app.core.wE0;
import app.core.xJ0;

/**
 * Mode 0 draws the dialog title; every other mode draws the optional caption followed by the list
 * of changes.
 */
public final class ConfirmChangeContent implements Td0 {
    public final int mode;
    public final ConfirmDialogParams state;
    public final ChangeList changes;

    public ConfirmChangeContent(ConfirmDialogParams confirmDialogParams, ChangeList changeList, int mode) {
        this.mode = mode;
        this.state = confirmDialogParams;
        this.changes = changeList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        switch (mode) {
            case 0:
                SM composer = (SM) obj;
                // Content is emitted unless the low two bits of the flags equal 2 and D() returns
                // true; in that case only U() is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
                    ConfirmDialogParams confirmDialogParams = this.state;
                    String str2 = confirmDialogParams.title;
                    // An explicit title always wins. Otherwise a count above one gives a title
                    // built from the count, e.g. 3 changes with "Confirm " and " changes". Zero or
                    // one change falls back to the singular text.
                    if (str2 != null) {
                        str = str2;
                    } else if (this.changes.size() > 1) {
                        str = FormatUtils.surround(this.changes.size(), "Confirm ", " changes");
                    } else {
                        str = "Confirm change";
                    }
                    TA1.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                // Both branches return the same uG1.a value.
                return uG1.a;
            default:
                SM composer2 = (SM) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.D()) {
                    tE0 emptyModifier = tE0.a;
                    gI columnMeasure = eI.a(vk.c, a1.y, composer2, 0);
                    int keyHash = Long.hashCode(composer2.T);
                    cR0 localMap = composer2.l();
                    wE0 modifier = Iv.D(composer2, emptyModifier);
                    eN nodeFactory = HM.b;
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.o0();
                    }
                    xJ0.O(composer2, HM.f, columnMeasure);
                    xJ0.O(composer2, HM.e, localMap);
                    IL nodeSetter = HM.g;
                    if (composer2.S || !Ll0.q(composer2.O(), keyHash)) {
                        ComposerUtils.applyKeyHash(keyHash, composer2, keyHash, nodeSetter);
                    }
                    xJ0.O(composer2, HM.d, modifier);
                    // Each a0 call is matched by a p(false) below, so keep them paired when
                    // editing the code between them.
                    composer2.a0(2075308204);
                    ConfirmDialogParams confirmDialogParams2 = this.state;
                    String str3 = confirmDialogParams2.caption;
                    // The caption is shown in monospace above the list, only when present.
                    if (str3 != null && str3.length() != 0) {
                        sB1 bodySmall = ((FF1) composer2.j(HF1.a_4)).l;
                        sB1 mCaption = sB1.a(bodySmall, 0L, 0L, null, Ic0.c, 0L, 0, 0L, null, null, 16777183);
                        WH colorScheme = (WH) composer2.j(XH.a_4);
                        long j2 = colorScheme.s;
                        wE0 mCaptionModifier = androidx.compose.foundation.layout.a_2.r(emptyModifier, 0.0f, 0.0f, 0.0f, 8, 7);
                        TA1.b(confirmDialogParams2.caption, mCaptionModifier, j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, mCaption, composer2, 48, 0, 65528);
                    }
                    composer2.p(false);
                    wE0 mCaptionModifier2 = androidx.compose.foundation.layout.c.i(emptyModifier, 0.0f, 320, 1);
                    tk rowArrangement = vk.g(8);
                    composer2.a0(2075327057);
                    ChangeList changeList = this.changes;
                    // The item lambda is rebuilt only when changeList differs or nothing is cached
                    // yet (MM.a). Otherwise the stored instance is reused on later passes.
                    boolean changed = composer2.f(changeList);
                    Object cachedList = composer2.O();
                    if (changed || cachedList == MM.a) {
                        cachedList = new LambdaDispatcher(14, changeList);
                        composer2.l0(cachedList);
                    }
                    Rd0 unaryFunction = (Rd0) cachedList;
                    composer2.p(false);
                    tU.g(mCaptionModifier2, null, null, false, rowArrangement, null, null, false, null, unaryFunction, composer2, 24582, 494);
                    // This closes the structure opened before the children; the two inner p(false)
                    // calls close the a0 groups.
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return uG1.a;
        }
    }
}
