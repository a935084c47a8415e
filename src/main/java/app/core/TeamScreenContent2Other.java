// Kind 0 of TeamScreenContent2 (app/core/TeamScreenContent2.java: the team list screen's top bar), moved here
// unchanged with its constructor: it waits for ScreenLambda2 variant 1 (its actions; ScreenLambda2 is out, and the
// action it builds, TopBarPinAction, is in no file), PreviewLambda kind 2 (the navigation icon; PreviewLambda is out),
// the title ComposableSingletons.lambda and TopBar, in no file. It moves back once these compile.
package app.core;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import com.priviren.app.compose.UiDefaults;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import android.content.Context;
import android.content.SharedPreferences;

import com.priviren.app.AetherApp;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;

/**
 * Draws the team list screen's top bar as a composable lambda. invoke receives the Composer and
 * the changed flags, and for kind 0 it passes three things to TopBar.show: a title lambda, a
 * navigation icon built from onNavigate, and an actions lambda built from the other fields. The
 * fields are stored as Object or MutableState and cast back to their real types inside invoke, so
 * the constructor's argument types are what the casts rely on.
 */
public final class TeamScreenContent2Other implements Function2 {
    /**
     * The constructor sets this to 0, the only value invoke draws for; any other value reaches the
     * throwing default branch.
     */
    public final int kind;
    public final Thunk onNavigate;
    /**
     * Holds the CoroutineScope passed as rooms; invoke casts it back for ScreenLambda2.
     */
    public final Object rooms;
    public final Object members;
    /**
     * Holds the String passed as onCreateRoom; invoke hands it to ScreenLambda2 as the first text,
     * and onAddMember as the second.
     */
    public final Object onCreateRoom;
    public final MutableState roomsState;
    public final MutableState membersState;
    public final MutableState selectedRoomState;
    public final MutableState memberDialogState;
    public final Object onAddMember;
    /**
     * onOpenRoom, onEditRoom, onRemoveRoom and botsById hold MutableState instances despite their
     * Object type; invoke casts each back.
     */
    public final Object onOpenRoom;
    public final Object onEditRoom;
    public final Object onRemoveRoom;
    public final Object botsById;

    public TeamScreenContent2Other(Thunk onNavigate, CoroutineScope rooms, AetherApp members, String onCreateRoom, MutableState roomsState, MutableState membersState, MutableState selectedRoomState, MutableState memberDialogState, String onAddMember, MutableState onOpenRoom, MutableState onEditRoom, MutableState onRemoveRoom, MutableState botsById) {
        this.kind = 0;
        this.onNavigate = onNavigate;
        this.rooms = rooms;
        this.members = members;
        this.onCreateRoom = onCreateRoom;
        this.roomsState = roomsState;
        this.membersState = membersState;
        this.selectedRoomState = selectedRoomState;
        this.memberDialogState = memberDialogState;
        this.onAddMember = onAddMember;
        this.onOpenRoom = onOpenRoom;
        this.onEditRoom = onEditRoom;
        this.onRemoveRoom = onRemoveRoom;
        this.botsById = botsById;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Bits 0 and 1 of the flags equal 2 when the caller reports nothing new and forces
                // no redraw; if the composer is also skipping, the previous bar stays. A value of
                // 3 (forced) or 0 redraws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambdaImpl titleLambda = ComposableSingletons.lambda;
                    Thunk navigate = this.onNavigate;
                    // Remembered under its own key, so the same icon lambda survives
                    // recompositions; PreviewLambda kind 2 wraps onNavigate.
                    ComposableLambdaImpl navigationIcon = ActionParser.rememberLambda(-417996327, new PreviewLambda(navigate, 2), composer);
                    AetherApp app = (AetherApp) this.members;
                    String firstText = (String) this.onCreateRoom;
                    MutableState removeRoomState = (MutableState) this.onRemoveRoom;
                    MutableState botsState = (MutableState) this.botsById;
                    CoroutineScope scope = (CoroutineScope) this.rooms;
                    MutableState roomsValue = this.roomsState;
                    MutableState membersValue = this.membersState;
                    MutableState selectedRoom = this.selectedRoomState;
                    MutableState memberDialog = this.memberDialogState;
                    String secondText = (String) this.onAddMember;
                    MutableState openRoomState = (MutableState) this.onOpenRoom;
                    MutableState editRoomState = (MutableState) this.onEditRoom;
                    // ScreenLambda2 gets every stored field except onNavigate, in its own order:
                    // scope, app, first text, four states, second text, then the last four states.
                    ComposableLambdaImpl actions = ActionParser.rememberLambda(1875040784, new ScreenLambda2(scope, app, firstText, roomsValue, membersValue, selectedRoom, memberDialog, secondText, openRoomState, editRoomState, removeRoomState, botsState), composer);
                    float strokeWidth = UiDefaults.getTopAppBarExpandedHeight();
                    // The colors start from the surface color of the ColorScheme consumed here, so
                    // a scheme change recomposes the bar.
                    TopBar.show(titleLambda, null, navigationIcon, actions, 0.0f, null, UiDefaults.topAppBarColors(ColorRoles.surface((ColorScheme) composer.consume(ColorLocal.local)), 0L, 30, composer, 0), composer, 3462, 178);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("TeamScreenContent2 kind " + this.kind);
        }
    }
}
