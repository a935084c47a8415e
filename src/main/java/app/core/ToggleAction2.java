/*
 * Zero-argument action for the session list with two modes picked by action: 0 launches a batch
 * job on the selected session ids, clears the selection and sets flag false; any other value
 * switches the search field between focused and cleared.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;

/** 两种无参动作之一：批量处理选中的会话，或切换搜索状态。 */
public final class ToggleAction2 implements Thunk {
    public final int action; // 选择 invoke 的分支：0 或 1
    public final SessionListViewModel viewModel;
    public final MutableState flag;

    /**
     * action comes last in the parameter list; capturedBoolean becomes flag, which both modes read
     * or write.
     */
    public ToggleAction2(
            SessionListViewModel viewModel, MutableState capturedBoolean, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.flag = capturedBoolean;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableStateRemember = this.flag;
        SessionListViewModel viewModel = this.viewModel;
        switch (this.action) {
            case 0:
                {
                    // The ids are copied into a list before clearSelection runs, so the launched
                    // job still receives them.
                    List<String> names =
                            CollectionUtils.toList((Iterable) viewModel.selectedSessionIds.getValue());
                    CoroutineLauncher.launch(
                            CardColors.scopeOf(viewModel),
                            null,
                            null,
                            new BatchProcessor(null, viewModel, names),
                            3);
                    viewModel.clearSelection();
                    mutableStateRemember.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    List<String> list = SessionListKt.categoryNames;
                    boolean z = ((Boolean) mutableStateRemember.getValue()).booleanValue();
                    MutableState mutableState3 = (MutableState) viewModel.searchText;
                    MutableState mutableState32 = (MutableState) viewModel.isSearchFocused;
                    // When flag is true the search text is emptied and focus dropped; otherwise
                    // focus is requested. flag itself is not changed in this branch.
                    if (z) {
                        mutableState3.setValue(null, "");
                        mutableState32.setValue(null, Boolean.FALSE);
                    } else {
                        mutableState32.setValue(null, Boolean.TRUE);
                    }
                    return unit;
                }
        }
    }
}
