/*
 * Stores the arguments of one of seven composable calls so the call can be replayed when Compose
 * invokes it with a Composer and an Integer. Each constructor fills the six slot fields and flags
 * and fixes kind. invoke switches on kind, casts the slots back to the types that constructor
 * took, and calls the matching composable with a changed mask derived from flags. Slot names do
 * not follow argument position: a constructor may put its second argument in third, but its branch
 * in invoke reads the slots back in the same order, so the composable receives the arguments as
 * they were passed.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.TeamBotEntity;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker5 implements Function2 {
    /**
     * Picks the branch in invoke; the typed constructors set 0, 2, 3, 4, 5 or 6, and the general
     * constructor takes the value from the caller.
     */
    public final int kind;
    /**
     * The six slots hold arguments of different types per kind, so every read in invoke is a cast
     * that must match what the constructor for that kind stored.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Change mask captured at construction; invoke never passes it on directly but first ORs in 1
     * and runs it through updateChangedFlags.
     */
    public final int flags;

    /**
     * Kind 0: stores the arguments for DiscardConfirmation.
     */
    public ActionInvoker5(McpActionRow first, Function0 third, Function0 second, Function0 fourth, Function0 fifth, Function1 sixth, int flags) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Kind 5: arguments for ItemColumn, with the two lists in third and second and the three
     * callbacks in sixth, fourth and fifth.
     */
    public ActionInvoker5(FileCacheStore first, List third, List second, Function1 sixth, Function1 fourth, Function1 fifth, int flags) {
        this.kind = 5;
        this.first = first;
        this.third = third;
        this.second = second;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 4: arguments for scheduleRow.
     */
    public ActionInvoker5(ScheduledTask first, Function0 third, Function1 sixth, Function0 second, Function0 fourth, Function0 fifth, int flags) {
        this.kind = 4;
        this.first = first;
        this.third = third;
        this.sixth = sixth;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 2: arguments for EnvVarEditDialog; here fourth to sixth hold strings rather than
     * callbacks.
     */
    public ActionInvoker5(HttpMetadata1 first, HttpMetadata21 second, Function0 third, String fourth, String fifth, String sixth, int flags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Kind 3: arguments for MemberPickerContent, with the set in fourth and the list in fifth.
     */
    public ActionInvoker5(BotRepository first, SettingsStore second, Set fourth, List fifth, Function0 third, Function1 sixth, int flags) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Kind 6: arguments for Updater.show, with the TeamBotEntity kept in sixth.
     */
    public ActionInvoker5(TeamRoomSummary first, TeamBotEntity sixth, Function0 third, Function0 second, Function0 fourth, Function0 fifth, int flags) {
        this.kind = 6;
        this.first = first;
        this.sixth = sixth;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Shared by kind 1 and the default branch, which cast the same fields differently. Kind 1
     * needs second a BotRepository, fourth a SettingsStore and fifth a ConfigureState. The
     * default needs second a ChiefTaskHandler, fourth a BotRepository and fifth a Function1.
     * Passing a kind already handled by another constructor makes the casts fail.
     */
    public ActionInvoker5(String first, Object second, Object fourth, Function0 third, Function1 sixth, Object fifth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.sixth = sixth;
        this.fifth = fifth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                // The first argument must be a Composer and the second an Integer; the Integer is
                // only dereferenced, so a null or non-Integer fails here, and its value is
                // otherwise unused.
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Forcing the low bit: with flags 4, updateChangedFlags receives 5, so the
                // composable never gets the mask exactly as captured.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUtilsKt2.DiscardConfirmation((McpActionRow) this.first, (Function0) this.third, (Function0) this.second, (Function0) this.fourth, (Function0) this.fifth, (Function1) this.sixth, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TeamBotDefaults.configure((String) this.first, (BotRepository) this.second, (SettingsStore) this.fourth, (Function0) this.third, (Function1) this.sixth, (ConfigureState) this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUtils4.EnvVarEditDialog((HttpMetadata1) this.first, (HttpMetadata21) this.second, (Function0) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MemberPicker.MemberPickerContent((BotRepository) this.first, (SettingsStore) this.second, (Set) this.fourth, (List) this.fifth, (Function0) this.third, (Function1) this.sixth, composer, changed);
                return Unit.INSTANCE;
            }
            // Kinds 4 to 6 unbox the Integer with intValue instead of getClass; either way the
            // value is discarded.
            case 4: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUiHelpers.scheduleRow((ScheduledTask) this.first, (Function0) this.third, (Function1) this.sixth, (Function0) this.second, (Function0) this.fourth, (Function0) this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUtilsKt.ItemColumn((FileCacheStore) this.first, (List) this.third, (List) this.second, (Function1) this.sixth, (Function1) this.fourth, (Function1) this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Updater.show((TeamRoomSummary) this.first, (TeamBotEntity) this.sixth, (Function0) this.third, (Function0) this.second, (Function0) this.fourth, (Function0) this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for every kind outside 0 to 6, so only the general constructor can lead
            // here, and its slots must hold the types cast below.
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUtils.TeamBotsList((String) this.first, (ChiefTaskHandler) this.second, (BotRepository) this.fourth, (Function0) this.third, (Function1) this.sixth, (Function1) this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
