/*
 * Stores the arguments of one of five composable calls and replays the chosen one when invoked as
 * a Function2 with a Composer and an Integer, always returning Unit. Each constructor fixes
 * caseIndex and spreads its arguments over the same shared fields, so a field's real type depends
 * on the case: target is a ColumnScope, ContextMenuColors, TeamBotEntity, WebAppActivity or Thunk.
 * invoke casts the fields back by caseIndex and forwards flags with bit 0 set through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.webapp.WebAppActivity;

import java.io.File;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Re-invokes the captured composable call selected by {@code caseIndex}.
 */
public final class ActionInvoker4 implements Function2 {
    /**
     * Set only by the constructors, to 0 through 4; invoke handles 4 in its default branch.
     */
    public final int caseIndex;
    public final Object callback;
    public final Object target;
    public final Object path;
    public final boolean enabled;
    public final LambdaFunction listener;
    public final Thunk handler;
    /**
     * Flags of the captured call; invoke sets bit 0 before passing them on, so 6 becomes 7 while 5
     * stays 5.
     */
    public final int flags;

    /**
     * Case 0: replayed as SettingsCards.render, with thunk as handler and thunk2 as listener.
     */
    public ActionInvoker4(ColumnScope cardScope, String str, SettingsStore settingsStore, Thunk thunk, Thunk thunk2, boolean z, int i) {
        this.caseIndex = 0;
        this.target = cardScope;
        this.path = str;
        this.callback = settingsStore;
        this.handler = thunk;
        this.listener = thunk2;
        this.enabled = z;
        this.flags = i;
    }

    /**
     * Case 1: replayed as MenuItemViews.render; the Modifier is kept in callback and the
     * TripleFunction in listener.
     */
    public ActionInvoker4(String str, boolean z, ContextMenuColors contextMenuColors, Modifier modifier, TripleFunction tripleFunction, Thunk thunk, int i) {
        this.caseIndex = 1;
        this.path = str;
        this.enabled = z;
        this.target = contextMenuColors;
        this.callback = modifier;
        this.listener = tripleFunction;
        this.handler = thunk;
        this.flags = i;
    }

    /**
     * Case 2: replayed as TeamScreensKt.BotCard, with the session row in callback and the string
     * in path.
     */
    public ActionInvoker4(TeamBotEntity teamBotEntity, boolean z, ProjectMemberSessionRow projectMemberSessionRow, String str, Thunk thunk, Thunk thunk2, int i) {
        this.caseIndex = 2;
        this.target = teamBotEntity;
        this.enabled = z;
        this.callback = projectMemberSessionRow;
        this.path = str;
        this.handler = thunk;
        this.listener = thunk2;
        this.flags = i;
    }

    /**
     * Case 3: replayed as renderContent on the captured activity, passing the file, both unary
     * functions and thunk.
     */
    public ActionInvoker4(WebAppActivity webAppActivity, File file, boolean z, UnaryFunction unaryFunction, Thunk thunk, UnaryFunction unaryFunction2, int i) {
        this.caseIndex = 3;
        this.target = webAppActivity;
        this.path = file;
        this.enabled = z;
        this.callback = unaryFunction;
        this.handler = thunk;
        this.listener = unaryFunction2;
        this.flags = i;
    }

    /**
     * Case 4: the five Thunks land in handler, listener, target, path and callback, and reach
     * ValidationMapper.validate in constructor order.
     */
    public ActionInvoker4(boolean z, Thunk thunk, Thunk thunk2, Thunk thunk3, Thunk thunk4, Thunk thunk5, int i) {
        this.caseIndex = 4;
        this.enabled = z;
        this.handler = thunk;
        this.listener = thunk2;
        this.target = thunk3;
        this.path = thunk4;
        this.callback = thunk5;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.callback;
        Object obj3 = this.path;
        Object obj4 = this.target;
        LambdaFunction obj5 = this.listener;
        int i = this.flags;
        switch (this.caseIndex) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) obj).getClass();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                SettingsCards.render((ColumnScope) obj4, (String) obj3, (SettingsStore) obj2, this.handler, (Thunk) obj5, this.enabled, composer2, spreadBits);
                return unit;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) obj).getClass();
                int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                MenuItemViews.render((String) obj3, this.enabled, (ContextMenuColors) obj4, (Modifier) obj2, (TripleFunction) obj5, this.handler, composer3, spreadBits2);
                return unit;
            case 2:
                Composer composer4 = (Composer) composer;
                ((Integer) obj).intValue();
                int spreadBits3 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                TeamScreensKt.BotCard((TeamBotEntity) obj4, this.enabled, (ProjectMemberSessionRow) obj2, (String) obj3, this.handler, (Thunk) obj5, composer4, spreadBits3);
                return unit;
            case 3:
                Composer composer5 = (Composer) composer;
                ((Integer) obj).intValue();
                int spreadBits4 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ((WebAppActivity) obj4).renderContent((File) obj3, this.enabled, (UnaryFunction) obj2, this.handler, (UnaryFunction) obj5, composer5, spreadBits4);
                return unit;
            // Reached for caseIndex 4, the only other value the constructors set.
            default:
                Composer composer6 = (Composer) composer;
                ((Integer) obj).intValue();
                int spreadBits5 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ValidationMapper.validate(this.enabled, this.handler, (Thunk) obj5, (Thunk) obj4, (Thunk) obj3, (Thunk) obj2, composer6, spreadBits5);
                return unit;
        }
    }
}
