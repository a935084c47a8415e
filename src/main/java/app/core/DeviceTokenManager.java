/*
 * Keeps a device token for HTTP calls. It gets one from TokenApi by registering or renewing with
 * the account token from accountTokenProvider, caches it with an expiry, and publishes an
 * AccountState through a StateFlow. getDeviceToken serves the cache, renews when the token nears
 * expiry and registers when there is none; authorize puts the result on requests, and checkSession
 * asks the API to check it and renews once on rejection. applyResult turns each API answer into
 * token, expiry, state and a log line, and the device id is generated once and stored through
 * DeviceIdStore.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.Request;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.core.fm1;
import app.core.CharReplacements;

import java.util.UUID;
import kotlin.NoWhenBranchMatchedException;

public final class DeviceTokenManager {
    public final Function0 accountTokenProvider;
    public final TokenApi api;
    public final Function0 clock;
    /**
     * Null until a register succeeds, and set back to null by a LoginRequired answer.
     */
    public volatile String deviceToken;
    public final boolean enabled;
    public final Function2 logger;
    public final MutableStateFlow state;
    public final StateFlow stateHolder;
    public final DeviceIdStore store;
    /**
     * Absolute expiry in clock milliseconds, set only with a successful token.
     */
    public volatile long tokenExpiresAt;

    public DeviceTokenManager(TokenApi api2, DeviceIdStore animHolder, Function0 contextAction, boolean z, Function2 logSink) {
        // Expiry is measured against wall-clock time.
        Function0 clock2 = System::currentTimeMillis;
        this.api = api2;
        this.store = animHolder;
        this.accountTokenProvider = contextAction;
        this.enabled = z;
        this.clock = clock2;
        this.logger = logSink;
        // State starts as OK; stateHolder exposes it read-only.
        this.state = StateFlowKt.MutableStateFlow(AccountState.OK);
        this.stateHolder = FlowKt.asStateFlow(this.state);
    }

    /**
     * Returns the token only on TokenSuccess and null for every other answer; phase names the call
     * in log lines.
     */
    public final AetherCloudToken applyResult(Tag tag, String phase) {
        AetherCloudToken token = null;
        if (tag instanceof TokenSuccess) {
            this.deviceToken = ((TokenSuccess) tag).token.deviceToken;
            // Example: clock at 1,000,000 ms and expiresInSeconds 3600 gives tokenExpiresAt
            // 1,000,000 + 3,600,000 = 4,600,000.
            this.tokenExpiresAt = ((Number) this.clock.invoke()).longValue() + (((TokenSuccess) tag).token.expiresInSeconds * 1000L);
            this.state.setValue(AccountState.OK);
            Function2 log = this.logger;
            StringBuilder message = BackupUtils.buildSizeMessage("device token ", phase, ((TokenSuccess) tag).token.expiresInSeconds, " ok (expires_in=");
            message.append("s, state=");
            message.append(this.state.getValue());
            message.append(")");
            log.invoke("info", message.toString());
            token = ((TokenSuccess) tag).token;
        } else if (tag.equals(LoginRequired.INSTANCE)) {
            this.deviceToken = null;
            this.state.setValue(AccountState.LOGIN_EXPIRED);
            Function2 log = this.logger;
            StringBuilder sb = new StringBuilder();
            sb.append("account token invalid on ");
            sb.append(phase);
            sb.append(" — login required (state=");
            sb.append(this.state.getValue() + ")");
            log.invoke("warn", sb.toString());
        } else if (tag.equals(ServiceUnavailable.INSTANCE)) {
            // The cached token is kept here; only the state changes.
            this.state.setValue(AccountState.UNAVAILABLE);
            Function2 log = this.logger;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("account service unavailable on ");
            sb2.append(phase);
            sb2.append(" (state=");
            sb2.append(this.state.getValue() + ")");
            log.invoke("warn", sb2.toString());
        } else if (tag instanceof FailedState2) {
            this.state.setValue(AccountState.UNAVAILABLE);
            Function2 log = this.logger;
            StringBuilder message = Strings.formatStatus(((FailedState2) tag).status, "device token ", phase, " failed status=", " (state=");
            message.append(this.state.getValue());
            message.append(")");
            log.invoke("warn", message.toString());
        } else {
            // Any other Tag kind is an error.
            throw new NoWhenBranchMatchedException();
        }
        return token;
    }

    /**
     * Getting the token may register or renew over the network first; with no token the request
     * goes out unchanged.
     */
    public final Request authorize(Request request) {
        String deviceToken2 = getDeviceToken();
        if (deviceToken2 == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder();
        builder.header("Authorization", "Bearer ".concat(deviceToken2));
        // header replaces any earlier value of the same name.
        builder.header("X-Device-Id", getDeviceId());
        return builder.build();
    }

    public final String getDeviceId() {
        DeviceIdStore animHolder = this.store;
        // Locking the store keeps two threads from generating and saving different ids.
        synchronized (animHolder) {
            String stored = (String) ((Function0) animHolder.getter).invoke();
            if (stored != null) {
                String trimmed = fm1.z1(stored).toString();
                if (trimmed != null) {
                    // Only reuse a stored id that looks like a generated one.
                    if (!StringsKt.startsWith(trimmed, "android-", false) || trimmed.length() <= 16) {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        return trimmed;
                    }
                }
            }
            // A missing or rejected id is replaced by android- plus a random UUID, 44 characters
            // in all, and saved so later calls reuse it.
            String generated = "android-" + UUID.randomUUID();
            ((PreferenceSetter) animHolder.setter).invoke(generated);
            return generated;
        }
    }

    /**
     * Only the state changes and a warning is logged; the cached token stays.
     */
    public final void markState(AccountState accountState) {
        this.state.setValue(accountState);
        this.logger.invoke("warn", "session marked " + accountState);
    }

    public final TokenState checkSession() {
        String deviceToken2 = getDeviceToken();
        TokenState tokenState = TokenStates.INSTANCE;
        // TokenStates.INSTANCE doubles as the no-token answer and as the rejection the API
        // returns.
        if (deviceToken2 == null) {
            return tokenState;
        }
        TokenState checkToken = this.api.checkToken(deviceToken2, getDeviceId());
        // Rejected token: renew once and check again.
        if (!(checkToken instanceof IdListOk) && checkToken.equals(tokenState)) {
            String renewed = renewOnce();
            if (renewed == null) {
                return tokenState;
            }
            return this.api.checkToken(renewed, getDeviceId());
        }
        // Other known answers pass through unchanged; an unknown kind throws.
        if ((checkToken instanceof IdListOk) || (checkToken instanceof TokenRetryable) || (checkToken instanceof FailureResult2)) {
            return checkToken;
        }
        throw new NoWhenBranchMatchedException();
    }

    public final AetherCloudToken registerDevice() {
        String str = (String) this.accountTokenProvider.invoke();
        // A null account token, or one fm1.Z0 reports, counts as none: state becomes LOGIN_EXPIRED
        // and null is returned without calling the API.
        if (str == null || fm1.Z0(str)) {
            str = null;
        }
        if (str != null) {
            return applyResult(this.api.post("/v1/device/register", str, getDeviceId()), "register");
        }
        this.state.setValue(AccountState.LOGIN_EXPIRED);
        this.logger.invoke("warn", "no account token — login required (state=" + this.state.getValue() + ")");
        return null;
    }

    /**
     * Synchronized with getDeviceToken so only one renewal runs at a time; with no cached token it
     * registers instead, and it returns the new token or null.
     */
    public final synchronized String renewOnce() {
        this.logger.invoke("info", "401 -> renew once (state=" + this.state.getValue() + ", hasDeviceToken=" + (this.deviceToken != null) + ")");
        AetherCloudToken aetherCloudToken = this.deviceToken == null ? registerDevice() : renewToken();
        return aetherCloudToken != null ? aetherCloudToken.deviceToken : null;
    }

    public final AetherCloudToken renewToken() {
        String str = (String) this.accountTokenProvider.invoke();
        // Same account-token check as in registerDevice, but posting to the renew endpoint.
        if (str == null || fm1.Z0(str)) {
            str = null;
        }
        if (str != null) {
            return applyResult(this.api.post("/v1/device/token", str, getDeviceId()), "renew");
        }
        this.state.setValue(AccountState.LOGIN_EXPIRED);
        this.logger.invoke("warn", "no account token for renewal — login required (state=" + this.state.getValue() + ")");
        return null;
    }

    public final synchronized String getDeviceToken() {
        String str = this.deviceToken;
        // The cached token is used until one minute before it expires.
        if (str != null && ((Number) this.clock.invoke()).longValue() < this.tokenExpiresAt - 60000L) {
            return str;
        }
        // Example: with expiry 4,600,000, a clock of 4,550,000 is not below 4,540,000, so this
        // renewal runs.
        if (str != null) {
            AetherCloudToken renewToken = renewToken();
            // If renewal gives no token, the old one is still returned, even when already expired.
            if (!(renewToken == null || renewToken.deviceToken == null)) {
                str = renewToken.deviceToken;
            }
            return str;
        }
        // With no cached token a fresh registration is tried.
        AetherCloudToken registerDevice = registerDevice();
        return registerDevice != null ? registerDevice.deviceToken : null;
    }
}
