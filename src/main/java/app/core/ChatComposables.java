package app.core;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import app.core.Ai0;
import app.core.Dq;
import app.core.Eq;
import app.core.H51;
import app.core.HM;
import app.core.IL;
import app.core.Iv;
import app.core.Kj0;
import app.core.Kl0;
import app.core.LJ1;
import app.core.Ll0;
import app.core.MM;
import app.core.N51;
import app.core.NG0;
import app.core.O51;
import app.core.Pd0;
import app.core.QU;
import app.core.RH;
import app.core.Rd0;
import app.core.SI0;
import androidx.compose.runtime.Composer;
import app.core.TA1;
import app.core.Td0;
import app.core.Uy0;
import app.core.WG;
import app.core.WH;
import app.core.XH;
import app.core.Z01;
import app.core.a1;
import app.core.bj1;
import app.core.cJ0;
import app.core.cR0;
import app.core.ca1;
import app.core.dU;
import app.core.dj0;
import app.core.eI0;
import app.core.eN;
import app.core.ej0;
import app.core.fN;
import app.core.iV;
import app.core.jN;
import app.core.jd0;
import app.core.ks;
import app.core.nE;
import app.core.nh0;
import app.core.pJ;
import app.core.qH;
import app.core.tE0;
import app.core.tk;
import app.core.vk;
import androidx.compose.ui.Modifier;
import app.core.xJ0;
import app.core.xO1;
import app.core.xs;
import app.core.y00;
import app.core.yI0;

/**
 * Chat screen composables. Each parameter owns three bits of $changed, starting at bit 1: 4 in its
 * slot means changed, 2 means unchanged, and 0 means unknown, which makes the code compare the
 * value itself. Slot 1 starts at 16 and slot 2 at 128.
 */
public abstract class ChatComposables {
    /**
     * browserUseScreenshot reads compactTextStyle through $composer.j and casts the result to
     * AccountStore.
     */
    public static final jN compactTextStyle;
    public static final jN resumeTextStyle;

    static {
        ProviderTask providerTask = new ProviderTask(17);
        ca1 policy = ca1.y;
        compactTextStyle = new jN(providerTask, policy);
        resumeTextStyle = new jN(new ProviderTask(18), policy);
    }

    /**
     * Collapsible "Compact Summary" section, plus a confirm dialog that discards the summary
     * through onRevert.
     */
    public static final void compactSummary(final String summary, final Pd0 onExpand, final Pd0 onRevert, Composer $composer, final int $changed) {
        int $dirty;
        $composer.c0(1274715437);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.f(summary) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.h(onExpand) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(onRevert) ? 256 : 128;
        }
        // 147 masks bit 1 plus the "unchanged" bit of all three slots. 146 means all three are
        // unchanged, and only then, with $composer.D(), is the body skipped.
        if (($dirty & 147) == 146 && $composer.D()) {
            $composer.U();
        } else {
            qH uiService = (qH) $composer.j(fN.e);
            // Remembered slots are read in a fixed order. O() returns the stored value, or MM.a
            // for a new slot, and l0 stores the first value. Reordering these reads mixes up the
            // state objects.
            $composer.a0(-1837534424);
            Object it$iv = $composer.O();
            WG empty = MM.a;
            if (it$iv == empty) {
                it$iv = cJ0.R(Boolean.FALSE);
                $composer.l0(it$iv);
            }
            // expanded and revertVisible both start false and keep their values across
            // recompositions.
            NG0 expanded = (NG0) it$iv;
            Object it$iv2 = ComposerSteps.restartGroup(-1837532376, $composer, false);
            if (it$iv2 == empty) {
                it$iv2 = cJ0.R(Boolean.FALSE);
                $composer.l0(it$iv2);
            }
            final NG0 revertVisible = (NG0) it$iv2;
            $composer.p(false);
            Object it$iv3 = $composer.O();
            if (it$iv3 == empty) {
                it$iv3 = CoroutineLauncher.rememberScope($composer);
                $composer.l0(it$iv3);
            }
            iV scope = (iV) it$iv3;
            pJ title = ks.d0(-1001718576, new ComposeContent2(uiService, summary, scope, expanded, 4), $composer);
            // revertVisible goes to the actions content, and the dialog below shows only while it
            // is true.
            pJ actions = ks.d0(-1546591150, new ScreenContent4(onRevert, summary, revertVisible, 2), $composer);
            // onExpand's change bits. onExpand is also the second argument of collapsibleSection,
            // so the bits pass through unshifted.
            int i = $dirty & 112;
            AppHelpers4.collapsibleSection("Compact Summary", onExpand, title, 0.0f, actions, $composer, 24966 | i, 8);
            // A null onRevert never shows the dialog, even while revertVisible is true.
            if (((Boolean) revertVisible.getValue()).booleanValue() && onRevert != null) {
                $composer.a0(-1837455549);
                Object value$iv3 = $composer.O();
                if (value$iv3 == empty) {
                    // Built once: it closes only over revertVisible, which is itself remembered.
                    value$iv3 = new StateSetter(revertVisible, 24);
                    $composer.l0(value$iv3);
                }
                Pd0 dismissFun = (Pd0) value$iv3;
                $composer.p(false);
                $composer.a0(-1837441450);
                // Rebuilt when onExpand (32 in slot 1) or onRevert (256 in slot 2) changed, so
                // confirming never calls stale callbacks.
                boolean tmp0 = (i == 32) | (($dirty & 896) == 256);
                Object value$iv4 = $composer.O();
                if (tmp0 || value$iv4 == empty) {
                    value$iv4 = new ActionDispatcher(onExpand, onRevert, revertVisible, 9);
                    $composer.l0(value$iv4);
                }
                Pd0 confirmRevert = (Pd0) value$iv4;
                $composer.p(false);
                CoroutineLauncher.showConfirmDialog(dismissFun, "Revert this compact?", "Revert", confirmRevert, "The summary will be discarded and the messages it covered will become active again. This may push the conversation past the model's context window — if that happens, long-press a message to re-compact from that point.", null, true, null, null, null, $composer, 1597878, 928);
            }
        }
        // If a restart scope comes back, it gets a rerun with the same arguments and the caller's
        // original $changed.
        Z01 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CompactSummaryRecompose(summary, onExpand, onRevert, $changed, 0);
        }
    }

    /**
     * One row for an assistant tool block. While expanded, and only if toolArgs is non-empty, the
     * args also show through compactSummary below the row.
     */
    public static final void messageBlock(final AssistantBlock block, final Pd0 onShowBlockDetail, Composer $composer, final int $changed) {
        ej0 info;
        Ll0.x(block, "block");
        $composer.c0(1023158814);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.f(block) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.h(onShowBlockDetail) ? 32 : 16;
        }
        if (($dirty & 19) == 18 && $composer.D()) {
            $composer.U();
        } else {
            final long stableA = AppTheme.getColors($composer).separator;
            final long stableB = AppTheme.getColors($composer).secondaryText;
            // toolName and toolArgs must be non-null, because a String switch and length() both
            // throw NullPointerException on null. An unknown tool name gets dU.B().
            switch (block.toolName) {
                case "compact": {
                    // The icon is built once and cached for later calls.
                    info = Kl0.p;
                    if (info == null) {
                        dj0 builder = new dj0("Filled.CloseFullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = LJ1.a_4;
                        bj1 fill = new bj1(RH.b);
                        nE path = ComposerUtils.startPath(22.0F, 3.41F, -5.29F, 5.29F);
                        path.q(20.0F, 12.0F);
                        path.p(-8.0F);
                        path.x(4.0F);
                        path.r(3.29F, 3.29F);
                        PathSteps.segment(path, 20.59F, 2.0F, 22.0F, 3.41F);
                        path.s(3.41F, 22.0F);
                        path.r(5.29F, -5.29F);
                        path.q(12.0F, 20.0F);
                        path.y(-8.0F);
                        path.o(4.0F);
                        path.r(3.29F, 3.29F);
                        PathSteps.segment(path, 2.0F, 20.59F, 3.41F, 22.0F);
                        dj0.a(builder, path.b, 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                        info = builder.b();
                        Kl0.p = info;
                    }
                    break;
                }
                case "memory":
                    info = AppHelpers4.getPsychologyIcon();
                    break;
                case "thinking":
                    info = QU.A();
                    break;
                default:
                    info = dU.B();
                    break;
            }
            final String detail = block.toolArgs;
            final boolean hasExpandableDetail = detail.length() > 0;
            $composer.a0(-1827311021);
            // Keyed on block.id: a different block at this position gets a fresh false state, so
            // expansion does not carry over.
            boolean tmp0_group = $composer.f(block.id);
            Object it$iv = $composer.O();
            WG empty = MM.a;
            if (tmp0_group || it$iv == empty) {
                it$iv = cJ0.R(Boolean.FALSE);
                $composer.l0(it$iv);
            }
            NG0 expanded$delegate2 = (NG0) it$iv;
            $composer.p(false);
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c.e(tE0.a, 1.0F), 12, 10);
            $composer.a0(-1827296491);
            // ($dirty & 14) == 4 means block changed. The row content is rebuilt whenever any
            // value it captures changes.
            boolean contentChanged = $composer.f(info) | $composer.e(stableB) | ($dirty & 14) == 4 | $composer.g(hasExpandableDetail) | $composer.f(expanded$delegate2) | $composer.e(stableA);
            Object contentValue = $composer.O();
            if (contentChanged || contentValue == empty) {
                contentValue = new MessageBlockContent(info, stableB, block, hasExpandableDetail, expanded$delegate2, stableA);
                $composer.l0(contentValue);
            }
            Td0 content = (Td0) contentValue;
            $composer.p(false);
            BlockWidgets.blockRow(rowModifier, content, $composer, 6, 0);
            // Both conditions are needed: an empty toolArgs never shows the section, whatever the
            // state says.
            if (((Boolean) expanded$delegate2.getValue()).booleanValue() && hasExpandableDetail) {
                $composer.a0(-1827193731);
                boolean stateChanged = $composer.f(expanded$delegate2);
                Object value$iv2 = $composer.O();
                if (stateChanged || value$iv2 == empty) {
                    value$iv2 = new StateSetter(expanded$delegate2, 25);
                    $composer.l0(value$iv2);
                }
                Pd0 collapse = (Pd0) value$iv2;
                $composer.p(false);
                // collapse is passed as onExpand. ($dirty << 3) & 896 moves onShowBlockDetail's
                // bits from slot 1 to compactSummary's onRevert slot: 32 << 3 = 256. Slot 0 is
                // left 0, so compactSummary compares detail itself.
                compactSummary(detail, collapse, onShowBlockDetail, $composer, ($dirty << 3) & 896);
            }
        }
        Z01 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new MessageBlockRecompose($changed, 8, block, onShowBlockDetail);
        }
    }

    /**
     * Row with a warning icon and title, with a pill-shaped resume button at the end that calls
     * onResume.
     */
    public static final void resumeBanner(final Pd0 onResume, Composer $composer, final int $changed) {
        int $dirty;
        Ll0.x(onResume, "onResume");
        $composer.c0(-55582367);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.h(onResume) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($dirty & 3) == 2 && $composer.D()) {
            $composer.U();
        } else {
            long warnTint = Ll0.g(4294861835L);
            // A plain static field, not observed state. The banner picks up a change only when it
            // recomposes for some other reason.
            final boolean sessionCrashed = SessionFlags.previousSessionCrashed;
            tE0 base = tE0.a;
            Modifier outerShape = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c.e(base, 1.0F), 0.0F, 2, 1);
            float gap = 10;
            Modifier clipped = Iv.r(outerShape, H51.b(gap));
            // Background, icon and button all come from warnTint, so changing it retints the whole
            // banner.
            long tintBackground = RH.c(warnTint, 0.08F);
            nh0 rectangle = ks.e;
            Modifier withBackground = androidx.compose.foundation.a_2.b(clipped, tintBackground, rectangle);
            float smallGap = 6;
            Modifier outerPad = androidx.compose.foundation.layout.a_2.o(withBackground, gap, smallGap);
            Dq centerVertically = a1.w;
            xO1 start = vk.a;
            O51 rowPolicy = N51.a(start, centerVertically, $composer, 48);
            int rowHash = Long.hashCode($composer.T);
            cR0 rowLocals = $composer.l();
            Modifier rowModifier = Iv.D($composer, outerPad);
            eN factory$iv = HM.b;
            // Opens a layout node. On first insertion (S) it is created from factory, otherwise
            // the existing node is reused. Policy, locals, key hash and modifier are then set.
            // Every such open needs its own p(true).
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory$iv);
            } else {
                $composer.o0();
            }
            IL setMeasurePolicy$iv = HM.f;
            xJ0.O($composer, setMeasurePolicy$iv, rowPolicy);
            IL setLocals$iv = HM.e;
            xJ0.O($composer, setLocals$iv, rowLocals);
            IL setCompositeKeyHash$iv = HM.g;
            // The key hash is written only on insertion or when the stored hash differs.
            if ($composer.S || !Ll0.q($composer.O(), rowHash)) {
                ComposerUtils.updateCompositeKeyHash(rowHash, $composer, rowHash, setCompositeKeyHash$iv);
            }
            IL setModifier$iv = HM.d;
            xJ0.O($composer, setModifier$iv, rowModifier);
            if (!(1.0F > 0.0)) {
                Kj0.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set lets the inner row take the leftover width, which pushes the
            // button to the end.
            LayoutWeightElement it = new LayoutWeightElement(yI0.G(1.0F, Float.MAX_VALUE), true);
            O51 innerPolicy = N51.a(start, centerVertically, $composer, 48);
            int innerHash = Long.hashCode($composer.T);
            cR0 innerLocals = $composer.l();
            Modifier innerModifier = Iv.D($composer, it);
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory$iv);
            } else {
                $composer.o0();
            }
            xJ0.O($composer, setMeasurePolicy$iv, innerPolicy);
            xJ0.O($composer, setLocals$iv, innerLocals);
            if ($composer.S || !Ll0.q($composer.O(), innerHash)) {
                ComposerUtils.updateCompositeKeyHash(innerHash, $composer, innerHash, setCompositeKeyHash$iv);
            }
            xJ0.O($composer, setModifier$iv, innerModifier);
            Ai0.a(xJ0.v(), null, androidx.compose.foundation.layout.c.o(base, 12), warnTint, $composer, 3504, 0);
            eI0.o($composer, androidx.compose.foundation.layout.c.s(base, smallGap));
            String title = sessionCrashed ? StringBuilders.stringResource($composer, -47030405, R.string.chat_resume_crash_warning, $composer, false)
                    : StringBuilders.stringResource($composer, -46935359, R.string.resume_banner_title, $composer, false);
            long stableA = cJ0.L(11);
            long titleColor;
            if (sessionCrashed) {
                // Each branch opens its own group so their slots never mix. The single p(false)
                // after the branches closes whichever one opened.
                $composer.a0(968323346);
                titleColor = ((WH) $composer.j(XH.a_4)).w;
            } else {
                $composer.a0(968324058);
                titleColor = AppTheme.getColors($composer).secondaryText;
            }
            $composer.p(false);
            TA1.b(title, null, titleColor, stableA, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
            // Closes the weighted inner row.
            $composer.p(true);
            Modifier shape$iv = androidx.compose.foundation.a_2.b(Iv.r(base, H51.a(50)), warnTint, rectangle);
            $composer.a0(-2113494980);
            // Rebuilt only when onResume changed.
            boolean $dirty1 = ($dirty & 14) == 4;
            Object it2 = $composer.O();
            if ($dirty1 || it2 == MM.a) {
                it2 = new ResumeClickHandler(onResume, 4);
                $composer.l0(it2);
            }
            Pd0 onClick = (Pd0) it2;
            $composer.p(false);
            Modifier btnPad = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.e(shape$iv, false, null, onClick, 15), gap, 3);
            O51 buttonPolicy = N51.a(start, centerVertically, $composer, 48);
            int buttonHash = Long.hashCode($composer.T);
            cR0 buttonLocals = $composer.l();
            Modifier buttonModifier = Iv.D($composer, btnPad);
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory$iv);
            } else {
                $composer.o0();
            }
            xJ0.O($composer, setMeasurePolicy$iv, buttonPolicy);
            xJ0.O($composer, setLocals$iv, buttonLocals);
            if ($composer.S || !Ll0.q($composer.O(), buttonHash)) {
                ComposerUtils.updateCompositeKeyHash(buttonHash, $composer, buttonHash, setCompositeKeyHash$iv);
            }
            xJ0.O($composer, setModifier$iv, buttonModifier);
            ej0 resumeIcon = xJ0.v();
            long white = RH.d;
            Ai0.a(resumeIcon, null, androidx.compose.foundation.layout.c.o(base, gap), white, $composer, 3504, 0);
            eI0.o($composer, androidx.compose.foundation.layout.c.s(base, 4));
            TA1.b(SI0.g0(R.string.resume_action, $composer), null, white, cJ0.L(11), null, jd0.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200064, 0, 131026);
            // Closes the button row, then the outer row. The p(true) count must match the e0()
            // opens.
            $composer.p(true);
            $composer.p(true);
        }
        Z01 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ResumeBannerRecompose($changed, 6, onResume);
        }
    }

    /**
     * Floating "release to send" or "release to queue" hint that follows the swipe. It draws
     * nothing while progress <= 0.
     */
    public static final void swipeReleaseIndicator(final float progress, final long fabSize, final float fabStartInset, final float fabEndInset, final boolean swipeToQueue, Composer $composer, final int $changed) {
        int $dirty;
        $composer.c0(2052216683);
        int $dirty2;
        if (($changed & 6) == 0) {
            $dirty2 = $changed | ($composer.c(progress) ? 4 : 2);
        } else {
            $dirty2 = $changed;
        }
        if (($changed & 48) == 0) {
            // Slot 1 tracks the constant 0.8, the progress at which the label fill completes.
            $dirty2 |= $composer.c(0.8F) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer.e(fabSize) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty2 |= $composer.c(fabStartInset) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty2 |= $composer.c(fabEndInset) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty = $dirty2 | ($composer.g(swipeToQueue) ? 131072 : 65536);
        } else {
            $dirty = $dirty2;
        }
        // 74899 is bit 1 plus the "unchanged" bit of all six slots, and 74898 means every slot is
        // unchanged.
        if (($dirty & 74899) == 74898 && $composer.D()) {
            $composer.U();
        } else {
            // This early return still ends the group opened by c0 and registers a rerun. Skipping
            // that would leave the groups unbalanced.
            if (progress <= 0.0F) {
                Z01 endRestartGroup = $composer.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new SwipeReleaseRecompose(progress, fabSize, fabStartInset, fabEndInset, swipeToQueue, $changed, 0);
                }
                return;
            }
            AppColors colors = AppTheme.getColors($composer);
            long stableA = colors.sendButton;
            float threshold = yI0.D(0.4F, 0.0F);
            // Fill of the label pill, from 0 at the threshold to 1 at full swipe.
            float fillProgress = yI0.J((progress - threshold) / yI0.D(0.8F - threshold, 0.0001F), 0.0F, 1.0F);
            // Reaches full scale at progress 1 / 1.4, about 0.71.
            float scaleMultiplier = yI0.J(1.4F * progress, 0.0F, 1.0F);
            // 0.9 at progress 0, 0.99 at 0.5, and 1.08 at 1.
            float bounceGlow = 0.18F * progress + 0.9F;
            y00 density = (y00) $composer.j(fN.h);
            // fabSize packs two floats: the high 32 bits feed x and the low 32 bits feed y. For 56
            // and 56 with insets 16 and 16, x is 56 - 16 = 40 and y is 56 - 32 = 24 before
            // conversion.
            float translationXDp = density.H0(Float.intBitsToFloat((int) (fabSize >> 32)) - fabEndInset);
            float translationYDp = density.H0(Float.intBitsToFloat((int) (4294967295L & fabSize)) - fabStartInset - fabEndInset);
            Dq centerVertically = a1.w;
            tk spacing = vk.g(8);
            tE0 base = tE0.a;
            Modifier offsetModifier = androidx.compose.foundation.layout.a_2.k(base, translationXDp, translationYDp);
            $composer.a0(1337402166);
            // The layer block is rebuilt only when scale or glow changes.
            boolean layerChanged = $composer.c(scaleMultiplier) | $composer.c(bounceGlow);
            Object layerValue = $composer.O();
            WG empty = MM.a;
            if (layerChanged || layerValue == empty) {
                layerValue = new GraphicsLayerBlock(scaleMultiplier, bounceGlow);
                $composer.l0(layerValue);
            }
            Rd0 layerBlock = (Rd0) layerValue;
            $composer.p(false);
            Modifier rawModifier$iv = androidx.compose.ui.graphics.a_2.a(offsetModifier, layerBlock);
            O51 rowPolicy = N51.a(spacing, centerVertically, $composer, 54);
            int rowHash = Long.hashCode($composer.T);
            cR0 rowLocals = $composer.l();
            Modifier rowModifier = Iv.D($composer, rawModifier$iv);
            eN factory$iv$iv2 = HM.b;
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory$iv$iv2);
            } else {
                $composer.o0();
            }
            IL setMeasurePolicy$iv = HM.f;
            xJ0.O($composer, setMeasurePolicy$iv, rowPolicy);
            IL setLocals$iv = HM.e;
            xJ0.O($composer, setLocals$iv, rowLocals);
            IL setCompositeKeyHash$iv = HM.g;
            if ($composer.S || !Ll0.q($composer.O(), rowHash)) {
                ComposerUtils.updateCompositeKeyHash(rowHash, $composer, rowHash, setCompositeKeyHash$iv);
            }
            IL setModifier$iv = HM.d;
            xJ0.O($composer, setModifier$iv, rowModifier);
            float circleSize = 34;
            Modifier circle = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c.o(base, circleSize), stableA, H51.a);
            Eq center = a1.q;
            Uy0 circlePolicy = xs.d(center, false);
            int circleHash = Long.hashCode($composer.T);
            cR0 circleLocals = $composer.l();
            Modifier circleModifier = Iv.D($composer, circle);
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory$iv$iv2);
            } else {
                $composer.o0();
            }
            xJ0.O($composer, setMeasurePolicy$iv, circlePolicy);
            xJ0.O($composer, setLocals$iv, circleLocals);
            if ($composer.S || !Ll0.q($composer.O(), circleHash)) {
                ComposerUtils.updateCompositeKeyHash(circleHash, $composer, circleHash, setCompositeKeyHash$iv);
            }
            xJ0.O($composer, setModifier$iv, circleModifier);
            ej0 sendIcon = BlockWidgets.sendIcon();
            Modifier iconSize = androidx.compose.foundation.layout.c.o(base, 18);
            long onSendColor = colors.onSendButton;
            Ai0.a(sendIcon, null, iconSize, onSendColor, $composer, 432, 0);
            // Closes the circle box.
            $composer.p(true);
            // The pill is as tall as the circle, with 14 of horizontal padding.
            Modifier pill = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c.g(base, circleSize), stableA, H51.a(50)), 14, 0.0F, 2);
            $composer.a0(980149797);
            boolean fillChanged = $composer.c(fillProgress);
            Object fillValue = $composer.O();
            if (fillChanged || fillValue == empty) {
                fillValue = new ProgressFillBlock(fillProgress, 1);
                $composer.l0(fillValue);
            }
            Rd0 fillBlock = (Rd0) fillValue;
            $composer.p(false);
            Modifier pillLayer = androidx.compose.ui.graphics.a_2.a(pill, fillBlock);
            Uy0 pillPolicy = xs.d(center, false);
            int pillHash = Long.hashCode($composer.T);
            cR0 pillLocals = $composer.l();
            Modifier pillModifier = Iv.D($composer, pillLayer);
            $composer.e0();
            if ($composer.S) {
                $composer.k(factory$iv$iv2);
            } else {
                $composer.o0();
            }
            xJ0.O($composer, setMeasurePolicy$iv, pillPolicy);
            xJ0.O($composer, setLocals$iv, pillLocals);
            if ($composer.S || !Ll0.q($composer.O(), pillHash)) {
                ComposerUtils.updateCompositeKeyHash(pillHash, $composer, pillHash, setCompositeKeyHash$iv);
            }
            xJ0.O($composer, setModifier$iv, pillModifier);
            TA1.b(SI0.g0(swipeToQueue ? R.string.composer_swipe_release_to_queue : R.string.composer_swipe_release_to_send, $composer), null, onSendColor, cJ0.L(13), null, jd0.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131026);
            // Closes the pill, then the row.
            $composer.p(true);
            $composer.p(true);
        }
        Z01 endRestartGroup2 = $composer.t();
        if (endRestartGroup2 != null) {
            endRestartGroup2.d = new SwipeReleaseRecompose(progress, fabSize, fabStartInset, fabEndInset, swipeToQueue, $changed, 1);
        }
    }

    public static final jN getCompactTextStyle() {
        return compactTextStyle;
    }

    public static final jN getResumeTextStyle() {
        return resumeTextStyle;
    }

    /**
     * Returns null unless the tool is "browser_use", its status is RUNNING, STREAMING or PENDING,
     * and a source is present. Every exit calls p(false) to close the a0 group.
     */
    public static final Bitmap browserUseScreenshot(AssistantBlock block, Composer $composer, int $changed) {
        $composer.a0(1925383661);
        if (!Ll0.q(block.toolName, "browser_use")) {
            $composer.p(false);
            return null;
        }
        StreamState running = StreamState.RUNNING;
        StreamState status = block.toolStatus;
        if (status != running && status != StreamState.STREAMING && status != StreamState.PENDING) {
            $composer.p(false);
            return null;
        }
        AccountStore source = (AccountStore) $composer.j(compactTextStyle);
        if (source == null) {
            $composer.p(false);
            return null;
        }
        $composer.a0(-1125848895);
        boolean sourceChanged = $composer.h(source);
        // The 3000L check compares a constant, so in practice the loader is rebuilt when source
        // changes.
        boolean tmp0_group = (($changed & 112 ^ 48) > 32 && $composer.e(3000L) || ($changed & 48) == 32) | sourceChanged;
        Object loader = $composer.O();
        if (tmp0_group || loader == MM.a) {
            loader = new BitmapLoadLoopJob(source, 3000L, null);
            $composer.l0(loader);
        }
        Td0 producer = (Td0) loader;
        $composer.p(false);
        Bitmap bitmap = (Bitmap) cJ0.U(null, block.id, source, producer, $composer, 6).getValue();
        $composer.p(false);
        return bitmap;
    }
}
