package app.core;

import com.priviren.app.R;

/**
 * Holds up to three arguments and a flag whose meaning depends on kind. Each constructor either
 * fixes kind or takes it from the caller, and invoke dispatches on it.
 */
public final class UpdateContent implements Td0 {
    // Selects which composable body invoke renders.
    public final int kind;
    public final Object firstArg;
    public final boolean flag;
    public final Object thirdArg;
    public final Object secondArg;

    /**
     * Constructor for kind 0. firstArg and secondArg are the two actions, and thirdArg is the
     * state each StatefulAction is built with.
     */
    public UpdateContent(Pd0 firstArg, boolean flag, Pd0 secondArg, NG0 thirdArg) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch first checks the low two bits of obj2. When they equal 2 and D() is true, it
        // calls U() and builds nothing else. Any kind outside 0–5 runs the default branch,
        // including 6.
        switch (this.kind) {
            case 0:
                SM composer = (SM) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.D()) {
                    composer.U();
                } else {
                    tE0 modifier = tE0.a;
                    gI measurePolicy = eI.a(vk.c, a1.y, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    cR0 localMap = composer.l();
                    wE0 materialized = Iv.D(composer, modifier);
                    IM.k.getClass();
                    eN nodeFactory = HM.b;
                    composer.e0();
                    // S picks k(nodeFactory) or o0(). Either way, the O calls below then apply the
                    // measure policy, local map, hash and modifier.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.o0();
                    }
                    xJ0.O(composer, HM.f, measurePolicy);
                    xJ0.O(composer, HM.e, localMap);
                    IL hashSetter = HM.g;
                    // The hash is written when S is true or when the stored O() value differs from
                    // hashCode. Otherwise the write is skipped.
                    if (composer.S || !Ll0.q(composer.O(), Integer.valueOf(hashCode))) {
                        Ih1.r(hashCode, composer, hashCode, hashSetter);
                    }
                    xJ0.O(composer, HM.d, materialized);
                    // Every a0 in this method is paired with a later p(false), and e0 is paired
                    // with the final p(true). Nested a0 calls close in reverse order.
                    composer.a0(-827884271);
                    Pd0 firstAction = (Pd0) this.firstArg;
                    boolean f = composer.f(firstAction);
                    Object O = composer.O();
                    WG empty = MM.a;
                    NG0 state = (NG0) this.thirdArg;
                    // The action is rebuilt only when f reports firstAction changed or nothing is
                    // stored yet (O equals MM.a). A change to thirdArg alone keeps the stored
                    // instance with its old state.
                    if (f || O == empty) {
                        O = new StatefulAction(firstAction, state, 1);
                        composer.l0(O);
                    }
                    Pd0 thunk = (Pd0) O;
                    composer.p(false);
                    boolean z = this.flag;
                    k6.f(thunk, null, false, null, null, null, null, null, null, ks.d0(-1878136038, new ButtonLabelContent(z, 0), composer), composer, 805306368, 510);
                    composer.a0(-827869543);
                    // The second button exists only when flag is true. The same flag also feeds
                    // the first button's label through ButtonLabelContent.
                    if (z) {
                        composer.a0(-827866686);
                        Pd0 secondAction = (Pd0) this.secondArg;
                        boolean f2 = composer.f(secondAction);
                        Object O2 = composer.O();
                        if (f2 || O2 == empty) {
                            // Same reuse rule as the first action, built with 2 where that one
                            // uses 1.
                            O2 = new StatefulAction(secondAction, state, 2);
                            composer.l0(O2);
                        }
                        Pd0 thunk2 = (Pd0) O2;
                        composer.p(false);
                        k6.f(thunk2, null, false, null, null, null, null, null, null, SecondaryButtonLambdas.content, composer, 805306368, 510);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return uG1.a;
            case 1:
                SM composer2 = (SM) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.D()) {
                    composer2.U();
                } else {
                    wE0 o = androidx.compose.foundation.layout.c.o(tE0.a, 22);
                    long j = 0;
                    // When flag is true, the colour is thirdArg if non-null, else the theme's q.
                    // When flag is false, it is q passed with 0.3f to RH.c, and thirdArg is
                    // ignored.
                    if (this.flag) {
                        composer2.a0(-389261494);
                        RH color = (RH) this.thirdArg;
                        if (color != null) {
                            j = color.a_4;
                        } else {
                            j = ((WH) composer2.j(XH.a_4)).q;
                        }
                        composer2.p(false);
                    } else {
                        composer2.a0(-1675126113);
                        j = RH.c(((WH) composer2.j(XH.a_4)).q, 0.3f);
                        composer2.p(false);
                    }
                    Ai0.a((ej0) this.firstArg, (String) this.secondArg, o, j, composer2, 384, 0);
                }
                return uG1.a;
            case 2:
                SM composer3 = (SM) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.D()) {
                    composer3.U();
                } else {
                    boolean z3 = this.flag;
                    // With flag true, the fixed PlainButtonLambdas content is used on firstArg.
                    // With flag false, secondArg gets content built from thirdArg.
                    if (z3) {
                        composer3.a0(1112975159);
                        k6.a((Pd0) this.firstArg, null, false, null, null, null, null, null, null, PlainButtonLambdas.content, composer3, 805306368, 510);
                        composer3.p(false);
                    } else {
                        composer3.a0(1113179821);
                        Float f3 = (Float) this.thirdArg;
                        // A null thirdArg makes z4 true, and a non-null value makes it false. z4
                        // is passed where the other branch passes a constant false.
                        boolean z4 = f3 == null;
                        pJ d0 = ks.d0(1028418310, new ComposeLambda3(5, f3), composer3);
                        k6.a((Pd0) this.secondArg, null, z4, null, null, null, null, null, null, d0, composer3, 805306368, 506);
                        composer3.p(false);
                    }
                }
                return uG1.a;
            case 3:
                SM composer4 = (SM) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.D()) {
                    composer4.U();
                } else {
                    tE0 modifier4 = tE0.a;
                    wE0 e2 = androidx.compose.foundation.layout.c.e(modifier4, 1.0f);
                    gI measurePolicy3 = eI.a(vk.g(12), a1.y, composer4, 6);
                    int hashCode3 = Long.hashCode(composer4.T);
                    cR0 localMap3 = composer4.l();
                    wE0 materialized3 = Iv.D(composer4, e2);
                    IM.k.getClass();
                    eN nodeFactory3 = HM.b;
                    composer4.e0();
                    if (composer4.S) {
                        composer4.k(nodeFactory3);
                    } else {
                        composer4.o0();
                    }
                    xJ0.O(composer4, HM.f, measurePolicy3);
                    xJ0.O(composer4, HM.e, localMap3);
                    IL hashSetter3 = HM.g;
                    if (composer4.S || !Ll0.q(composer4.O(), Integer.valueOf(hashCode3))) {
                        Ih1.r(hashCode3, composer4, hashCode3, hashSetter3);
                    }
                    xJ0.O(composer4, HM.d, materialized3);
                    composer4.a0(200296070);
                    // firstArg must be an UpdateRelease. Its changelog header and body are drawn
                    // only when fm1.Z0 returns false for the changelog.
                    String str = ((UpdateRelease) this.firstArg).changelog;
                    if (!fm1.Z0(str)) {
                        String header = LabelText.format(SI0.g0(R.string.check_update_changelog_header, composer4), composer4, 0);
                        Nk1 typographyLocal = HF1.a_4;
                        sB1 headerStyle = ((FF1) composer4.j(typographyLocal)).o;
                        jd0 weight = jd0.f;
                        TA1.b(header, null, ((WH) composer4.j(XH.a_4)).s, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer4, 196608, 0, 65498);
                        sB1 bodyStyle = ((FF1) composer4.j(typographyLocal)).l;
                        TA1.b(str, androidx.compose.foundation.layout.a_2.p(MH0.d0(androidx.compose.foundation.layout.c.e(modifier4, 1.0f), MH0.S(composer4)), 0.0f, 4, 1), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer4, 0, 0, 65532);
                    }
                    composer4.p(false);
                    String hint = SI0.g0(R.string.check_update_install_hint, composer4);
                    Nk1 typography = HF1.a_4;
                    sB1 hintStyle = ((FF1) composer4.j(typography)).l;
                    Nk1 colors = XH.a_4;
                    TA1.b(hint, null, ((WH) composer4.j(colors)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer4, 0, 0, 65530);
                    composer4.a0(200329205);
                    // A null secondArg hides both the progress bar and the percentage. The percent
                    // truncates toward zero, e.g. 0.456f gives 45, and nothing clamps it, so 1.5f
                    // shows 150.
                    Float f4 = (Float) this.secondArg;
                    if (f4 != null) {
                        float floatValue = f4.floatValue();
                        composer4.a0(200332351);
                        // The lambda is rebuilt only when f4 changes or nothing is stored yet.
                        boolean f5 = composer4.f(f4);
                        Object O3 = composer4.O();
                        if (f5 || O3 == MM.a) {
                            O3 = new CapturedValueLambda(19, f4);
                            composer4.l0(O3);
                        }
                        Pd0 thunk7 = (Pd0) O3;
                        composer4.p(false);
                        MU0.b(thunk7, androidx.compose.foundation.layout.c.e(modifier4, 1.0f), 0L, 0L, 0, 0.0f, null, composer4, 48, 124);
                        TA1.b(SI0.h0(R.string.check_update_downloading, new Object[]{Integer.valueOf((int) (floatValue * 100))}, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((FF1) composer4.j(typography)).l, composer4, 0, 0, 65534);
                    }
                    composer4.p(false);
                    composer4.a0(200344795);
                    // A non-null thirdArg is formatted into the failure message. Both that message
                    // and the permission one use the theme's w colour.
                    String str2 = (String) this.thirdArg;
                    if (str2 != null) {
                        TA1.b(SI0.h0(R.string.check_update_download_failed, new Object[]{str2}, composer4), null, ((WH) composer4.j(colors)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((FF1) composer4.j(typography)).l, composer4, 0, 0, 65530);
                    }
                    composer4.p(false);
                    composer4.a0(200355597);
                    if (this.flag) {
                        TA1.b(SI0.g0(R.string.check_update_install_perm_required, composer4), null, ((WH) composer4.j(colors)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((FF1) composer4.j(typography)).l, composer4, 0, 0, 65530);
                    }
                    composer4.p(false);
                    composer4.p(true);
                }
                return uG1.a;
            case 4:
                SM composer5 = (SM) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer5.D()) {
                    composer5.U();
                } else {
                    boolean z5 = this.flag;
                    // With flag true, only a button with ThemeKeys.primaryKey content on firstArg
                    // is shown. With flag false, the profile entry on secondArg shows thirdArg as
                    // its text.
                    if (z5) {
                        composer5.a0(-1705964303);
                        k6.f((Pd0) this.firstArg, null, false, null, null, null, null, null, null, ThemeKeys.primaryKey, composer5, 805306368, 510);
                        composer5.p(false);
                    } else {
                        composer5.a0(-1705788347);
                        String stringRes = SI0.g0(R.string.home_profile_entry, composer5);
                        tE0 modifier5 = tE0.a;
                        composer5.a0(-470654117);
                        // The semantics block is keyed on the resolved string, so a different
                        // string rebuilds it.
                        boolean f6 = composer5.f(stringRes);
                        Object O4 = composer5.O();
                        if (f6 || O4 == MM.a) {
                            O4 = new ActionLambda4(stringRes, 3);
                            composer5.l0(O4);
                        }
                        Rd0 semanticsBlock = (Rd0) O4;
                        composer5.p(false);
                        wE0 semantics = Wa1.b(modifier5, false, semanticsBlock);
                        pJ content = ks.d0(-1197893295, new TextContentLambda((String) this.thirdArg, 14), composer5);
                        iU.h((Pd0) this.secondArg, semantics, false, null, null, content, composer5, 196608, 28);
                        composer5.p(false);
                    }
                }
                return uG1.a;
            case 5:
                SM composer6 = (SM) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer6.D()) {
                    composer6.U();
                } else {
                    composer6.a0(-442189583);
                    Td0 callback = (Td0) this.firstArg;
                    boolean f7 = composer6.f(callback);
                    String text = (String) this.secondArg;
                    // Bitwise | instead of || makes f run for text even when callback already
                    // changed. A new thirdArg alone reuses the stored task.
                    boolean changed = f7 | composer6.f(text);
                    Object O5 = composer6.O();
                    if (changed || O5 == MM.a) {
                        O5 = new ProviderActionTask(callback, text, (NG0) this.thirdArg, 5);
                        composer6.l0(O5);
                    }
                    Pd0 thunk5 = (Pd0) O5;
                    composer6.p(false);
                    k6.f(thunk5, null, this.flag, null, null, null, null, null, null, ActionButtonLambdas.content, composer6, 805306368, 506);
                }
                return uG1.a;
            default:
                SM composer7 = (SM) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer7.D()) {
                    composer7.U();
                } else {
                    boolean z7 = false;
                    // z7 is true only when thirdArg's value is true, flag is true and secondArg's
                    // value is a UnitSingleton. Any other LengthResult leaves it false.
                    if (!((Boolean) ((NG0) this.thirdArg).getValue()).booleanValue() || !this.flag) {
                        z7 = false;
                    } else {
                        LengthResult lengthResult = (LengthResult) ((zk1) this.secondArg).getValue();
                        // getClass() throws NullPointerException if secondArg holds null. This is
                        // reached only after both earlier conditions pass.
                        lengthResult.getClass();
                        if (lengthResult instanceof UnitSingleton) {
                            z7 = true;
                        }
                    }
                    k6.f((Pd0) this.firstArg, null, z7, null, null, null, null, null, null, ComposableSingletons.lambda0, composer7, 805306368, 506);
                }
                return uG1.a;
        }
    }

    /**
     * Constructor for the default branch (kind 6).
     */
    public UpdateContent(Pd0 firstArg, boolean flag, NG0 thirdArg, zk1 secondArg) {
        this.kind = 6;
        this.firstArg = firstArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * Kind 3 constructor. A null secondArg hides progress, a null thirdArg hides the failure text,
     * and flag shows the permission text.
     */
    public UpdateContent(UpdateRelease firstArg, Float secondArg, String thirdArg, boolean flag) {
        this.kind = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
    }

    /**
     * kind is taken as given. Kinds 1 and 5 read secondArg as a String, which matches this
     * constructor's type.
     */
    public UpdateContent(Object firstArg, String secondArg, boolean flag, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
    }

    /**
     * kind is taken as given. Kinds 2 and 4 read both firstArg and secondArg as Pd0.
     */
    public UpdateContent(boolean flag, Pd0 firstArg, Pd0 secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
