// Kinds of StateSetter (app/core/StateSetter.java, an R8-merged Thunk class behind a kind switch) that no file
// constructs: 0, 1, 3, 4 and 5 (a team bot editor's setters; each reads TeamBotDefaults, a class in no file, for its
// class initialisation) and 11 (BrowserDefaults, in no file). They belong to StateSetter and move back there,
// unchanged, once those classes exist (dispatch, session 13).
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
            default:
                throw new IllegalStateException("StateSetter kind " + this.kind);
        }
    }
}
