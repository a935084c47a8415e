/*
 * Renders the license settings screen with Compose and starts license activation. licenseScreen
 * looks up the LicenseManager and the device fingerprint once and remembers local UI state: input
 * text, error, busy flag, dialog visibility, snackbar host and coroutine scope. It maps the
 * current LicenseState into a LicenseScreenModel, and that model decides which rows, messages and
 * buttons appear. showLicenseRow draws each label/value pair for the id, features and expiry.
 * activateLicense parses the typed text as a LicenseEnvelope, sets busy and clears the error, then
 * launches ActivateLicenseTask on the screen's scope.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.SnackbarHostKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.material3.Typography;
import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.AetherApp;
import com.priviren.app.R;
import com.priviren.app.security.license.DeviceFingerprint;
import com.priviren.app.security.license.LicenseEnvelope;
import com.priviren.app.security.license.LicenseFeature;
import com.priviren.app.security.license.LicenseInvalidReason;
import com.priviren.app.security.license.LicenseManager;
import com.priviren.app.security.license.LicenseState;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Result.Failure;

/**
 * Only static members, so the class serves as a holder and is never built.
 */
public abstract class LicenseScreenKt {
    /**
     * Emits two Text calls, the label in titleMedium and the value in bodyMedium, and no layout
     * node of its own. The caller's column therefore decides how the pair is arranged.
     */
    public static final void showLicenseRow(String label, String value, Composer composer, int flags) {
        int dirty;
        composer.startRestartGroup(-873877406);
        // Compose change bits: when the caller leaves a parameter's bits at zero, the composer is
        // asked. 4 means changed and 2 means unchanged. The value parameter uses the same scheme
        // shifted by 3, giving 32 or 16.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        // Skips only when bit 0 is clear and both strings are unchanged and the composer allows
        // skipping. Example: unchanged label and value give 2 | 16 = 18, and 18 & 19 = 18, so it
        // may skip. A changed label gives 4 | 16 = 20, and 20 & 19 = 16, so it redraws.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            ProvidableCompositionLocal typographyLocal = LocalColorScheme.provider;
            // dirty & 14 hands label's change bits to Text's first parameter. The next call shifts
            // value's bits down by 3 into that same slot.
            com.priviren.app.compose.UiText.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getTitleMedium(), composer, dirty & 14, 0, 65534);
            com.priviren.app.compose.UiText.Text(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodyMedium(), composer, (dirty >> 3) & 14, 0, 65534);
        } else {
            // Leaves the texts from the previous composition in place.
            composer.skipToGroupEnd();
        }
        // The restart scope is null when nothing read during this group can invalidate it, so no
        // restart action is needed then.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers LicenseRowLambda, holding the original flags and both strings, as the
            // restart action for this group.
            scope.updateScope(new LicenseRowLambda(flags, 2, label, value));
        }
    }

    /**
     * Builds the whole license screen. onBack is wired to the back button in the header row. Every
     * remembered value below lives in the composer's slot table, so the order of the remember
     * calls must stay the same across recompositions.
     */
    public static final void licenseScreen(Thunk onBack, Composer composer, int flags) {
        int dirty;
        AppUtilsKt2.checkParameterNotNull(onBack, "onBack");
        composer.startRestartGroup(-1136984287);
        if ((flags & 6) == 0) {
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // The only parameter is onBack, so low bits equal to 2 mean it is unchanged and the body
        // may be skipped.
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-2130545231);
            Object rememberedManager = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            String formattedStatus = null;
            // The manager is looked up only on first composition, when the slot still holds the
            // empty sentinel.
            if (rememberedManager == empty) {
                Object managerResult;
                try {
                    Context applicationContext = context.getApplicationContext();
                    AetherApp aetherApp;
                    // An application context that is not AetherApp yields no manager rather than
                    // an exception.
                    if (applicationContext instanceof AetherApp) {
                        aetherApp = (AetherApp) applicationContext;
                    } else {
                        aetherApp = null;
                    }
                    managerResult = aetherApp != null ? aetherApp.container.licenseManager() : null;
                } catch (Throwable th) {
                    // A throwing lookup is wrapped as a Failure, which the next line turns into
                    // null. Below, a failed lookup and an absent manager therefore look the same.
                    managerResult = ComposeSupport.createFailure(th);
                }
                rememberedManager = (LicenseManager) (managerResult instanceof Failure ? null : managerResult);
                composer.updateRememberedValue(rememberedManager);
            }
            LicenseManager licenseManager = (LicenseManager) rememberedManager;
            Object rememberedFingerprint = BackupUtils.writeAndRead(-2130540963, composer, false);
            // The fingerprint is computed once. An exception from DeviceFingerprint becomes null,
            // and later code checks for that null before offering the fingerprint.
            if (rememberedFingerprint == empty) {
                Object fingerprintResult;
                try {
                    fingerprintResult = DeviceFingerprint.INSTANCE.fromContext(context);
                } catch (Throwable th2) {
                    fingerprintResult = ComposeSupport.createFailure(th2);
                }
                rememberedFingerprint = (String) (fingerprintResult instanceof Failure ? null : fingerprintResult);
                composer.updateRememberedValue(rememberedFingerprint);
            }
            String fingerprint = (String) rememberedFingerprint;
            Object rememberedFallbackState = BackupUtils.writeAndRead(-2130530894, composer, false);
            if (rememberedFallbackState == empty) {
                // Created on first composition even when a manager exists, so the slot order never
                // depends on the lookup result. It reports LicenseState.None.
                rememberedFallbackState = ConnectorUi.mutableStateFlow(LicenseState.None.INSTANCE);
                composer.updateRememberedValue(rememberedFallbackState);
            }
            StateFlow stateFlow = (MutableStateFlow) rememberedFallbackState;
            composer.endReplaceGroup();
            // The manager's own flow wins when both it and its state are present. Otherwise the
            // screen stays on the None fallback.
            if (licenseManager != null) {
                StateFlow state = licenseManager.getState();
                if (state != null) {
                    stateFlow = state;
                }
            }
            // The chosen flow is bound to a Compose State, and reading its value below ties this
            // composition to license state changes.
            State licenseState = ComposeSupport.rememberBoundState(stateFlow, composer);
            composer.startReplaceGroup(-2130526623);
            // The UI states start as follows: input is an empty string, error is null,
            // dialogVisible and busy are false. A single snackbar host is shared with the
            // activation actions.
            Object rememberedInput = composer.rememberedValue();
            if (rememberedInput == empty) {
                rememberedInput = ComposeSupport.mutableStateOf("");
                composer.updateRememberedValue(rememberedInput);
            }
            MutableState input = (MutableState) rememberedInput;
            Object rememberedError = BackupUtils.writeAndRead(-2130524980, composer, false);
            if (rememberedError == empty) {
                rememberedError = ComposeSupport.mutableStateOf(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState error = (MutableState) rememberedError;
            Object rememberedDialogVisible = BackupUtils.writeAndRead(-2130522524, composer, false);
            if (rememberedDialogVisible == empty) {
                rememberedDialogVisible = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDialogVisible);
            }
            MutableState dialogVisible = (MutableState) rememberedDialogVisible;
            Object rememberedBusy = BackupUtils.writeAndRead(-2130520700, composer, false);
            if (rememberedBusy == empty) {
                rememberedBusy = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedBusy);
            }
            MutableState busy = (MutableState) rememberedBusy;
            Object rememberedHost = BackupUtils.writeAndRead(-2130518686, composer, false);
            if (rememberedHost == empty) {
                rememberedHost = new SnackbarHostState();
                composer.updateRememberedValue(rememberedHost);
            }
            SnackbarHostState hostState = (SnackbarHostState) rememberedHost;
            composer.endReplaceGroup();
            // Remembered so every activation launch uses the same scope for the life of this
            // composition.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = CoroutineLauncher.createScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            composer.startReplaceGroup(-2130515665);
            Object rememberedHolder = composer.rememberedValue();
            if (rememberedHolder == empty) {
                AppUtilsKt2.checkParameterNotNull(context, "context");
                rememberedHolder = new EmptyHolder2();
                composer.updateRememberedValue(rememberedHolder);
            }
            EmptyHolder2 emptyHolder = (EmptyHolder2) rememberedHolder;
            composer.endReplaceGroup();
            // The model is rebuilt on each recomposition from the latest license state. Each of
            // the five state kinds fills a different mix of details and boolean flags, and those
            // flags are later read as model.show fields.
            LicenseState state = (LicenseState) licenseState.getValue();
            AppUtilsKt2.checkParameterNotNull(state, "state");
            // Map the current license state to what the screen shows and which actions it offers
            LicenseScreenModel model;
            // A valid license supplies its id, its feature names, its expiry and the device
            // fingerprint, and keeps the activate label.
            if (state instanceof LicenseState.Valid) {
                LicenseStatus status = LicenseStatus.VALID;
                LicenseState.Valid valid = (LicenseState.Valid) state;
                String licenseId = valid.getLicense().getLicenseId();
                Iterable<LicenseFeature> features = (Iterable) valid.getLicense().getFeatures();
                int size = IterableUtils.collectionSizeOrDefault(features, 10);
                ArrayList<String> featureNames = new ArrayList<>(size);
                // Features are shown by their enum constant names. For example, two features
                // become a list of their two names in iteration order.
                for (LicenseFeature feature : features) {
                    featureNames.add(feature.name());
                }
                List featureList = CollectionUtils.toList(featureNames);
                Long expiresAt = valid.getLicense().getExpiresAt();
                model = new LicenseScreenModel(status, R.string.license_status_valid, R.string.license_activate, licenseId, featureList, expiresAt, null,
                        fingerprint, null, true, true, true, false, fingerprint != null, false, false);
            } else {
                boolean isTrial = state instanceof LicenseState.Trial;
                List noFeatures = CollectionsKt.emptyList();
                // A trial supplies only the days left, with no license id, features or expiry. Its
                // status string is formatted with that number further down.
                if (isTrial) {
                    LicenseStatus status = LicenseStatus.TRIAL;
                    Integer daysLeft = ((LicenseState.Trial) state).getDaysLeft();
                    model = new LicenseScreenModel(status, R.string.license_status_trial, R.string.license_activate, null, noFeatures, null, daysLeft,
                            null, null, false, false, false, true, false, true, false);
                } else if (state instanceof LicenseState.Expired) {
                    LicenseStatus status = LicenseStatus.EXPIRED;
                    LicenseState.Expired expired = (LicenseState.Expired) state;
                    String licenseId = expired.getLicense().getLicenseId();
                    Iterable<LicenseFeature> features = (Iterable) expired.getLicense().getFeatures();
                    int size = IterableUtils.collectionSizeOrDefault(features, 10);
                    ArrayList<String> featureNames = new ArrayList<>(size);
                    for (LicenseFeature feature : features) {
                        featureNames.add(feature.name());
                    }
                    List featureList = CollectionUtils.toList(featureNames);
                    Long expiresAt = expired.getLicense().getExpiresAt();
                    model = new LicenseScreenModel(status, R.string.license_status_expired, R.string.license_reactivate, licenseId, featureList, expiresAt,
                            null, null, null, true, true, true, false, false, true, true);
                } else if (state instanceof LicenseState.Invalid) {
                    LicenseStatus status = LicenseStatus.INVALID;
                    LicenseInvalidReason reason = ((LicenseState.Invalid) state).getReason();
                    AppUtilsKt2.checkParameterNotNull(reason, "reason");
                    int reasonRes;
                    switch (reason) {
                        case CLOCK_ROLLBACK_DETECTED:
                            reasonRes = R.string.license_reason_clock_rollback;
                            break;
                        case LICENSE_PERSIST_FAILED:
                        // Both persistence failures share one message.
                        case EVER_HAD_VALID_PERSIST_FAILED:
                            reasonRes = R.string.license_reason_persist_failed;
                            break;
                        case STORAGE_DECRYPT_FAILED:
                            reasonRes = R.string.license_reason_storage;
                            break;
                        case MALFORMED:
                            reasonRes = R.string.license_reason_malformed;
                            break;
                        case SIGNATURE_INVALID:
                            reasonRes = R.string.license_reason_signature;
                            break;
                        case DEVICE_MISMATCH:
                            reasonRes = R.string.license_reason_device;
                            break;
                        case UNSUPPORTED_VERSION:
                            reasonRes = R.string.license_reason_version;
                            break;
                        default:
                            // A reason outside the listed constants stops composition with an
                            // exception instead of showing a wrong message.
                            throw new NoWhenBranchMatchedException();
                    }
                    Integer reasonText = reasonRes;
                    model = new LicenseScreenModel(status, R.string.license_status_invalid, R.string.license_reactivate, null, noFeatures, null,
                            null, null, reasonText, false, false, false, false, false, true, true);
                } else {
                    // Any state outside the five known kinds throws. The remaining case must equal
                    // the None singleton.
                    if (!state.equals(LicenseState.None.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LicenseStatus status = LicenseStatus.NONE;
                    model = new LicenseScreenModel(status, R.string.license_status_none, R.string.license_activate, null, noFeatures, null, null,
                            null, null, false, false, false, false, false, true, true);
                }
            }
            Modifier.Companion modifier = Modifier.Companion;
            // The outer box fills the screen, so the snackbar host can later be aligned to its
            // bottom edge on top of the column.
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            MeasurePolicy boxPolicy = CardFactory.boxMeasurePolicy(LayoutTokens.topStart, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposeLayoutHelper.rememberModifierScoped(composer, fillElement);
            Function0 nodeFactory = ComposeNodeSetters.constructor;
            // Each layout node follows the same steps: create it on first insertion, otherwise
            // reuse the existing one. Then set the measure policy, the composition locals, the key
            // hash and the modifier.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeNodeSetters.setLocals;
            Updater.set(composer, setLocals, boxLocals);
            Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the stored hash differs, which
            // avoids redundant updates on recomposition.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                ComposerUtils.updateHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            Updater.set(composer, setModifier, boxModifier);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The column takes the full width, scrolls vertically with a remembered scroll state,
            // and is padded by 16 on every side.
            Modifier scrollModifier = AppUtils.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), AppUtils.rememberScrollState(composer, 0));
            float padding = 16;
            Modifier columnModifier = UiCalls.padding(scrollModifier, padding);
            MeasurePolicy columnPolicy = BoxAlignment.columnMeasurePolicy(AlignmentValues.top, LayoutTokens.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnScopedModifier = ComposeLayoutHelper.rememberModifierScoped(composer, columnModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                ComposerUtils.updateHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, columnScopedModifier);
            Arrangement.Horizontal startArrangement = AlignmentValues.start;
            // The header row holds the back button and the screen title, top aligned.
            MeasurePolicy headerPolicy = RememberHelper.rowMeasurePolicy(startArrangement, LayoutTokens.top, composer, 0);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposeLayoutHelper.rememberModifierScoped(composer, modifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, headerPolicy);
            Updater.set(composer, setLocals, headerLocals);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(headerKeyHash))) {
                ComposerUtils.updateHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, headerModifier);
            // dirty & 14 forwards onBack's change bits so the button can skip when onBack is
            // unchanged.
            AppUtils4.ClickableBox(onBack, null, false, null, null, LicenseComposables.backButtonContent, composer, (dirty & 14) | 196608, 30);
            String title = AppUiHelpers.getStringRes(R.string.settings_license, composer);
            ProvidableCompositionLocal typographyLocal = LocalColorScheme.provider;
            TextStyle headlineStyle = ((Typography) composer.consume(typographyLocal)).getHeadlineSmall();
            float titleSpacing = 12;
            com.priviren.app.compose.UiText.Text(title, UiCalls.padding(modifier, 0.0f, titleSpacing, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 48, 0, 65532);
            // Closes the header row; the following calls go into the column.
            composer.endNode();
            SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, titleSpacing));
            com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.license_status, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getLabelMedium(), composer, 0, 0, 65534);
            // Conditional content is wrapped in replace groups so that showing or hiding it does
            // not shift the slots of later content.
            composer.startReplaceGroup(1729810607);
            int statusRes = model.statusTextRes;
            Number trialDaysLeft = model.trialDaysLeft;
            // Only the trial state sets trialDaysLeft. For 5 days left, the status resource is
            // formatted with the argument 5. Otherwise formattedStatus stays null from its
            // declaration.
            if (trialDaysLeft != null) {
                formattedStatus = AppUiHelpers.getStringResFormatted(statusRes, new Object[]{trialDaysLeft.intValue()}, composer);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1729810015);
            // Falls back to the unformatted status string when no count was supplied.
            String statusText = formattedStatus == null ? AppUiHelpers.getStringRes(statusRes, composer) : formattedStatus;
            composer.endReplaceGroup();
            com.priviren.app.compose.UiText.Text(statusText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composer.startReplaceGroup(1729815084);
            // The id row needs both the flag and a non-null id.
            if (model.showLicenseId) {
                String licenseId = model.licenseId;
                if (licenseId != null) {
                    showLicenseRow(Messages.spacedString(modifier, 8, composer, R.string.license_license_id, composer), licenseId, composer, 0);
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1729822125);
            if (model.showFeatures) {
                String featuresLabel = Messages.spacedString(modifier, 8, composer, R.string.license_features, composer);
                composer.startReplaceGroup(1729828881);
                // Joins feature names with comma and space, so features A and B read "A, B". An
                // empty list yields an empty string, which is replaced by the license_none text.
                String joinedFeatures = CollectionUtils.joinToString$default(model.features, ", ", null, null, null, 62);
                String featuresText = joinedFeatures.length() == 0 ? AppUiHelpers.getStringRes(R.string.license_none, composer) : joinedFeatures;
                composer.endReplaceGroup();
                showLicenseRow(featuresLabel, featuresText, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1729832370);
            // The expiry row needs both the flag and a non-null timestamp.
            if (model.showExpiresAt) {
                Long expiresAt = model.expiresAt;
                if (expiresAt != null) {
                    String expiresLabel = Messages.spacedString(modifier, 8, composer, R.string.license_expires_at, composer);
                    composer.startReplaceGroup(1729839002);
                    String expiresText;
                    // Long.MAX_VALUE marks a license that never expires and shows the perpetual
                    // text. Any other value is treated as epoch milliseconds and formatted with
                    // the medium date style (2) of the default locale.
                    if (expiresAt == null || expiresAt.longValue() != Long.MAX_VALUE) {
                        DateFormat dateFormat = DateFormat.getDateInstance(2);
                        expiresText = dateFormat.format(new Date(expiresAt.longValue()));
                    } else {
                        expiresText = AppUiHelpers.getStringRes(R.string.license_expires_perpetual, composer);
                    }
                    composer.endReplaceGroup();
                    AppUtilsKt2.checkNotNull(expiresText);
                    showLicenseRow(expiresLabel, expiresText, composer, 0);
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1729848390);
            // Only the trial model sets this flag among the five states.
            if (model.showTrialEntitlement) {
                com.priviren.app.compose.UiText.Text(Messages.spacedString(modifier, 8, composer, R.string.license_trial_entitlement, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1729854204);
            Integer reasonTextRes = model.reasonTextRes;
            // Only the invalid model carries a reason. Its text uses the error colour of the color
            // scheme local.
            if (reasonTextRes != null) {
                SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, 8));
                com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(reasonTextRes, composer), null, ColorRoles.error((ColorScheme) composer.consume(ColorLocal.provider)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1729866668);
            boolean showActivation = model.showActivation;
            // The activation controls appear only when the model allows it. showActivation is also
            // reused below to decide whether a retry button may appear.
            if (showActivation) {
                SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, padding));
                String inputText = (String) input.getValue();
                Modifier inputModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                composer.startReplaceGroup(1729870830);
                Object rememberedOnInputChange = composer.rememberedValue();
                if (rememberedOnInputChange == empty) {
                    // The change callback captures only input, which is itself remembered, so it
                    // is created once.
                    rememberedOnInputChange = new TextInputCallback(input, 0);
                    composer.updateRememberedValue(rememberedOnInputChange);
                }
                UnaryFunction onInputChange = (UnaryFunction) rememberedOnInputChange;
                composer.endReplaceGroup();
                androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField(inputText, onInputChange, inputModifier, false, false, null, LicenseComposables.inputLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573296, 0, 0, 8388536);
                float smallSpacing = 4;
                SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, smallSpacing));
                MeasurePolicy buttonsPolicy = RememberHelper.rowMeasurePolicy(startArrangement, LayoutTokens.centerVertically, composer, 48);
                int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
                Modifier buttonsModifier = ComposeLayoutHelper.rememberModifierScoped(composer, modifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, buttonsPolicy);
                Updater.set(composer, setLocals, buttonsLocals);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(buttonsKeyHash))) {
                    ComposerUtils.updateHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
                }
                Updater.set(composer, setModifier, buttonsModifier);
                composer.startReplaceGroup(1839643571);
                // The paste action is rebuilt when the context instance changes, so it never holds
                // a stale context. It can write into both input and error.
                boolean contextChanged = composer.changedInstance(context);
                Object rememberedPaste = composer.rememberedValue();
                if (contextChanged || rememberedPaste == empty) {
                    rememberedPaste = new ClipboardActions(context, input, error, 0);
                    composer.updateRememberedValue(rememberedPaste);
                }
                Thunk onPaste = (Thunk) rememberedPaste;
                composer.endReplaceGroup();
                // Paste stays available whenever no activation is running, even when the field
                // already has text.
                ComposeLayoutHelper.secondaryButton(onPaste, null, !((Boolean) busy.getValue()).booleanValue(), null, null, null, null, null, null, LicenseComposables.pasteButtonContent, composer, 805306368, 506);
                composer.startReplaceGroup(1839658109);
                Object rememberedClear = composer.rememberedValue();
                if (rememberedClear == empty) {
                    // Clear touches only input and error, both remembered, so it is created once.
                    rememberedClear = new StateActionRunner(7, input, error);
                    composer.updateRememberedValue(rememberedClear);
                }
                Thunk onClear = (Thunk) rememberedClear;
                composer.endReplaceGroup();
                // Clear is enabled only when there is text and no activation is running.
                ComposeLayoutHelper.secondaryButton(onClear, null, ((String) input.getValue()).length() > 0 && !((Boolean) busy.getValue()).booleanValue(), null, null, null, null, null, null, LicenseComposables.clearButtonContent, composer, 805306374, 506);
                composer.endNode();
                SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, smallSpacing));
                composer.startReplaceGroup(1729906348);
                // The activate action captures context, manager and scope, and is rebuilt if any
                // of these instances changes. The UI states it also captures are stable remembered
                // objects.
                boolean activateChanged = composer.changedInstance(context) | composer.changedInstance(licenseManager) | composer.changedInstance(coroutineScope);
                Object rememberedActivate = composer.rememberedValue();
                if (activateChanged || rememberedActivate == empty) {
                    rememberedActivate = new LicenseRefreshAction(context, licenseManager, coroutineScope, input, error, busy, hostState, 0);
                    composer.updateRememberedValue(rememberedActivate);
                }
                Thunk onActivate = (Thunk) rememberedActivate;
                composer.endReplaceGroup();
                // Activate requires a manager, non-blank input and no running activation. The
                // button content receives the model and busy so it can reflect both.
                ComposeLayoutHelper.primaryButton(onActivate, null, licenseManager != null && !StringUtil.isBlank((String) input.getValue()) && !((Boolean) busy.getValue()).booleanValue(), null, null, null, null, null, null, ActionParser.composableLambda(-1733911069, new ComposeLambda11(model, 10, busy), composer), composer, 805306368, 506);
            }
            composer.endReplaceGroup();
            // Error text can come from the paste action, the activate action or the dialog
            // content, and it is shown until one of them replaces it.
            String errorText = (String) error.getValue();
            composer.startReplaceGroup(1729918746);
            if (errorText != null) {
                SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, 8));
                com.priviren.app.compose.UiText.Text(errorText, null, ColorRoles.error((ColorScheme) composer.consume(ColorLocal.provider)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.startReplaceGroup(1729922886);
                // A retry appears next to an error only when activation controls are shown, input
                // is not blank and nothing is running. It is a second remembered
                // LicenseRefreshAction over the same captured values.
                if (showActivation && !StringUtil.isBlank((String) input.getValue()) && !((Boolean) busy.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1839687083);
                    boolean retryChanged = composer.changedInstance(context) | composer.changedInstance(licenseManager) | composer.changedInstance(coroutineScope);
                    Object rememberedRetry = composer.rememberedValue();
                    if (retryChanged || rememberedRetry == empty) {
                        rememberedRetry = new LicenseRefreshAction(context, licenseManager, coroutineScope, input, error, busy, hostState, 1);
                        composer.updateRememberedValue(rememberedRetry);
                    }
                    Thunk onRetry = (Thunk) rememberedRetry;
                    composer.endReplaceGroup();
                    ComposeLayoutHelper.secondaryButton(onRetry, null, false, null, null, null, null, null, null, LicenseComposables.retryButtonContent, composer, 805306368, 510);
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, 24));
            composer.startReplaceGroup(1729936129);
            Object rememberedOpenDialog = composer.rememberedValue();
            if (rememberedOpenDialog == empty) {
                // Built over dialogVisible only, so it is remembered once. The dialog below is
                // shown only while dialogVisible is true.
                rememberedOpenDialog = new StateResetAction(dialogVisible, 27);
                composer.updateRememberedValue(rememberedOpenDialog);
            }
            Thunk onOpenDialog = (Thunk) rememberedOpenDialog;
            composer.endReplaceGroup();
            // This button is enabled only when a manager was found.
            ComposeLayoutHelper.secondaryButton(onOpenDialog, null, licenseManager != null, null, null, null, null, null, null, LicenseComposables.openDialogButtonContent, composer, 805306374, 506);
            // Closes the scrolling column, so the snackbar host is placed in the box itself.
            composer.endNode();
            // Placed after the column, so snackbars draw over the content at the bottom centre of
            // the box.
            SnackbarHostKt.SnackbarHost(hostState, boxScope.align(modifier, LayoutTokens.bottomCenter), null, composer, 6, 4);
            composer.endNode();
            // The dialog lives outside the box nodes. Its confirm content captures dialogVisible,
            // error, the manager and the context, and can therefore close the dialog and report
            // errors.
            if (((Boolean) dialogVisible.getValue()).booleanValue()) {
                composer.startReplaceGroup(-2130299644);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateResetAction(dialogVisible, 28);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Thunk onDismiss = (Thunk) rememberedDismiss;
                composer.endReplaceGroup();
                com.priviren.app.compose.UiDialog.AlertDialog(onDismiss, (Function2) ActionParser.composableLambda(1525669236, new ComposeContent2(7, dialogVisible, error, licenseManager, context), composer), null, (Function2) ActionParser.composableLambda(1193026098, new ResetAction(dialogVisible, 4), composer), null, LicenseComposables.dialogTitle, LicenseComposables.dialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarting re-invokes licenseScreen with flags | 1, the bit that forces this group
            // to run again instead of skipping.
            scope.updateScope((c, changed) -> { licenseScreen(onBack, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(flags | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Checks the input locally before any work starts, and errors are reported through the error
     * state rather than thrown. Surrounding whitespace is trimmed, so pasted text with trailing
     * newlines still parses.
     */
    public static final void activateLicense(Context context, LicenseManager licenseManager, CoroutineScope coroutineScope, MutableState input, MutableState error, MutableState busy, SnackbarHostState hostState) {
        LicenseEnvelope envelope = LicenseEnvelope.Companion.fromJson(StringUtil.trim((String) input.getValue()).toString());
        // Text that does not parse as an envelope stops here with the malformed message, and busy
        // is left untouched.
        if (envelope == null) {
            error.setValue(context.getString(R.string.license_activate_malformed));
            return;
        }
        if (licenseManager == null) {
            // A missing manager reuses the malformed message, so the user sees no separate text
            // for that case.
            error.setValue(context.getString(R.string.license_activate_malformed));
            return;
        }
        // busy is set before launching, so paste, clear, activate and retry are all disabled while
        // the task runs. The old error is cleared so that it does not linger over the new attempt.
        busy.setValue(Boolean.TRUE);
        error.setValue(null);
        // The task receives busy and error along with the snackbar host, which gives it the means
        // to update all three when it finishes.
        CoroutineLauncher.launch(coroutineScope, null, null, new ActivateLicenseTask(hostState, context, licenseManager, envelope, busy, error, null), 3);
    }
}
