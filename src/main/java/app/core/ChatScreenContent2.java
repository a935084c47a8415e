package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.AetherApp;
import com.priviren.app.MainActivity;

import java.util.Arrays;

/**
 * Composable body with two variants: 0 draws the main content, and any other value wraps variant 0
 * in the app theme.
 */
public final class ChatScreenContent2 implements TwoArgFunction {
    public final int variant;
    public final MainActivity activity;
    public final OffsetMath viewModel;

    public ChatScreenContent2(MainActivity activity, AetherApp app, OffsetMath offsetMath, int id) {
        this.variant = id;
        this.activity = activity;
        this.app = app;
        this.viewModel = offsetMath;
    }
    public final AetherApp app;

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean dark = true;
        switch (this.variant) {
            case 0: {
                // Main content: navigation host, main screen and first-launch onboarding.
                ComposerState composer = (ComposerState) p1;
                // Low two bits of the change mask equal to 2 mean no input changed. The body is
                // skipped only when the composer also allows skipping.
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ScreenNavigator[] navigators = new ScreenNavigator[0];
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                    // navigators is empty, so the saveable key array is empty and the loop below
                    // adds no navigator.
                    Object[] navigatorArgs = Arrays.copyOf(navigators, navigators.length);
                    SharedLambda save = SharedLambda.NAV_STATE_SAVE;
                    ContextLambda restore = new ContextLambda(19, context);
                    StateSaver saver = new StateSaver(save, 11, restore);
                    boolean contextChanged = composer.changed(context);
                    Object factory = composer.rememberedValue();
                    // The controller factory is rebuilt when the context changes, so a restored
                    // controller is created against the current context.
                    if (contextChanged || factory == ComposerConstants.EMPTY) {
                        factory = new ContextFactoryLambda(16, context);
                        composer.updateRememberedValue(factory);
                    }
                    NavHostState navController = (NavHostState) CoreHelpers.rememberSaveable(navigatorArgs, saver, null,
                            (ZeroArgFunction) factory, composer, 0, 4);
                    for (ScreenNavigator navigator : navigators) {
                        navController.navigatorProvider.addNavigator(navigator);
                    }
                    // Reassigned on every recomposition that is not skipped, so the activity
                    // always holds the controller currently in composition.
                    this.activity.navController = navController;
                    composer.startReplaceGroup(-796509402);
                    Object firstLaunchValue = composer.rememberedValue();
                    EmptyMarker empty = ComposerConstants.EMPTY;
                    // Decided once per remembered slot. FirstLaunchState.shown is static, so only
                    // the first slot filled in the process gets true.
                    if (firstLaunchValue == empty) {
                        boolean alreadyShown = FirstLaunchState.shown;
                        boolean firstLaunch;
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
                    composer.end(false);
                    composer.startReplaceGroup(-796507190);
                    Object onboardingValue = composer.rememberedValue();
                    if (onboardingValue == empty) {
                        // Onboarding starts visible exactly when this is the first launch.
                        onboardingValue = CoreHelpers.mutableStateOf(isFirstLaunch);
                        composer.updateRememberedValue(onboardingValue);
                    }
                    MutableStateValue showOnboarding = (MutableStateValue) onboardingValue;
                    Object mainValue = SharedHelpers.endAndRestartGroup(-796493557, composer, false);
                    MutableStateValue showMain = (MutableStateValue) (mainValue == empty
                            ? ExtraHelpers.rememberNewState(!firstLaunchFlag, composer) : mainValue);
                    composer.end(false);
                    IntState navRequests = FirstLaunchState.navRequests;
                    Integer requestKey = navRequests.getIntValue();
                    composer.startReplaceGroup(-796482457);
                    boolean activityChanged = composer.changed(this.activity);
                    MainActivity mainActivity = this.activity;
                    Object effectValue = composer.rememberedValue();
                    // Rebuilt when the activity changes. Because the effect is keyed by the
                    // navRequests value, bumping that value restarts it.
                    if (activityChanged || effectValue == empty) {
                        effectValue = new StartupEffectLambda(mainActivity, showOnboarding, null);
                        composer.updateRememberedValue(effectValue);
                    }
                    TwoArgFunction effectBlock = (TwoArgFunction) effectValue;
                    composer.end(false);
                    EffectHelpers.launchedEffect(composer, effectBlock, requestKey);
                    composer.startReplaceGroup(-796453649);
                    boolean navChanged = composer.changed(this.activity) | composer.changed(navController);
                    MainActivity owner = this.activity;
                    Object disposeValue = composer.rememberedValue();
                    // Recreated when the activity or the controller changes. The disposable effect
                    // is keyed by navController, so a new controller disposes the old
                    // registration.
                    if (navChanged || disposeValue == empty) {
                        disposeValue = new NavDisposeLambda(owner, 12, navController);
                        composer.updateRememberedValue(disposeValue);
                    }
                    OneArgFunction disposeEffect = (OneArgFunction) disposeValue;
                    composer.end(false);
                    EffectHelpers.disposableEffect(navController, disposeEffect, composer);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                    AetherApp app = this.app;
                    OffsetMath viewModel = this.viewModel;
                    LayoutMeasurePolicy measurePolicy = BoxHelpers.boxMeasurePolicy(CommonUtils.DEFAULT_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    LayoutModifier modifier = ModifierHelpers.materialize(composer, fillMaxSize);
                    UiNodeHolder.COMPANION.getClass();
                    NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UpdaterHelpers.set(composer, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    UpdaterHelpers.set(composer, UiNodeSetters.SET_LOCALS, locals);
                    SharedLambda setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, which avoids a redundant node update.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    UpdaterHelpers.set(composer, UiNodeSetters.SET_MODIFIER, modifier);
                    composer.startReplaceGroup(-353558684);
                    if ((Boolean) showMain.getValue()) {
                        ChatRepository chatRepository = app.container.chatRepository();
                        SettingsRepository settingsRepository = app.container.settingsRepository();
                        FileRepository fileRepository = app.container.fileRepository();
                        TeamRepository teamRepository = app.container.teamRepository();
                        AppContainer container = app.container;
                        McpRepository mcpRepository = container.mcpRepository;
                        // Uninitialized mcpRepository throws here instead of passing null into
                        // MainScreen.
                        if (mcpRepository == null) {
                            Checks.throwUninitialized("mcpRepository");
                            throw null;
                        }
                        MainScreen.render(chatRepository, settingsRepository, fileRepository, teamRepository,
                                mcpRepository, container.providerRepository(), navController, viewModel, composer, 0);
                        ComposableHelpers.globalOverlay(0, composer);
                        ToastHost.render(null, composer, 0);
                    }
                    if ((Boolean) ExtraHelpers.endRestartAndRead(composer, false, -353486712, showOnboarding)) {
                        // Keyed by the current navRequests value, so a new request gives the
                        // onboarding subtree fresh remembered state.
                        composer.startMovableGroup(-353480658, navRequests.getIntValue());
                        composer.startReplaceGroup(-353470981);
                        Object dismissValue = composer.rememberedValue();
                        if (dismissValue == empty) {
                            dismissValue = new StateLambda(showOnboarding, 14);
                            composer.updateRememberedValue(dismissValue);
                        }
                        ZeroArgFunction onDismiss = (ZeroArgFunction) dismissValue;
                        Object finishValue = SharedHelpers.endAndRestartGroup(-353477096, composer, false);
                        if (finishValue == empty) {
                            finishValue = new StateLambda(showMain, 15);
                            composer.updateRememberedValue(finishValue);
                        }
                        ZeroArgFunction onFinish = (ZeroArgFunction) finishValue;
                        composer.end(false);
                        OnboardingScreen.show(onDismiss, null, onFinish, false, null, composer, 390);
                        composer.end(false);
                    }
                    // The first end closes the replace group opened for the box content. The
                    // second end closes the layout node.
                    composer.end(false);
                    composer.end(true);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Theme wrapper: reads theme mode and font size from the preferences.
                ComposerState composer = (ComposerState) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-841557973);
                    Object prefsValue = composer.rememberedValue();
                    EmptyMarker empty = ComposerConstants.EMPTY;
                    MainActivity mainActivity = this.activity;
                    if (prefsValue == empty) {
                        // Preferences are looked up once and then reused from the remembered slot.
                        prefsValue = PreferenceHelpers.appPreferences(mainActivity);
                        composer.updateRememberedValue(prefsValue);
                    }
                    SharedPreferences preferences = (SharedPreferences) prefsValue;
                    Object themeValue = SharedHelpers.endAndRestartGroup(-841555803, composer, false);
                    if (themeValue == empty) {
                        // A missing theme_mode reads as 0, and a missing font_app_base reads as
                        // -2.
                        int storedMode = preferences.getInt("theme_mode", 0);
                        IntState themeState = new IntState(storedMode);
                        composer.updateRememberedValue(themeState);
                        themeValue = themeState;
                    }
                    IntState themeMode = (IntState) themeValue;
                    Object fontValue = SharedHelpers.endAndRestartGroup(-841552711, composer, false);
                    if (fontValue == empty) {
                        int storedBase = preferences.getInt("font_app_base", -2);
                        IntState fontState = new IntState(storedBase);
                        composer.updateRememberedValue(fontState);
                        fontValue = fontState;
                    }
                    IntState fontBase = (IntState) fontValue;
                    composer.end(false);
                    composer.startReplaceGroup(-841548199);
                    boolean listenerChanged = composer.changed(mainActivity) | composer.changed(preferences);
                    Object listenerValue = composer.rememberedValue();
                    // The listener is rebuilt when the activity or preferences change. The
                    // disposable effect is keyed on preferences, so switching them re-registers.
                    if (listenerChanged || listenerValue == empty) {
                        PreferenceListenerLambda listener = new PreferenceListenerLambda(preferences, mainActivity,
                                themeMode, fontBase, 14);
                        composer.updateRememberedValue(listener);
                        listenerValue = listener;
                    }
                    OneArgFunction listenerEffect = (OneArgFunction) listenerValue;
                    composer.end(false);
                    EffectHelpers.disposableEffect(preferences, listenerEffect, composer);
                    int selectedMode = themeMode.getIntValue();
                    composer.startReplaceGroup(-841524695);
                    // Mode 1 forces light, mode 2 keeps dark at its initial true, and any other
                    // mode (e.g. the default 0) follows the system setting.
                    if (selectedMode != 1) {
                        if (selectedMode != 2) {
                            dark = ThemeHelpers.isSystemDark(composer);
                        }
                    } else {
                        dark = false;
                    }
                    composer.end(false);
                    float fontScale = PreferenceHelpers.fontScale(fontBase.getIntValue());
                    composer.startReplaceGroup(-841516765);
                    boolean themeChanged = composer.changedBoolean(dark) | composer.changed(mainActivity);
                    Object sideValue = composer.rememberedValue();
                    // Recreated when the dark flag flips, so the side effect applies the current
                    // theme to the activity.
                    if (themeChanged || sideValue == empty) {
                        sideValue = new ThemeEffectLambda(2, mainActivity, dark);
                        composer.updateRememberedValue(sideValue);
                    }
                    ZeroArgFunction themeEffect = (ZeroArgFunction) sideValue;
                    composer.end(false);
                    EffectHelpers.sideEffect(themeEffect, composer);
                    // The themed content is a variant-0 instance sharing this activity, app and
                    // view model.
                    AppTheme.wrap(dark, fontScale, ComposableHelpers.rememberLambda(253347109,
                            new ChatScreenContent2(mainActivity, this.app, this.viewModel, 0), composer), composer, 384);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
