/*
 * Function2 that calls one of two composables with arguments captured at construction, taking a
 * Composer and an Integer. The first constructor sets mode 0 and targets SessionListScreen; the
 * second sets mode 1 and targets composeHost. The fields are shared by both modes and some are
 * typed loosely, so each constructor stores different types in them and invoke casts them back.
 * Both branches pass flags through updateChangedFlags with the lowest bit set, and extraFlags
 * unchanged, which is the form Compose uses when a restart lambda calls a composable again.
 */
package app.core;
import kotlin.Function;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * Only 0 and 1 are ever assigned, one per constructor. invoke treats any nonzero value as 1.
     */
    public final int mode;
    /**
     * Typed as Function because it holds a Thunk in mode 0 and a UnaryFunction in mode 1.
     */
    public final Function eighth;

    public final String label;

    /**
     * Holds a String in mode 0 and a List in mode 1.
     */
    public final Object items;

    /**
     * first and second hold ChatRepository and SettingsStore in mode 0, and BotRepository and
     * TeamRepository in mode 1.
     */
    public final Object first;

    public final Object second;

    public final UnaryFunction third;

    public final UnaryFunction fourth;

    public final Thunk fifth;

    public final Thunk sixth;

    public final Thunk seventh;

    /**
     * ninth and tenth hold Thunks in mode 0, and a ReflectionDao and a TeamService in mode 1.
     */
    public final Object ninth;

    public final Object tenth;

    /**
     * Holds a Thunk in mode 0 and a UnaryFunction in mode 1.
     */
    public final Function callback;

    public final int flags;

    public final int extraFlags;

    public ComposableInvoker(ChatRepository chatRepository, SettingsStore settingsStore, UnaryFunction third, UnaryFunction fourth, Thunk fifth, Thunk sixth, Thunk seventh, Thunk eighth, Thunk ninth, Thunk tenth, String label, String items, Thunk callback, int flags, int extraFlags) {
        this.mode = 0;
        this.first = chatRepository;
        this.second = settingsStore;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.label = label;
        this.items = items;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ChatRepository repo = (ChatRepository) this.first;
                SettingsStore settings = (SettingsStore) this.second;
                UnaryFunction third = this.third;
                UnaryFunction fourth = this.fourth;
                Thunk fifth = this.fifth;
                Thunk sixth = this.sixth;
                Thunk seventh = this.seventh;
                Thunk eighth = (Thunk) this.eighth;
                Thunk ninth = (Thunk) this.ninth;
                Thunk tenth = (Thunk) this.tenth;
                String str = this.label;
                String str2 = (String) this.items;

                // The arguments must keep SessionListScreen's parameter order, which here matches
                // the field numbering.
                SessionListKt.SessionListScreen(repo, settings, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, str, str2, (Thunk) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BotRepository botRepo = (BotRepository) this.first;
                TeamRepository teamRepo = (TeamRepository) this.second;
                UnaryFunction invite = this.third;
                UnaryFunction saveTeam = this.fourth;
                Thunk openBot = this.fifth;
                // In mode 1 the fields are not passed in numbering order. eighth goes right after
                // fifth, sixth follows it, and seventh goes last before the composer.
                Function detectBrain = this.eighth;
                Thunk addBot = this.sixth;
                ReflectionDao dialog = (ReflectionDao) this.ninth;
                TeamService defaultSettings = (TeamService) this.tenth;
                Function createTeam = this.callback;
                String str3 = this.label;
                List list = (List) this.items;

                ComposableHost2.composeHost(str3, botRepo, teamRepo, invite, saveTeam, openBot, (UnaryFunction) detectBrain, addBot, dialog, defaultSettings, (UnaryFunction) createTeam, list, this.seventh, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags));
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the field numbering, for example eighth is the seventh
     * parameter. invoke relies on where each value is stored, not on its position here.
     */
    public ComposableInvoker(String label, BotRepository teamBotRepository2, TeamRepository teamRepository, UnaryFunction third, UnaryFunction fourth, Thunk fifth, UnaryFunction eighth, Thunk sixth, ReflectionDao reflectionDao, TeamService teamService, UnaryFunction callback, List items, Thunk seventh, int flags, int extraFlags) {
        this.mode = 1;
        this.label = label;
        this.first = teamBotRepository2;
        this.second = teamRepository;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.eighth = eighth;
        this.sixth = sixth;
        this.ninth = reflectionDao;
        this.tenth = teamService;
        this.callback = callback;
        this.items = items;
        this.seventh = seventh;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
