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
 * SkillScreenKt.skillDetailScreen; the bodies of kinds 1 to 6 wait in NavRouteHandlerOther until
 * their screens compile, and draw nothing here.
 */
public final class NavRouteHandler implements Function4 {
    public final int kind;
    public final EventBus lambdaFactory;
    public final NavHostController skillCallback;

    public NavRouteHandler(EventBus lambdaFactory, final NavHostController colorScheme, final int n) {
        this.kind = n;
        this.lambdaFactory = lambdaFactory;
        this.skillCallback = colorScheme;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // A checked exception from URLDecoder.decode is passed through rethrow unchanged, not
        // wrapped.
        try {
            switch (this.kind) {
                case 0: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    // This route reads arguments. Nothing renders when the back-stack entry has no
                    // arguments or no skillId.
                    BaseBundle arguments = Outlines.checkArgsAndGetArguments((Number) p3, scope, "$this$composable", entry, "backStackEntry");
                    if (arguments != null) {
                        String string = arguments.getString("skillId");
                        if (string != null) {
                            BaseBundle skillPath2 = entry.getArguments();
                            String str;
                            // relativePath falls back to "SKILL.md" when the entry has no
                            // arguments bundle or the key is missing.
                            if (skillPath2 == null || (str = skillPath2.getString("relativePath")) == null) {
                                str = "SKILL.md";
                            }
                            // The path is URL-decoded as UTF-8 before it reaches the screen, so
                            // "%2F" arrives as "/". A malformed escape throws.
                            String str3 = URLDecoder.decode(str, "UTF-8");
                            // When lambdaFactory is null the whole screen is skipped, not only the
                            // callback.
                            if (this.lambdaFactory != null) {
                                AppUtilsKt2.checkNotNullValue(str3);
                                composer.startReplaceGroup(-1357536964);
                                NavHostController skillCallback = this.skillCallback;
                                boolean changed = composer.changedInstance(skillCallback);
                                // The callback is rebuilt only when composer.h reports
                                // skillCallback changed or O() returns the
                                // ThemeDefaults2.defaultSpacing sentinel. Otherwise the instance
                                // from O() is reused. Every branch below follows this pattern.
                                Object rememberedValue = composer.rememberedValue();
                                if (changed || rememberedValue == ThemeDefaults2.defaultSpacing) {
                                    // The second constructor argument selects the
                                    // PermissionNavAction variant. This route uses 0 and the
                                    // repository route uses 1.
                                    rememberedValue = new PermissionNavAction(skillCallback, 0);
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                Thunk onBack = (Thunk) rememberedValue;
                                composer.endReplaceGroup();
                                SkillScreenKt.skillFileScreen(string, str3, this.lambdaFactory, onBack, composer, 0);
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
                case 6: {
                    // skills: the list written in SkillListScreen.kt (the first commit's SkillScreenKt.skillListScreen
                    // waits in SkillScreenKtOther), with the first commit's actions: back, open skill/{id}, the browser.
                    Composer composer = (Composer) p2;
                    EventBus skillRepository = this.lambdaFactory;
                    if (skillRepository != null) {
                        NavHostController nav = this.skillCallback;
                        Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new NavigationAction2(nav, 7));
                        UnaryFunction onOpen = (UnaryFunction) FDefaultDelegate.rememberAction(composer, nav, new NavigationAction(nav, 13));
                        Thunk onNewSkill = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new NavigationAction2(nav, 8));
                        SkillListScreenKt.SkillListScreen(skillRepository, onBack, onOpen, onNewSkill, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
                case 1: case 2: case 3: case 4: case 5:
                    // 1 aether_skills_browser, 2 extensions, 3 extensions/skills, 4 extensions/workflows,
                    // 5 extensions/membership: their screens are not yet in the build, so these kinds wait in
                    // NavRouteHandlerOther and draw nothing here.
                    return Unit.INSTANCE;
                default: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    BaseBundle arguments = Outlines.checkArgsAndGetArguments((Number) p3, scope, "$this$composable", entry, "backStackEntry");
                    if (arguments != null) {
                        // Nothing renders without a skillId or a lambdaFactory.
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
                                    val12 = new NavigationAction2(skillCallback, 10);
                                    composer.updateRememberedValue(val12);
                                }
                                Thunk obj2 = (Thunk) val12;
                                boolean changed1 = ComposerUtils.nextGroupChanged(composer, false, -1357567974, skillCallback);
                                Object val13 = composer.rememberedValue();
                                if (changed1 || val13 == sDefaultSpacing) {
                                    // The second callback is a StorageKeyBuilder (variant 2) used
                                    // as a two-argument Td0.
                                    val13 = new StorageKeyBuilder(skillCallback, 2);
                                    composer.updateRememberedValue(val13);
                                }
                                Function2 rawBuilder = (Function2) val13;
                                composer.endReplaceGroup();
                                SkillScreenKt.skillDetailScreen(string3, lambdaFactory, obj2, rawBuilder, composer, 0);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable from the branches unchanged, including checked ones.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those declared by URLDecoder) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
