// Kinds of StateSetter (app/core/StateSetter.java, an R8-merged Thunk class behind a kind switch) that no file
// constructs: 0, 1, 3, 4 and 5 (a team bot editor's setters; each reads TeamBotDefaults, a class in no file, for its
// class initialisation) and 11 (BrowserDefaults, in no file). They belong to StateSetter and move back there,
// unchanged, once those classes exist (dispatch, session 13). Kinds 2 and 6 (TeamBotDefaults) and 12 and 13
// (BrowserDefaults) moved too: only excluded files build them (AppHelpers4Other, ScreenContentLambda3Other,
// ConnectorSettingsScreen) (dispatch2).
package app.core;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import java.util.List;
import kotlin.Unit;

public final class StateSetterOther implements Thunk {
    public final int kind;
    public final MutableState state;

    public StateSetterOther(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.kind) {
            case 0: {
                List defaults = TeamBotDefaults.values;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 1: {
                List defaults = TeamBotDefaults.values;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 3: {
                List defaults = TeamBotDefaults.values;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 4: {
                List defaults = TeamBotDefaults.values;
                state.setValue("inherit");
                return unit;
            }
            case 5: {
                List defaults = TeamBotDefaults.values;
                state.setValue("none");
                return unit;
            }
            case 11: {
                List defaults = BrowserDefaults.values;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 2: {
                List defaults = TeamBotDefaults.values;
                state.setValue(null);
                return unit;
            }
            case 6: {
                List defaults = TeamBotDefaults.values;
                state.setValue(null);
                return unit;
            }
            case 12: {
                // Both calls act on process-wide singletons. Every WebView in the app loses its
                // cookies and web storage, not just one screen. removeAllCookies gets no callback,
                // so the clear may still be in progress when the state changes.
                CookieManager.getInstance().removeAllCookies(null);
                WebStorage.getInstance().deleteAllData();
                List defaults = BrowserDefaults.values;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 13: {
                List defaults = BrowserDefaults.values;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            default:
                throw new IllegalStateException("StateSetter kind " + this.kind);
        }
    }
}
