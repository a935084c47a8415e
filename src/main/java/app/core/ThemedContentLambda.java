/*
 * Composable lambda that shows an options-menu button whose action is a TeamBotLaunchAction. Kind
 * 0 uses the primary button content with action mode 0, and any other kind uses the secondary
 * content with mode 1. The action is remembered in composition and rebuilt only when the coroutine
 * scope, repository or content thunk changes.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final CoroutineScope state;
    public final BotRepository callback;
    public final Thunk content;
    /**
     * Both MutableState fields go into each action but are not part of the change check, so
     * replacing only them keeps the previously remembered action.
     */
    public final MutableState onPrimary;
    public final MutableState onSecondary;

    public ThemedContentLambda(int i, CoroutineScope scope, Thunk thunk, MutableState mutableState2, MutableState mutableState22, BotRepository teamBotRepository2) {
        this.kind = i;
        this.state = scope;
        this.callback = teamBotRepository2;
        this.content = thunk;
        this.onPrimary = mutableState2;
        this.onSecondary = mutableState22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Thunk teamBotLaunchAction;
        Thunk teamBotLaunchAction2;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Skip when no parameter changed and the composer allows skipping.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceGroup(-456649106);
                    // The non-short-circuit | makes all three change checks run every time, so
                    // each records its value in the slot table even after an earlier check has
                    // already reported a change.
                    boolean changed = composer.changedInstance(this.state) | composer.changedInstance(this.callback) | composer.changed(this.content);
                    Object rememberedValue = composer.rememberedValue();
                    // Rebuilds when any input changed or when the slot still holds the value this
                    // code treats as empty, as it does on first composition.
                    if (changed || rememberedValue == ThemeDefaults2.defaultSpacing) {
                        teamBotLaunchAction2 = new TeamBotLaunchAction(0, this.state, this.content, this.onPrimary, this.onSecondary, this.callback);
                        composer.updateRememberedValue(teamBotLaunchAction2);
                    } else {
                        teamBotLaunchAction2 = (Thunk) rememberedValue;
                    }
                    composer.endReplaceGroup();
                    ComposeLayoutHelper.showOptionsMenuPlain(teamBotLaunchAction2, null, false, null, null, null, null, null, null, ButtonContents.primary, composer, 805306368, 510);
                    break;
                }
            // Any kind other than 0 lands here.
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceGroup(-456612724);
                    boolean changed2 = composer.changedInstance(this.state) | composer.changedInstance(this.callback) | composer.changed(this.content);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ThemeDefaults2.defaultSpacing) {
                        teamBotLaunchAction = new TeamBotLaunchAction(1, this.state, this.content, this.onPrimary, this.onSecondary, this.callback);
                        composer.updateRememberedValue(teamBotLaunchAction);
                    } else {
                        teamBotLaunchAction = (Thunk) rememberedValue2;
                    }
                    composer.endReplaceGroup();
                    ComposeLayoutHelper.showOptionsMenuPlain(teamBotLaunchAction, null, false, null, null, null, null, null, null, ButtonContents.secondary, composer, 805306368, 510);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
