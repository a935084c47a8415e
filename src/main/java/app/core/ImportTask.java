/*
 * Runs the confirm action of a skill import as a no-argument function. The constructor always sets
 * kind 4, and invoke branches on the selected tab. Tab 0 checks the URL state and launches a
 * SkillUrlImportJob in the given scope, tab 1 fetches a skill from the text state through the
 * repository, and any other tab does nothing. Errors go into the error state as localized strings,
 * and success on tab 1 calls onDone directly.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.TeamBotEntity;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

public final class ImportTask implements Function0 {

    /**
     * Always 4 from the only constructor; invoke rejects any other value.
     */
    public final int kind;

    public final CoroutineScope scope;

    public final MutableState state;

    /**
     * The generic fields carry typed values: subject is the Context, extra the EventBus, input the
     * tab state, holder the error state, sink the loading state and payload the text state.
     */
    public final Object subject;

    public final Object extra;

    public final Object input;

    public final Function0 onDone;

    public final Object holder;

    public final Object sink;

    public final Object payload;

    @Override
    public final Object invoke() {
        Function0 onDone = this.onDone;
        boolean handled = true;
        androidx.compose.runtime.State state = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = this.scope;
        Object subject = this.subject;
        Object payload = this.payload;
        Object sink = this.sink;
        Object holder = this.holder;
        Object input = this.input;
        Object extra = this.extra;
        switch (this.kind) {
            case 4: {
                int defaultTab = SkillImportUi.defaultTab;
                int tab = ((MutableIntState) input).getIntValue();
                Context context = (Context) subject;
                EventBus repository = (EventBus) extra;
                Function0 callback = this.onDone;
                MutableState errorState = (MutableState) holder;
                // Tab 0 is the URL path and tab 1 the text path. Tab 2, for example, falls through
                // and returns Unit with no state change.
                if (tab != 0) {
                    if (tab == 1) {
                        // A null result shows the format error, and any non-null result calls
                        // onDone.
                        if (EventBus.fetchSkill$default(repository, (String) ((MutableState) payload).getValue(), null, 6) != null) {
                            callback.invoke();
                        } else {
                            errorState.setValue(context.getString(R.string.skill_import_error_format));
                        }
                    }
                } else {
                    MutableState urlState = this.state;
                    if (StringHelpers.isBlank((String) urlState.getValue())) {
                        errorState.setValue(context.getString(R.string.skill_import_error_no_url));
                    } else {
                        Boolean loading = Boolean.TRUE;
                        MutableState loadingState = (MutableState) sink;
                        // Loading is set to true before the job starts. The job receives onDone,
                        // the context and the URL, error and loading states.
                        loadingState.setValue(loading);
                        AppRoot.launch(scope, null, null, new SkillUrlImportJob(repository, callback, context, urlState, errorState, loadingState, null), 3);
                    }
                }
                return unit;
            }
            default:
                throw new IllegalStateException("ImportTask kind " + this.kind);
        }
    }

    public ImportTask(Context context, CoroutineScope scope, EventBus repository, Function0 onDone, MutableIntState tabState, MutableState urlState, MutableState errorState, MutableState loadingState, MutableState textState) {
        this.kind = 4;
        this.subject = context;
        this.scope = scope;
        this.extra = repository;
        this.onDone = onDone;
        this.input = tabState;
        this.state = urlState;
        this.holder = errorState;
        this.sink = loadingState;
        this.payload = textState;
    }

}
