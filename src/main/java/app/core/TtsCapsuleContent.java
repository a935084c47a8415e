package app.core;

import app.core.SM;
import app.core.Vd0;
import app.core.n41;
import app.core.uG1;

import com.priviren.app.R;

/**
 * Body of an AnimatedContent lambda. The boolean target chooses the full capsule with an engine
 * label (true) or the compact capsule (false). Each branch opens its own group and closes it with
 * composer.p(false).
 */
public final class TtsCapsuleContent implements Vd0 {
    public final MutableState2 isActive;
    public final MutableState2 isEnabled;
    public final ObservableIntState scope;
    public final MutableState2 progress;
    public final MutableState2 label;
    public final MutableState2 fallbackLabel;
    public final MutableState2 onPrimary;
    public final MutableState2 onSecondary;

    public TtsCapsuleContent(MutableState2 isActive, MutableState2 isEnabled, MutableState2 progress, MutableState2 label, MutableState2 fallbackLabel, ObservableIntState scope, MutableState2 onPrimary, MutableState2 onSecondary) {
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
    public final Object h(Object contentScopeArg, Object targetArg, Object composerArg, Object changedArg) {
        ChAdapter contentScope = (ChAdapter) contentScopeArg;
        boolean targetValue = ((Boolean) targetArg).booleanValue();
        SM composer = (SM) composerArg;
        ((Number) changedArg).intValue();
        AppUtilsKt2.checkParameterNotNull(contentScope, "$this$AnimatedContent");
        AppServices3 empty = ThemeDefaults2.defaultSpacing;
        MutableState2 progressState = this.progress;
        MutableState2 enabledState = this.isEnabled;
        MutableState2 activeState = this.isActive;
        if (targetValue) {
            composer.a0(394850885);
            boolean active = ((Boolean) activeState.getValue()).booleanValue();
            boolean enabled = ((Boolean) enabledState.getValue()).booleanValue();
            float progressValue = ((Number) progressState.getValue()).floatValue();
            String engineLabel = (String) this.label.getValue();
            // The label falls back from label to fallbackLabel, then to the system engine string
            // resource. The resource is read only when both states are null.
            if (engineLabel == null) {
                engineLabel = (String) this.fallbackLabel.getValue();
            }
            composer.a0(-264351487);
            if (engineLabel == null) {
                engineLabel = AppUiHelpers.getStringRes(R.string.tts_capsule_system_engine, composer);
            }
            composer.p(false);
            composer.a0(-264345786);
            // This action is rebuilt when composer.f reports activeState as changed, or when
            // nothing was stored yet. Otherwise the remembered instance is reused.
            boolean activeChanged = composer.f(activeState);
            Object rememberedActive = composer.O();
            if (activeChanged || rememberedActive == empty) {
                rememberedActive = new StateUpdateAction2(activeState, this.scope, 7);
                composer.l0(rememberedActive);
            }
            Thunk activeAction = (Thunk) rememberedActive;
            // The primary, scope and static actions are created only when their slot still holds
            // the empty sentinel. The states they capture are therefore fixed after the first
            // composition.
            Object rememberedPrimary = BackupUtils.writeAndRead(-264342981, composer, false);
            if (rememberedPrimary == empty) {
                rememberedPrimary = new StateUpdateAction2(this.onPrimary, this.scope, 8);
                composer.l0(rememberedPrimary);
            }
            Thunk primaryAction = (Thunk) rememberedPrimary;
            Object rememberedScope = BackupUtils.writeAndRead(-264340511, composer, false);
            if (rememberedScope == empty) {
                rememberedScope = new ReadSpeedAction(this.scope, 5);
                composer.l0(rememberedScope);
            }
            Thunk scopeAction = (Thunk) rememberedScope;
            Object rememberedStatic = BackupUtils.writeAndRead(-264337957, composer, false);
            if (rememberedStatic == empty) {
                rememberedStatic = new n41(14);
                composer.l0(rememberedStatic);
            }
            Thunk staticAction = (Thunk) rememberedStatic;
            composer.p(false);
            AppUiHelpers.ttsCapsuleWithEngine(active, enabled, progressValue, engineLabel, activeAction, primaryAction, scopeAction, staticAction, composer, 14352384);
            composer.p(false);
        } else {
            composer.a0(395551919);
            boolean active = ((Boolean) activeState.getValue()).booleanValue();
            boolean enabled = ((Boolean) enabledState.getValue()).booleanValue();
            float progressValue = ((Number) progressState.getValue()).floatValue();
            composer.a0(-264328812);
            // This group has no change check. The onSecondary action is created once and kept
            // while this slot stays in the composition.
            Object rememberedSecondary = composer.O();
            if (rememberedSecondary == empty) {
                rememberedSecondary = new StateUpdateAction2(this.onSecondary, this.scope, 9);
                composer.l0(rememberedSecondary);
            }
            Thunk secondaryAction = (Thunk) rememberedSecondary;
            composer.p(false);
            composer.a0(-264326534);
            // The setter is rebuilt when activeState changes, so it always writes to the current
            // state object.
            boolean activeChanged = composer.f(activeState);
            Object rememberedSetter = composer.O();
            if (activeChanged || rememberedSetter == empty) {
                rememberedSetter = new StateSetter2(activeState, 25);
                composer.l0(rememberedSetter);
            }
            Thunk activeSetter = (Thunk) rememberedSetter;
            composer.p(false);
            AppUiHelpers.ttsCapsuleCompact(active, enabled, progressValue, secondaryAction, activeSetter, composer, 3072);
            composer.p(false);
        }
        return uG1.a;
    }
}
