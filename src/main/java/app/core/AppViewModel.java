/*
 * View model that sets up a multi-adapter, a UI state flow starting at InitialState, the shared
 * default device state and an event flow starting at null. It then starts two coroutines in its
 * view-model scope: an initial load, and an app loader that is given the Application. Each mutable
 * flow is also exposed through a read-only StateFlow view.
 */
package app.core;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import android.app.Application;

public final class AppViewModel extends AppBaseViewModel {
    public final MultiAdapter adapter;
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;
    public final StateFlow deviceState;
    public final MutableStateFlow eventState;
    public final StateFlow eventFlow;

    public AppViewModel(Application application) {
        super(application);
        AppUtilsKt2.checkParameterNotNull(application, "app");
        this.adapter = new MultiAdapter(1);
        MutableStateFlow mutableState = ConnectorUi.toMutableState(InitialState.INSTANCE);
        this.uiState = mutableState;
        // Backed by the same state as uiState, but holders of this view cannot set it.
        this.uiStateFlow = FlowKt.asStateFlow(mutableState);
        this.deviceState = DeviceInfo.defaultState;
        MutableStateFlow mutableState2 = ConnectorUi.toMutableState(null);
        this.eventState = mutableState2;
        this.eventFlow = FlowKt.asStateFlow(mutableState2);
        // Launched only after every field is assigned, so the coroutine finds the flows already
        // initialised when it starts.
        CoroutineLauncher.launch(ActionParser.viewModelScope(this), null, null, new InitialLoad(this, null), 3);
        Application app = getApplication();
        CoroutineLauncher.launch(ActionParser.viewModelScope(this), null, null, new AppLoader(this, app, null), 3);
    }
}
