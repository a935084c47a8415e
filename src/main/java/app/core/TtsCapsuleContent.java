/*
 * Content lambda for an AnimatedContent that switches a text-to-speech capsule between two layouts
 * based on a boolean target. A true target renders the capsule with an engine label and four
 * cached actions, and a false target renders a compact capsule with two. The actions are built
 * over the shared MutableState fields and the MutableIntState scope and kept in composition slots.
 * Each is created once and then reused, except the ones keyed on the active state, which are
 * rebuilt when that state object changes.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import app.core.n41;
import kotlin.Unit;
import androidx.compose.animation.AnimatedContentScope;

import com.priviren.app.R;

public final class TtsCapsuleContent implements Function4 {
    public final MutableState isActive;
    public final MutableState isEnabled;
    public final MutableIntState scope;
    public final MutableState progress;
    public final MutableState label;
    public final MutableState fallbackLabel;
    public final MutableState onPrimary;
    public final MutableState onSecondary;

    public TtsCapsuleContent(MutableState isActive, MutableState isEnabled, MutableState progress, MutableState label, MutableState fallbackLabel, MutableIntState scope, MutableState onPrimary, MutableState onSecondary) {
        this.isActive = isActive;
        this.isEnabled = isEnabled;
        this.progress = progress;
        this.label = label;
        this.fallbackLabel = fallbackLabel;
        this.scope = scope;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object contentScopeArg, Object targetArg, Object composerArg, Object changedArg) {
        AnimatedContentScope contentScope = (AnimatedContentScope) contentScopeArg;
        boolean targetValue = ((Boolean) targetArg).booleanValue();
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        AppUtilsKt2.checkParameterNotNull(contentScope, "$this$AnimatedContent");
        // This value is the empty-slot marker: a remembered value equal to it means nothing is
        // cached in that slot yet.
        Object empty = ThemeDefaults2.defaultSpacing;
        MutableState progressState = this.progress;
        MutableState enabledState = this.isEnabled;
        MutableState activeState = this.isActive;
        // Each branch opens a replace group with its own key, so switching the target replaces the
        // whole slot subtree instead of mixing slots from the two layouts.
        if (targetValue) {
            // Every startReplaceGroup needs its matching endReplaceGroup in the same order, and
            // the remember calls must keep their order, or cached actions end up in the wrong
            // slots.
            composer.startReplaceGroup(394850885);
            boolean active = ((Boolean) activeState.getValue()).booleanValue();
            boolean enabled = ((Boolean) enabledState.getValue()).booleanValue();
            float progressValue = ((Number) progressState.getValue()).floatValue();
            String engineLabel = (String) this.label.getValue();
            // The label falls back from label to fallbackLabel, then to the
            // tts_capsule_system_engine string.
            if (engineLabel == null) {
                engineLabel = (String) this.fallbackLabel.getValue();
            }
            // The resource lookup has its own group, which opens and closes whether or not the
            // lookup runs, so the slot layout after it is the same either way.
            composer.startReplaceGroup(-264351487);
            if (engineLabel == null) {
                engineLabel = AppUiHelpers.getStringRes(R.string.tts_capsule_system_engine, composer);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-264345786);
            // The active action is rebuilt whenever composer.changed reports a different
            // activeState. The next three actions are created only when their slot is empty.
            boolean activeChanged = composer.changed(activeState);
            Object rememberedActive = composer.rememberedValue();
            if (activeChanged || rememberedActive == empty) {
                rememberedActive = new StateUpdateAction2(activeState, this.scope, 7);
                composer.updateRememberedValue(rememberedActive);
            }
            Thunk activeAction = (Thunk) rememberedActive;
            Object rememberedPrimary = BackupUtils.writeAndRead(-264342981, composer, false);
            if (rememberedPrimary == empty) {
                rememberedPrimary = new StateUpdateAction2(this.onPrimary, this.scope, 8);
                composer.updateRememberedValue(rememberedPrimary);
            }
            Thunk primaryAction = (Thunk) rememberedPrimary;
            Object rememberedScope = BackupUtils.writeAndRead(-264340511, composer, false);
            if (rememberedScope == empty) {
                rememberedScope = new ReadSpeedAction(this.scope, 5);
                composer.updateRememberedValue(rememberedScope);
            }
            Thunk scopeAction = (Thunk) rememberedScope;
            Object rememberedStatic = BackupUtils.writeAndRead(-264337957, composer, false);
            if (rememberedStatic == empty) {
                rememberedStatic = new n41(14);
                composer.updateRememberedValue(rememberedStatic);
            }
            Thunk staticAction = (Thunk) rememberedStatic;
            composer.endReplaceGroup();
            // The capsule gets the state values read at the start of this branch, plus the four
            // cached actions.
            AppUiHelpers.ttsCapsuleWithEngine(active, enabled, progressValue, engineLabel, activeAction, primaryAction, scopeAction, staticAction, composer, 14352384);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(395551919);
            boolean active = ((Boolean) activeState.getValue()).booleanValue();
            boolean enabled = ((Boolean) enabledState.getValue()).booleanValue();
            float progressValue = ((Number) progressState.getValue()).floatValue();
            composer.startReplaceGroup(-264328812);
            Object rememberedSecondary = composer.rememberedValue();
            // No changed() check is made here, so the secondary action is built once for this slot
            // and kept while the compact layout stays in composition.
            if (rememberedSecondary == empty) {
                rememberedSecondary = new StateUpdateAction2(this.onSecondary, this.scope, 9);
                composer.updateRememberedValue(rememberedSecondary);
            }
            Thunk secondaryAction = (Thunk) rememberedSecondary;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-264326534);
            // The setter over activeState is rebuilt whenever composer.changed reports a different
            // activeState.
            boolean activeChanged = composer.changed(activeState);
            Object rememberedSetter = composer.rememberedValue();
            if (activeChanged || rememberedSetter == empty) {
                rememberedSetter = new StateSetter2(activeState, 25);
                composer.updateRememberedValue(rememberedSetter);
            }
            Thunk activeSetter = (Thunk) rememberedSetter;
            composer.endReplaceGroup();
            AppUiHelpers.ttsCapsuleCompact(active, enabled, progressValue, secondaryAction, activeSetter, composer, 3072);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
