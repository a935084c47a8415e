/*
 * Composable content for the skill and extension routes of a navigation graph, one instance per
 * route. invoke receives the animated-content scope, the back-stack entry, the Composer and the
 * changed flags, then switches on kind. Each branch remembers navigation callbacks keyed on the
 * NavHostController and calls the screen composable with them and lambdaFactory. Checked
 * exceptions from inside the switch leave through rethrow unwrapped.
 */
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

import android.os.BaseBundle;

import java.net.URLDecoder;

/**
 * Content lambda for several navigation routes. The constructor's third argument picks the branch
 * in h. Kinds 0 to 6 have their own cases, and any other value renders the skill detail screen.
 * Kind 0 (skill_file) draws SkillScreenKt.skillFileScreen and the others (skill/{skillId})
 * SkillScreenKt.skillDetailScreen; 1 aether_skills_browser, 2 extensions, 3 extensions/skills,
 * 4 extensions/workflows, 5 extensions/membership; 6 skills draws SkillListScreen.kt (the first commit's
 * SkillScreenKt.skillListScreen waits in NavRouteHandlerOther).
 */
public final class NavRouteHandler implements Function4 {
    /**
     * Chooses the branch of invoke. It is set once in the constructor, and any value outside 0 to
     * 6 takes the default branch.
     */
    public final int kind;
    /**
     * Passed to each screen. Branches 0, 1, 6 and the default draw nothing when it is null, while
     * branches 2 to 5 pass it on as it is.
     */
    public final EventBus lambdaFactory;
    public final NavHostController skillCallback;

    /**
     * The NavHostController argument, named colorScheme here, becomes skillCallback, and n becomes
     * kind.
     */
    public NavRouteHandler(EventBus lambdaFactory, final NavHostController colorScheme, final int n) {
        this.kind = n;
        this.lambdaFactory = lambdaFactory;
        this.skillCallback = colorScheme;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        try {
            switch (this.kind) {
                case 0: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    BaseBundle arguments = Outlines.checkArgsAndGetArguments((Number) p3, scope, "$this$composable", entry, "backStackEntry");
                    // Null arguments, a missing skillId or a null lambdaFactory leave this branch
                    // without drawing anything, though it still returns Unit.
                    if (arguments != null) {
                        String string = arguments.getString("skillId");
                        if (string != null) {
                            BaseBundle skillPath2 = entry.getArguments();
                            String str;
                            // A missing argument bundle or a missing relativePath falls back to
                            // the literal SKILL.md.
                            if (skillPath2 == null || (str = skillPath2.getString("relativePath")) == null) {
                                str = "SKILL.md";
                            }
                            // The path is URL-decoded as UTF-8, so docs%2Fnotes.md becomes
                            // docs/notes.md and a plus sign becomes a space. This call declares
                            // UnsupportedEncodingException, which is why invoke wraps everything
                            // in a try.
                            String str3 = URLDecoder.decode(str, "UTF-8");
                            if (this.lambdaFactory != null) {
                                AppUtilsKt2.checkNotNullValue(str3);
                                // The back action is remembered inside this replace group. It is
                                // rebuilt only when skillCallback is a different instance or the
                                // slot still holds the ThemeDefaults2.defaultSpacing marker, so
                                // recompositions reuse one PermissionNavAction. startReplaceGroup
                                // and endReplaceGroup must stay paired on every path.
                                composer.startReplaceGroup(-1357536964);
                                NavHostController skillCallback = this.skillCallback;
                                // changedInstance compares the controller by identity with the one
                                // seen at this point in the last composition.
                                boolean changed = composer.changedInstance(skillCallback);
                                Object rememberedValue = composer.rememberedValue();
                                if (changed || rememberedValue == ThemeDefaults2.defaultSpacing) {
                                    rememberedValue = new PermissionNavAction(skillCallback, 0);
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                Thunk onBack = (Thunk) rememberedValue;
                                composer.endReplaceGroup();
                                SkillScreenKt.skillFileScreen(string, str3, this.lambdaFactory, onBack, composer, 0);
                            }
                        }
                    }

                    // Every branch returns Unit whether or not it drew a screen.
                    return Unit.INSTANCE;
                }
                case 6: {
                    // skills: the list written in SkillListScreen.kt (the first commit's SkillScreenKt.skillListScreen
                    // waits in SkillScreenKtOther), with the first commit's actions: back, open skill/{id}, the browser.
                    Composer composer = (Composer) p2;
                    // This branch does no argument check on p0, p1 or p3 and reads only the
                    // Composer. Its three callbacks are remembered through
                    // FDefaultDelegate.rememberAction, keyed on the controller.
                    EventBus skillRepository = this.lambdaFactory;
                    if (skillRepository != null) {
                        NavHostController nav = this.skillCallback;
                        Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new NavigationAction2(nav, 7));
                        // Each callback is a NavigationAction or NavigationAction2 built on the
                        // same controller with its own variant number; onOpen is the one-argument
                        // callback.
                        UnaryFunction onOpen = (UnaryFunction) FDefaultDelegate.rememberAction(composer, nav, new NavigationAction(nav, 13));
                        Thunk onNewSkill = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new NavigationAction2(nav, 8));
                        SkillListScreenKt.SkillListScreen(skillRepository, onBack, onOpen, onNewSkill, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    // Outlines.checkArgs receives the flags, scope and entry with their labels.
                    // Unlike branch 0 and the default, no back-stack arguments are read.
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    EventBus lambdaFactory = this.lambdaFactory;
                    if (lambdaFactory != null) {
                        composer.startReplaceGroup(-1357527300);
                        NavHostController skillCallback = this.skillCallback;
                        boolean changed = composer.changedInstance(skillCallback);
                        Object val = composer.rememberedValue();
                        if (changed || val == ThemeDefaults2.defaultSpacing) {
                            // The remembered back action is PermissionNavAction variant 1, where
                            // branch 0 uses variant 0.
                            val = new PermissionNavAction(skillCallback, 1);
                            composer.updateRememberedValue(val);
                        }
                        Thunk onBack = (Thunk) val;
                        composer.endReplaceGroup();
                        SkillUiUtils.skillRepositoryScreen(lambdaFactory, onBack, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    // Four callbacks, NavigationAction2 variants 0 to 3, are each remembered in
                    // turn. For each one after the first, ComposerUtils.nextGroupChanged gets the
                    // next group key and the controller, and its result decides whether to
                    // rebuild, as changedInstance does for the first.
                    composer.startReplaceGroup(-1357649712);
                    NavHostController skillCallback = this.skillCallback;
                    boolean changed = composer.changedInstance(skillCallback);
                    Object val2 = composer.rememberedValue();
                    // Read once and reused as the empty-slot marker for all four checks below.
                    Object sDefaultSpacing = ThemeDefaults2.defaultSpacing;
                    if (changed || val2 == sDefaultSpacing) {
                        val2 = new NavigationAction2(skillCallback, 0);
                        composer.updateRememberedValue(val2);
                    }
                    Thunk action0 = (Thunk) val2;
                    boolean changed1 = ComposerUtils.nextGroupChanged(composer, false, -1357646868, skillCallback);
                    Object val3 = composer.rememberedValue();
                    if (changed1 || val3 == sDefaultSpacing) {
                        val3 = new NavigationAction2(skillCallback, 1);
                        composer.updateRememberedValue(val3);
                    }
                    Thunk action1 = (Thunk) val3;
                    boolean changed2 = ComposerUtils.nextGroupChanged(composer, false, -1357644049, skillCallback);
                    Object val4 = composer.rememberedValue();
                    if (changed2 || val4 == sDefaultSpacing) {
                        val4 = new NavigationAction2(skillCallback, 2);
                        composer.updateRememberedValue(val4);
                    }
                    Thunk action2 = (Thunk) val4;
                    boolean changed3 = ComposerUtils.nextGroupChanged(composer, false, -1357641444, skillCallback);
                    Object val5 = composer.rememberedValue();
                    if (changed3 || val5 == sDefaultSpacing) {
                        val5 = new NavigationAction2(skillCallback, 3);
                        composer.updateRememberedValue(val5);
                    }
                    Thunk action3 = (Thunk) val5;
                    composer.endReplaceGroup();
                    // The four remembered actions go to ComposableScaffold.render in variant order
                    // 0 to 3.
                    ComposableScaffold.render(this.lambdaFactory, action0, action1, action2, action3, composer, 0);
                    return Unit.INSTANCE;
                }
                case 3: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    composer.startReplaceGroup(-1357631044);
                    NavHostController skillCallback = this.skillCallback;
                    boolean changed = composer.changedInstance(skillCallback);
                    Object val6 = composer.rememberedValue();
                    if (changed || val6 == ThemeDefaults2.defaultSpacing) {
                        val6 = new NavigationAction2(skillCallback, 4);
                        composer.updateRememberedValue(val6);
                    }
                    Thunk onBack = (Thunk) val6;
                    composer.endReplaceGroup();
                    // Branches 3 and 4 differ only in the type string, skill or workflow, and in
                    // the NavigationAction2 variant for back, 4 or 5. Both pass changed flags 6.
                    AppHelpers3.ExtensionDetailScreen("skill", this.lambdaFactory, onBack, composer, 6);
                    return Unit.INSTANCE;
                }
                case 4: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    composer.startReplaceGroup(-1357620452);
                    NavHostController skillCallback = this.skillCallback;
                    boolean changed = composer.changedInstance(skillCallback);
                    Object val7 = composer.rememberedValue();
                    if (changed || val7 == ThemeDefaults2.defaultSpacing) {
                        val7 = new NavigationAction2(skillCallback, 5);
                        composer.updateRememberedValue(val7);
                    }
                    Thunk onBack = (Thunk) val7;
                    composer.endReplaceGroup();
                    AppHelpers3.ExtensionDetailScreen("workflow", this.lambdaFactory, onBack, composer, 6);
                    return Unit.INSTANCE;
                }
                case 5: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    composer.startReplaceGroup(-1357612100);
                    NavHostController skillCallback = this.skillCallback;
                    boolean changed = composer.changedInstance(skillCallback);
                    Object val8 = composer.rememberedValue();
                    if (changed || val8 == ThemeDefaults2.defaultSpacing) {
                        val8 = new NavigationAction2(skillCallback, 6);
                        composer.updateRememberedValue(val8);
                    }
                    Thunk onBack = (Thunk) val8;
                    composer.endReplaceGroup();
                    // Branch 5 draws AppUtils4.TopBarScreen with a back action of
                    // NavigationAction2 variant 6.
                    AppUtils4.TopBarScreen(this.lambdaFactory, onBack, composer, 0);
                    return Unit.INSTANCE;
                }
                default: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    BaseBundle arguments = Outlines.checkArgsAndGetArguments((Number) p3, scope, "$this$composable", entry, "backStackEntry");
                    if (arguments != null) {
                        // Like branch 0, the default needs a skillId in the arguments and a
                        // non-null lambdaFactory, and otherwise draws nothing.
                        String string3 = arguments.getString("skillId");
                        if (string3 != null) {
                            EventBus lambdaFactory = this.lambdaFactory;
                            if (lambdaFactory != null) {
                                composer.startReplaceGroup(-1357570372);
                                NavHostController skillCallback = this.skillCallback;
                                boolean changed = composer.changedInstance(skillCallback);
                                Object val12 = composer.rememberedValue();
                                Object sDefaultSpacing = ThemeDefaults2.defaultSpacing;
                                if (changed || val12 == sDefaultSpacing) {
                                    // Back action for the detail screen, NavigationAction2 variant
                                    // 10, remembered in the first of two groups.
                                    val12 = new NavigationAction2(skillCallback, 10);
                                    composer.updateRememberedValue(val12);
                                }
                                Thunk obj2 = (Thunk) val12;
                                // In the second group, the remembered value is reused only if
                                // nextGroupChanged reports no change for the controller and the
                                // slot is filled.
                                boolean changed1 = ComposerUtils.nextGroupChanged(composer, false, -1357567974, skillCallback);
                                Object val13 = composer.rememberedValue();
                                if (changed1 || val13 == sDefaultSpacing) {
                                    // The second callback is a StorageKeyBuilder (variant 2) used
                                    // as a two-argument Function2<Any?, Any?, Any?>.
                                    val13 = new StorageKeyBuilder(skillCallback, 2);
                                    composer.updateRememberedValue(val13);
                                }
                                Function2 rawBuilder = (Function2) val13;
                                composer.endReplaceGroup();
                                // skillDetailScreen receives skillId as stored in the bundle,
                                // without URL decoding, along with the back Thunk and the
                                // two-argument builder. Unlike branch 0, no relativePath is read.
                                SkillScreenKt.skillDetailScreen(string3, lambdaFactory, obj2, rawBuilder, composer, 0);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the compiler see that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those declared by URLDecoder) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not, is
        // thrown as is without wrapping.
        throw (T) thrown;
    }
}
