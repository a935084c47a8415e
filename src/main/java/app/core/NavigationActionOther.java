// A kind of NavigationAction (app/core/NavigationAction.java, an R8-merged callback class behind a kind switch) that no
// file constructs: 15 opens a new chat with a prompt (VoiceSession.input, the queued first input, is
// missing). It belongs to NavigationAction and moves back there, body unchanged, once it compiles.
package app.core;

import androidx.navigation.NavHostController;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NavigationActionOther {
    public final int index;
    public final NavHostController navigator;

    public NavigationActionOther(NavHostController navigator, int i) {
        this.index = i;
        this.navigator = navigator;
    }

    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.index) {
            case 15:
                String prompt = (String) obj;
                Intrinsics.checkNotNullParameter(prompt, "prompt");
                // A blank prompt becomes null, so "   " is queued as null rather than as
                // whitespace.
                String initialInput = StringUtil.isBlank(prompt) ? null : prompt;
                VoiceSession.input.addItem(initialInput);
                // Each call makes a new id, "__new__" followed by a random UUID, so repeated calls
                // never reuse a chat route.
                String sessionId2 = "__new__" + UUID.randomUUID();
                Intrinsics.checkNotNullParameter(sessionId2, "sessionId");
                ComposeUpdater.navigate(this.navigator, "chat/" + sessionId2, null);
                unit = Unit.INSTANCE;
                break;
            default:
                throw new IllegalArgumentException("index " + this.index);
        }
        return unit;
    }
}
