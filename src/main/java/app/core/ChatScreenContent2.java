/*
 * Implements two composable bodies behind one Function2, selected by variant. Any variant other
 * than 0 is the theme wrapper. It remembers the appearance SharedPreferences and the stored theme
 * mode and font base as int states, and registers a disposable effect built from them. It then
 * resolves dark mode and a font scale, runs a side effect with the dark value, and passes a
 * remembered instance of this class with variant 0 to AppTheme.wrap. Variant 0 creates the
 * navigation controller and decides, through the shared FirstLaunchState flag, whether this is the
 * first launch. It also wires startup and navigation effects and lays out a full-size box holding
 * the main screen and, when needed, the onboarding screen.
 */
package app.core;
import app.SnapshotBuilder;
import app.chat.CommonUtils;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.AetherApp;
import com.priviren.app.MainActivity;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatScreenContent2 implements Function2 {
    /**
     * 0 selects the main content and any other value the theme wrapper; the wrapper builds its
     * child with 0.
     */
    public final int variant;
    public final MainActivity activity;
    /**
     * Passed unchanged to MainScreen.render in variant 0 and handed to the child instance by the
     * wrapper.
     */
    public final AppRoute viewModel;

    public ChatScreenContent2(MainActivity activity, AetherApp app, AppRoute offsetMath, int id) {
        this.variant = id;
        this.activity = activity;
        this.app = app;
        this.viewModel = offsetMath;
    }
    /**
     * Source of the repositories read through its container in variant 0.
     */
    public final AetherApp app;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Starts as true; only the wrapper variant reads or changes it.
        boolean dark = true;
        switch (this.variant) {
            case 0: {
                // Main content: navigation host, main screen and first-launch onboarding.
                Composer composer = (Composer) p1;
                // Skips the whole body when the low two bits of the flags equal 2 and the composer
                // allows skipping. Otherwise every step below runs again.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberNavController() with no extra navigators: a saveable controller that
                    // is restored against the current context.
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    // Written to the activity on every composition that runs this body, replacing
                    // any earlier controller.
                    this.activity.navController = navController;
                    composer.startReplaceGroup(-796509402);
                    Object firstLaunchValue = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    // Computed only the first time this group runs. The remembered Boolean keeps
                    // the answer stable across recompositions, even though FirstLaunchState.shown
                    // is set to true just below.
                    if (firstLaunchValue == empty) {
                        boolean alreadyShown = FirstLaunchState.shown;
                        boolean firstLaunch;
                        // Only a composition that finds shown false treats the launch as first. It
                        // sets both the plain flag and the observable shownState, so later
                        // compositions and observers of shownState see it as already shown.
                        if (FirstLaunchState.shown) {
                            firstLaunch = false;
                        } else {
                            FirstLaunchState.shown = true;
                            Boolean shownValue = Boolean.TRUE;
                            FirstLaunchState.shownState.setValue(shownValue);
                            firstLaunch = true;
                        }
                        firstLaunchValue = firstLaunch;
                        composer.updateRememberedValue(firstLaunchValue);
                    }
                    Boolean isFirstLaunch = (Boolean) firstLaunchValue;
                    boolean firstLaunchFlag = isFirstLaunch;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-796507190);
                    Object onboardingValue = composer.rememberedValue();
                    // showOnboarding starts equal to the first-launch answer and is the state
                    // handed to the onboarding dismiss action.
                    if (onboardingValue == empty) {
                        onboardingValue = CoreHelpers.mutableStateOf(isFirstLaunch);
                        composer.updateRememberedValue(onboardingValue);
                    }
                    MutableState showOnboarding = (MutableState) onboardingValue;
                    Object mainValue = SharedHelpers.endAndRestartGroup(-796493557, composer, false);
                    // showMain starts as the opposite of the first-launch answer. Example:
                    // firstLaunchFlag true gives showOnboarding true and showMain false, so only
                    // onboarding shows. On a later launch the values flip and only the main screen
                    // shows.
                    MutableState showMain = (MutableState) (mainValue == empty
                            ? ExtraHelpers.rememberNewState(!firstLaunchFlag, composer) : mainValue);
                    composer.endReplaceGroup();
                    // The current request count is passed as the key of the startup effect and
                    // later keys the movable onboarding group.
                    MutableIntState navRequests = FirstLaunchState.navRequests;
                    Integer requestKey = navRequests.getIntValue();
                    composer.startReplaceGroup(-796482457);
                    boolean activityChanged = composer.changed(this.activity);
                    MainActivity mainActivity = this.activity;
                    Object effectValue = composer.rememberedValue();
                    // The startup lambda is rebuilt when the activity instance changes, so a new
                    // activity gets a fresh lambda instead of one that captured the old instance.
                    if (activityChanged || effectValue == empty) {
                        effectValue = new StartupEffectLambda(mainActivity, showOnboarding, null);
                        composer.updateRememberedValue(effectValue);
                    }
                    Function2 effectBlock = (Function2) effectValue;
                    composer.endReplaceGroup();
                    EffectHelpers.launchedEffect(composer, effectBlock, requestKey);
                    composer.startReplaceGroup(-796453649);
                    // The non-short-circuit | makes both changed() calls run every time; the
                    // dispose lambda is rebuilt if either the activity or the controller changed.
                    boolean navChanged = composer.changed(this.activity) | composer.changed(navController);
                    MainActivity owner = this.activity;
                    Object disposeValue = composer.rememberedValue();
                    if (navChanged || disposeValue == empty) {
                        disposeValue = new SwitchLambda(owner, 12, navController);
                        composer.updateRememberedValue(disposeValue);
                    }
                    Function1 disposeEffect = (Function1) disposeValue;
                    composer.endReplaceGroup();
                    EffectHelpers.disposableEffect(navController, disposeEffect, composer);
                    Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    AetherApp app = this.app;
                    AppRoute viewModel = this.viewModel;
                    // Box layout built by hand: a default-aligned measure policy, the current
                    // composition locals, the composite key hash and the materialized fillMaxSize
                    // modifier are pushed into a reusable node. The node is created on first
                    // insertion and reused afterwards.
                    MeasurePolicy measurePolicy = BoxHelpers.boxMeasurePolicy(CommonUtils.DEFAULT_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierHelpers.materialize(composer, fillMaxSize);
                    UiNodeHolder.COMPANION.getClass();
                    Function0 constructor = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UpdaterHelpers.set(composer, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    UpdaterHelpers.set(composer, UiNodeSetters.SET_LOCALS, locals);
                    Function2 setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    // The key hash is written only when inserting or when the remembered hash
                    // differs, so an unchanged node is not updated again.
                    if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    UpdaterHelpers.set(composer, UiNodeSetters.SET_MODIFIER, modifier);
                    composer.startReplaceGroup(-353558684);
                    // The main screen is composed only while showMain is true. If both states are
                    // true, onboarding is composed after it in the same box and so sits above it.
                    if ((Boolean) showMain.getValue()) {
                        ChatRepository chatRepository = app.container.getChatRepository();
                        SettingsStore settingsRepository = app.container.getProviderRepository();
                        FileCacheStore fileRepository = app.container.getMemoryRepository();
                        EventBus teamRepository = app.container.getSkillRepository();
                        AppServices container = app.container;
                        ReflectionDao mcpRepository = container.mcpRepository;
                        // Checks.throwUninitialized is called with the property name. The throw
                        // null after it guarantees execution never continues with a null
                        // repository, even if that call were to return.
                        if (mcpRepository == null) {
                            Checks.throwUninitialized("mcpRepository");
                            throw null;
                        }
                        MainScreen.render(chatRepository, settingsRepository, fileRepository, teamRepository,
                                mcpRepository, container.getProviderRepository(), navController, viewModel, composer, 0);
                        // The app-wide dialog of a workflow node waiting for input waits in SnapshotBuilderOther: its
                        // title and confirm slots, its text slot and the flow that publishes requests are in no file.
                        // SnapshotBuilder.PendingRequestDialog(0, composer);
                        ToastHost.render(null, composer, 0);
                    }
                    // Onboarding is composed while showOnboarding reads true.
                    if ((Boolean) ExtraHelpers.endRestartAndRead(composer, false, -353486712, showOnboarding)) {
                        // Keyed by the current navRequests value, so a new request count gives the
                        // onboarding subtree a new identity and fresh remembered state.
                        composer.startMovableGroup(-353480658, navRequests.getIntValue());
                        composer.startReplaceGroup(-353470981);
                        Object dismissValue = composer.rememberedValue();
                        // Both callbacks are created only on first composition. They capture the
                        // remembered showOnboarding and showMain states, which stay the same
                        // objects across recompositions.
                        if (dismissValue == empty) {
                            dismissValue = new StateSetterAction(showOnboarding, 14);
                            composer.updateRememberedValue(dismissValue);
                        }
                        Function0 onDismiss = (Function0) dismissValue;
                        Object finishValue = SharedHelpers.endAndRestartGroup(-353477096, composer, false);
                        if (finishValue == empty) {
                            finishValue = new StateSetterAction(showMain, 15);
                            composer.updateRememberedValue(finishValue);
                        }
                        Function0 onFinish = (Function0) finishValue;
                        composer.endReplaceGroup();
                        OnboardingScreen.show(onDismiss, null, onFinish, false, null, composer, 390);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // Closes the node opened by startReusableNode; it must stay paired with it
                    // whichever branches ran.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Theme wrapper: reads theme mode and font size from the preferences.
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-841557973);
                    Object prefsValue = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    MainActivity mainActivity = this.activity;
                    // The preferences object is fetched once and remembered. The two int states
                    // below read from it only when they are first created.
                    if (prefsValue == empty) {
                        prefsValue = AppearanceKt.getAppearancePrefs(mainActivity);
                        composer.updateRememberedValue(prefsValue);
                    }
                    SharedPreferences preferences = (SharedPreferences) prefsValue;
                    Object themeValue = SharedHelpers.endAndRestartGroup(-841555803, composer, false);
                    if (themeValue == empty) {
                        // A missing key falls back to mode 0; a missing font base falls back to
                        // -2.
                        int storedMode = preferences.getInt("theme_mode", 0);
                        MutableIntState themeState = SnapshotIntStateKt.mutableIntStateOf(storedMode);
                        composer.updateRememberedValue(themeState);
                        themeValue = themeState;
                    }
                    MutableIntState themeMode = (MutableIntState) themeValue;
                    Object fontValue = SharedHelpers.endAndRestartGroup(-841552711, composer, false);
                    if (fontValue == empty) {
                        int storedBase = preferences.getInt("font_app_base", -2);
                        MutableIntState fontState = SnapshotIntStateKt.mutableIntStateOf(storedBase);
                        composer.updateRememberedValue(fontState);
                        fontValue = fontState;
                    }
                    MutableIntState fontBase = (MutableIntState) fontValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-841548199);
                    // The listener effect is rebuilt when the activity or the preferences object
                    // changes. It also receives both int states so it can act on them.
                    boolean listenerChanged = composer.changed(mainActivity) | composer.changed(preferences);
                    Object listenerValue = composer.rememberedValue();
                    if (listenerChanged || listenerValue == empty) {
                        ChatActionHandler listener = new ChatActionHandler(preferences, mainActivity,
                                themeMode, fontBase, 14);
                        composer.updateRememberedValue(listener);
                        listenerValue = listener;
                    }
                    Function1 listenerEffect = (Function1) listenerValue;
                    composer.endReplaceGroup();
                    EffectHelpers.disposableEffect(preferences, listenerEffect, composer);
                    int selectedMode = themeMode.getIntValue();
                    composer.startReplaceGroup(-841524695);
                    // Mode 1 forces light, mode 2 keeps the initial dark=true, and any other
                    // value, including the default 0, follows the system setting. Example: stored
                    // mode 2 gives dark true whatever the system reports.
                    if (selectedMode != 1) {
                        if (selectedMode != 2) {
                            dark = ThemeHelpers.isSystemDark(composer);
                        }
                    } else {
                        dark = false;
                    }
                    composer.endReplaceGroup();
                    // The font base is turned into a scale by AppearanceKt.fontScaleFor on every
                    // run of this body.
                    float fontScale = AppearanceKt.fontScaleFor(fontBase.getIntValue());
                    composer.startReplaceGroup(-841516765);
                    boolean themeChanged = composer.changed(dark) | composer.changed(mainActivity);
                    Object sideValue = composer.rememberedValue();
                    // A new action capturing the current dark value is made whenever dark or the
                    // activity changes, then handed to EffectHelpers.sideEffect.
                    if (themeChanged || sideValue == empty) {
                        sideValue = new DeferredAction5(2, mainActivity, dark);
                        composer.updateRememberedValue(sideValue);
                    }
                    Function0 themeEffect = (Function0) sideValue;
                    composer.endReplaceGroup();
                    EffectHelpers.sideEffect(themeEffect, composer);
                    // The content is a remembered variant-0 instance sharing this activity, app
                    // and route, so the main content composes inside the resolved theme and font
                    // scale.
                    AppTheme.wrap(dark, fontScale, (Function2) ComposableHelpers.rememberLambda(253347109,
                            new ChatScreenContent2(mainActivity, this.app, this.viewModel, 0), composer), composer, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
