/*
 * Thunk whose caseIndex selects one read or reset of ChatViewModel state.
 */
package app.core;
import kotlin.Unit;

public final class ViewModelGetter implements Thunk {
    public final int caseIndex;
    public final ChatViewModel viewModel;

    public ViewModelGetter(ChatViewModel chatViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Case 0 returns the handle of the current hoverRange or null, case 2 the raw
                // hoverRange and case 3 whether one is set.
                DragIntent dragState = (DragIntent) this.viewModel.hoverRange.getValue();
                return dragState != null ? dragState.handle : null;
            case 1:
                return (SelectionInfo2) this.viewModel.selection.getValue();
            case 2:
                return (DragIntent) this.viewModel.hoverRange.getValue();
            case 3:
                if (this.viewModel.hoverRange.getValue() != null) {
                    return true;
                }
                return false;
            case 4:
                // Cases 4 and 5 both clear hoverRange and return Unit.
                this.viewModel.hoverRange.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.hoverRange.setValue(null);
                return Unit.INSTANCE;
            default:
                // Any other index returns the markdown stored for the single node id, or null when
                // getSingleNodeId gives none.
                ChatViewModel viewModel = this.viewModel;
                String sessionId = viewModel.getSingleNodeId();
                if (sessionId == null) {
                    return null;
                }
                return (String) viewModel.markdownByMessage.get(sessionId);
        }
    }
}
