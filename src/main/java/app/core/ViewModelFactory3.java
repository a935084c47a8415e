/*
 * Builds a ChatViewModel for one key from the values captured at construction, plus two values
 * looked up from the application container when create runs. The usage ledger recorder and the
 * usage budget gate are each fetched in their own try block. A thrown error, a context whose
 * application is not the app's own class, or an unset gate all end as null, so the view model is
 * still created without them.
 */
package app.core;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.priviren.app.AetherApp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

public final class ViewModelFactory3 implements ViewModelProvider.Factory {
public final Context $context;
public final ReflectionDao $currentSkillsForDefaultSession;
public final TeamRepository $hookCacheDirForProject;
public final ChatRepository $hookServiceForProject;
public final SettingsStore $hooksForDefaultSession;
public final String $key;
public final EventBus $modelForProject;
public final BotRepository $projectKeyForSkillsHookForDefaultSession;
public final FileCacheStore $systemPromptOverrideForProject;

public ViewModelFactory3(String key, ChatRepository hookServiceForProject, SettingsStore hooksForDefaultSession, Context context, FileCacheStore systemPromptOverrideForProject, EventBus modelForProject, ReflectionDao currentSkillsForDefaultSession, BotRepository projectKeyForSkillsHookForDefaultSession, TeamRepository hookCacheDirForProject) {
this.$key = key;
this.$hookServiceForProject = hookServiceForProject;
this.$hooksForDefaultSession = hooksForDefaultSession;
this.$context = context;
this.$systemPromptOverrideForProject = systemPromptOverrideForProject;
this.$modelForProject = modelForProject;
this.$currentSkillsForDefaultSession = currentSkillsForDefaultSession;
this.$projectKeyForSkillsHookForDefaultSession = projectKeyForSkillsHookForDefaultSession;
this.$hookCacheDirForProject = hookCacheDirForProject;
}

/**
 * The requested class is not consulted: every call returns a new ChatViewModel.
 */
@Override
public final ViewModel create(Class cls) {
Context context = this.$context;
Object ledgerResult;
try {
Context applicationContext = context.getApplicationContext();
// The container is reachable only when the application context is the app's own application class;
// any other context yields null without throwing.
AetherApp aetherApp = applicationContext instanceof AetherApp ? (AetherApp) applicationContext : null;
ledgerResult = aetherApp != null ? aetherApp.container.getUsageLedgerRecorder() : null;
} catch (Throwable th) {
ledgerResult = ResultSupport.createFailure(th);
}
UsageLedger usageLedger = (UsageLedger) (ledgerResult instanceof Result.Failure ? null : ledgerResult);
Object budgetResult;
try {
Context applicationContext2 = context.getApplicationContext();
AetherApp aetherApp2 = applicationContext2 instanceof AetherApp ? (AetherApp) applicationContext2 : null;
if (aetherApp2 != null) {
budgetResult = aetherApp2.container.usageBudgetGate;
if (budgetResult == null) {
// late-initialized property read before it was set
Intrinsics.throwUninitializedPropertyAccessException("usageBudgetGate");
throw null;
}
} else {
budgetResult = null;
}
} catch (Throwable th2) {
budgetResult = ResultSupport.createFailure(th2);
}
UsageBudget usageBudget = (UsageBudget) (budgetResult instanceof Result.Failure ? null : budgetResult);
Object activeStatuses = ChatViewModel.ACTIVE_STATUSES;
// Arguments follow the captured fields, with the ledger and budget appended last; either of these
// may be null.
return new ChatViewModel(this.$key, this.$hookServiceForProject, this.$hooksForDefaultSession, context, this.$systemPromptOverrideForProject, this.$modelForProject, this.$currentSkillsForDefaultSession, this.$projectKeyForSkillsHookForDefaultSession, this.$hookCacheDirForProject, usageLedger, usageBudget);
}
}
