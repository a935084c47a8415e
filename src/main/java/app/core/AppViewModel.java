package app.core;
import androidx.compose.runtime.MutableState;

import android.app.Application;

public final class AppViewModel extends AppBaseViewModel {
    public final MultiAdapter adapter;
    public final MutableState uiState;
    public final SharedFlowAdapter uiStateFlow;
    public final SharedFlowAdapter deviceState;
    public final MutableState eventState;
    public final SharedFlowAdapter eventFlow;

    /**
     * All state holders are assigned before either job is launched, so both jobs see initialized
     * fields.
     */
    public AppViewModel(Application application) {
        super(application);
        AppUtilsKt2.checkParameterNotNull(application, "app");
        this.adapter = new MultiAdapter(1);
        MutableState mutableState = ConnectorUi.toMutableState(InitialState.INSTANCE);
        this.uiState = mutableState;
        this.uiStateFlow = new SharedFlowAdapter(mutableState);
        this.deviceState = DeviceInfo.defaultState;
        MutableState mutableState2 = ConnectorUi.toMutableState(null);
        this.eventState = mutableState2;
        this.eventFlow = new SharedFlowAdapter(mutableState2);
        // Both loads run in viewModelScope and are cancelled with the view model. Launch order
        // does not order their completion.
        CoroutineLaunchers.launch(ActionParser.viewModelScope(this), null, null, new InitialLoad(this, null), 3);
        Application app = getApplication();
        CoroutineLaunchers.launch(ActionParser.viewModelScope(this), null, null, new AppLoader(this, app, null), 3);
    }
}
