/*
 * Runs one chat-screen action, chosen by actionId, against a shared ChatViewModel and one
 * MutableState captured at construction. The captured state means different things per action: a
 * Boolean flag in cases 0 to 3, 6 and the default branch, and the current input text in cases 4
 * and 5. Each branch reads, flips or resets view-model state, sometimes persists it, and returns
 * Unit so the object can serve as a no-argument callback.
 */
package app.core;

import java.util.Map;
import kotlin.collections.MapsKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import kotlin.collections.EmptyList;
import kotlin.Unit;

public final class BrowserActions implements Thunk {

    /**
     * Selects the branch in invoke. Any value outside 0 to 6 falls through to the default branch,
     * which confirms the enhanced cache setting.
     */
    public final int actionId;
    public final ChatViewModel viewModel;
    /**
     * Its type differs by branch: it is cast to Boolean or String, so the caller must pass the
     * matching kind of state for the actionId it chooses.
     */
    public final MutableState state;

    public BrowserActions(ChatViewModel viewModel, MutableState state, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                // Case 0 writes false to the captured flag, then inverts busyState. The cast
                // requires busyState to hold a non-null Boolean.
                ChatScreenKt.writeFlag(this.state, false);
                MutableState j1 = this.viewModel.busyState;
                j1.setValue(!((Boolean) j1.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 and 2 pass the inverse of the Boolean in state, so state must mirror the
                // setting being toggled. For example, state true turns the setting off.
                boolean z = !((Boolean) this.state.getValue()).booleanValue();
                this.viewModel.setFastModeEnabled(z);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean z = !((Boolean) this.state.getValue()).booleanValue();
                this.viewModel.setAutoCompactOnThreshold(z);
                return Unit.INSTANCE;
            }
            case 3: {
                ChatScreenKt.writeFlag(this.state, false);
                ChatViewModel b = this.viewModel;
                MutableState h1 = b.activeSkills;
                boolean booleanValue = ((Boolean) h1.getValue()).booleanValue();
                boolean z = !booleanValue;
                // Settings are reloaded only when activeSkills is about to go from false to true.
                // The new value is written after the reload call.
                if (!booleanValue) {
                    b.getSettingsFlow2().reload();
                }
                h1.setValue(z);
                return Unit.INSTANCE;
            }
            case 4: {
                float sheetMinWidth = ChatScreenKt.sheetMinWidth;
                // Case 4 reads state as the chosen suggestion and replaces the input with the text
                // applySuggestion builds from it.
                String value = (String) this.state.getValue();
                ChatViewModel b = this.viewModel;
                b.setInputText(ColorConverter2.applySuggestion(b, value));
                return Unit.INSTANCE;
            }
            case 5: {
                ChatViewModel b = this.viewModel;
                // commandHintFlow wraps a MutableState whose Boolean picks the path. When it is
                // true, a suggestion is applied as in case 4. Otherwise the input is turned into a
                // slash command.
                boolean booleanValue = ((Boolean) ((MutableState) b.commandHintFlow.value).getValue()).booleanValue();
                MutableState c = this.state;
                if (booleanValue) {
                    float sheetMinWidth2 = ChatScreenKt.sheetMinWidth;
                    b.setInputText(ColorConverter2.applySuggestion(b, (String) c.getValue()));
                } else {
                    float sheetMinWidth3 = ChatScreenKt.sheetMinWidth;
                    String value2 = (String) c.getValue();
                    String trimmed = FormatUtils.checkAndTrim(value2, "currentInput", value2);
                    // Input that already starts with either the ASCII slash or the full-width
                    // slash is kept as typed. In that case only the command query is refreshed and
                    // draftText is cleared.
                    if (!StringUtils2.startsWith(value2, "/", false) && !StringUtils2.startsWith(value2, "／", false)) {
                        // When checkAndTrim yields an empty string, the input becomes a lone "/".
                        // Any other input is kept in draftText and gets "/ " prepended, so "hello"
                        // becomes "/ hello".
                        if (trimmed.length() == 0) {
                            b.draftText = null;
                            MutableState ck = b.errorMessage;
                            Boolean bool = Boolean.TRUE;
                            ck.getClass();
                            ck.setValue(bool);
                            MutableState ck2 = b.approvalState;
                            ck2.getClass();
                            ck2.setValue("");
                            MutableState ck3 = b.attachmentCountState;
                            Integer noIndex = -1;
                            ck3.getClass();
                            ck3.setValue(noIndex);
                            value2 = "/";
                        } else {
                            b.draftText = value2;
                            MutableState ck4 = b.errorMessage;
                            Boolean bool2 = Boolean.TRUE;
                            ck4.getClass();
                            ck4.setValue(bool2);
                            MutableState ck5 = b.approvalState;
                            ck5.getClass();
                            ck5.setValue("");
                            MutableState ck6 = b.attachmentCountState;
                            Integer noIndex2 = -1;
                            ck6.getClass();
                            ck6.setValue(noIndex2);
                            // Only the non-empty path sets composerFillState to 1. Both paths set
                            // errorMessage to true, reset approvalState to an empty string and set
                            // attachmentCountState to -1.
                            MutableState ck7 = b.composerFillState;
                            Integer one = 1;
                            ck7.getClass();
                            ck7.setValue(one);
                            value2 = "/ ".concat(value2);
                        }
                    } else {
                        b.draftText = null;
                        ColorConverter2.updateCommandQuery(b, value2);
                    }
                    // Every path outside the hint path ends by writing the rewritten value2 back
                    // as the input text.
                    b.setInputText(value2);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ChatViewModel b = this.viewModel;
                MutableState c = this.state;
                // Case 6 resets the session. A running stream is cancelled first. sid is read
                // before any state is cleared, and both the tab file and the clean-up job below
                // use this value.
                if (((Boolean) b.isStreaming.getValue()).booleanValue()) b.cancelStream();
                String sid = b.resolveSessionId();
                b.cancelAllJobs();
                MutableState ck8 = b.activeToolCalls;
                Map emptyMap = MapsKt.emptyMap();
                ck8.getClass();
                ck8.setValue(emptyMap);
                MutableState aa = b.messages;
                EmptyList emptyList = EmptyList.INSTANCE;
                aa.getClass();
                aa.setValue(emptyList);
                b.history.clear();
                b.pendingRequest.update(null);
                b.compactMarker = null;
                b.clock.reset();
                MutableState ck9 = b.busy;
                Boolean bool3 = Boolean.FALSE;
                ck9.getClass();
                ck9.setValue(bool3);
                MutableState b0 = b.attachmentsFlow;
                b0.getClass();
                b0.setValue(emptyList);
                MutableState ck10 = b.groupState;
                ck10.getClass();
                ck10.setValue(emptyList);
                MutableState a2 = b.activeModel;
                a2.getClass();
                a2.setValue(bool3);
                b.pendingPrompt.update(null);
                AlertBuilder f1 = b.cancelHandle;
                if (f1 != null) f1.cancel();
                // Deleting the per-session tab file under filesDir may throw. The Throwable is
                // passed to createFailure instead of propagating, so the rest of the reset still
                // runs.
                try {
                    new File(b.appContext.getFilesDir(), "browser_tabs/" + sid + ".json").delete();
                } catch (Throwable e) {
                    ComposeSupport.createFailure(e);
                }
                // Tab clean-up continues asynchronously in the view model's coroutine scope, using
                // the same sid.
                CoroutineLauncher.launch(ActionParser.scopeOf(b), null, null, new ClearBrowserTabsJob(b, null, sid), 3);
                b.setInputText("");
                float sheetMinWidth5 = ChatScreenKt.sheetMinWidth;
                // The flag is set to false only after the whole reset has run.
                c.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                ChatViewModel b = this.viewModel;
                Context context = b.appContext;
                AppUtilsKt2.checkParameterNotNull(context, "context");
                // Stores the confirmation in a private preferences file (mode 0) with apply(),
                // which writes asynchronously. It then sets enhancedCacheConfirmed, so observers
                // of that state update without rereading the preferences.
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("aether_enhanced_cache_prefs", 0);
                AppUtilsKt2.requireNonNullNamed(prefs, "getSharedPreferences(...)");
                prefs.edit().putBoolean("enhancedCacheConfirmed", true).apply();
                Boolean bool4 = Boolean.TRUE;
                MutableState confirmed = b.enhancedCacheConfirmed;
                confirmed.getClass();
                confirmed.setValue(bool4);
                float sheetMinWidth6 = ChatScreenKt.sheetMinWidth;
                Boolean bool5 = Boolean.FALSE;
                this.state.setValue(bool5);
                return Unit.INSTANCE;
            }
        }
    }
}
