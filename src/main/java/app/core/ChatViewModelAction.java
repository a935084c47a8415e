/*
 * Runs one of several ChatViewModel actions, chosen by the kind fixed at construction. Kinds 3, 5
 * and 21 through 25 all cancel the stream, kind 13 raises a display limit, kind 15 returns
 * whatever resolveSessionId returns, and any other kind flips toolCallsState. Every kind except 15
 * returns Unit.
 */
package app.core;

import kotlin.collections.EmptyList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import android.content.Context;

import com.priviren.app.AetherApp;
import com.priviren.app.data.db.TeamBotEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class ChatViewModelAction implements Thunk {
    /**
     * Any value not listed in the switch falls to the default branch, so an unknown kind flips the
     * tool-call flag instead of failing.
     */
    public final int kind;
    public final ChatViewModel viewModel;

    public ChatViewModelAction(ChatViewModel chatViewModel2, int i) {
        this.kind = i;
        this.viewModel = chatViewModel2;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                this.viewModel.cancelStream();
                return Unit.INSTANCE;
            case 5:
                this.viewModel.cancelStream();
                return Unit.INSTANCE;
            case 13: {
                ChatViewModel viewModel = this.viewModel;
                // The limit kept in activeBotName changes only when the list holds more than 300
                // messages. It grows by 100 but never past the list size. For example, with size
                // 350 and limit 300, min(400, 350) gives 350.
                int size = ((List) viewModel.messages.getValue()).size();
                if (size > 300) {
                    MutableState limitState = viewModel.activeBotName;
                    int min = Math.min(((Number) limitState.getValue()).intValue() + 100, size);
                    // setValue is skipped when the value would stay the same, for example when the
                    // limit already equals the size.
                    if (min != ((Number) limitState.getValue()).intValue()) {
                        limitState.setValue(Integer.valueOf(min));
                    }
                }
                return Unit.INSTANCE;
            }
            case 15:
                return this.viewModel.resolveSessionId();
            case 21:
                this.viewModel.cancelStream();
                return Unit.INSTANCE;
            case 22:
                this.viewModel.cancelStream();
                return Unit.INSTANCE;
            case 23:
                this.viewModel.cancelStream();
                return Unit.INSTANCE;
            case 24:
                this.viewModel.cancelStream();
                return Unit.INSTANCE;
            case 25:
                this.viewModel.cancelStream();
                return Unit.INSTANCE;
            default: {
                MutableState toolCalls = this.viewModel.toolCallsState;
                // The state must hold a Boolean, or the cast throws ClassCastException.
                toolCalls.setValue(!((Boolean) toolCalls.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }
}
