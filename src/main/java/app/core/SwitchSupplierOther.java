// Ids of SwitchSupplier (app/core/SwitchSupplier.java, an R8-merged Thunk class behind an id switch) that no file in the
// build constructs (13 is built by app/core/SettingsLambda.java, still out). They wait for classes still missing or out of
// the build and belong to SwitchSupplier; they move back there, bodies unchanged but for name joins, once these compile:
//   0 SessionPolicy.setMode, SessionMode; 1 UiLocals.local; 2 ErrorReporter; 10 LayoutDefaults (out); 12 OptionKind (a.Ff0);
//   13 ListState.current, EmptyListValue, MarkerSymbol, ComposeUtils.nullMarker; 14 ChoiceKind (a.Yf0); 15 HangDetector;
//   16/18 NetClients, NetClient, NetClientBuilder, ClientDefaults; 20 FoundationDefaults.defaultKey, DefaultLocalValue;
//   21 ViewLocals.local; 22-26 JsonElementSerializer descriptor members; 28 LicenseManager.getInstance.
// Ids 22-26 now stand, unchanged, in SwitchSupplierLibraryCopies.java (kept out: the real kotlinx-serialization-json serves them).
package app.core;
import com.priviren.app.data.model.FallbackStrategy;
import com.priviren.app.data.model.ImageEndpointMode;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.priviren.app.security.license.LicenseManager;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Supplier whose invoke runs one of several unrelated actions or factories, picked by the id given
 * at construction; each call runs the branch again, so every factory branch builds a new object
 * per call.
 */
public final class SwitchSupplierOther implements Thunk {
    public final int id;

    public SwitchSupplierOther(int i) {
        this.id = i;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        Unit units = Unit.INSTANCE;
        // Only ids 0, 1, 2, 10, 12, 13, 14, 15, 16, 18, 20, 21 and 28 have a branch; any other id,
        // including 22 to 26, reaches default and throws.
        switch (this.id) {
            case 0: {
                SessionPolicy sessionPolicy = SessionPolicy.INSTANCE;
                // Sets the session policy to deny and returns Unit, so the caller gets no value
                // back.
                SessionPolicy.setMode(SessionMode.DENY_SESSION);
                return units;
            }
            case 1: {
                // The local key is read but unused; this supplier always yields null.
                CompositionLocal localKey = UiLocals.local;
                return null;
            }
            case 2:
                // Id 2 never returns normally: it reports the message and then throws
                // NoWhenBranchMatchedException.
                ErrorReporter.report("Unexpected call to default provider");
                throw new NoWhenBranchMatchedException();
            case 10: {
                // The base size is read but unused; the result is always Boolean.TRUE.
                float baseSize = LayoutDefaults.baseSize;
                return Boolean.TRUE;
            }
            case 12:
                // Builds a serializer over all OptionKind constants, named by the string passed
                // here; a new serializer is made on each call.
                return EnumsKt.createSimpleEnumSerializer("a.Ff0", OptionKind.values());
            case 13: {
                // Replaces the stored list with the empty list, retrying until the swap succeeds.
                MutableStateFlow state = ListState.current;
                Object value;
                EmptyListValue emptyList;
                do {
                    value = state.getValue();
                    List list = (List) value;
                    emptyList = EmptyListValue.INSTANCE;
                    MarkerSymbol nullMarker = ComposeUtils.nullMarker;
                    // A null read is passed to updateState as ComposeUtils.nullMarker instead, so
                    // the expected value given to the swap is never null.
                    if (value == null) {
                        value = nullMarker;
                    }
                } while (!state.updateState(value, emptyList));
                return units;
            }
            case 14:
                return EnumsKt.createSimpleEnumSerializer("a.Yf0", ChoiceKind.values());
            case 15: {
                SimpleDateFormat dateFormat = HangDetector.dateFormat;
                System.out.println("[T-HANG-DIAG] HangDetector watchLoop entered");
                // Episode state kept across ticks: peakMs is the largest gap in the current hang,
                // lastSampleAtMs limits mid-hang samples, and midHangSamples counts them.
                long tick = 0L;
                long peakMs = 0L;
                long lastSampleAtMs = 0L;
                boolean inHang = false;
                int midHangSamples = 0;
                // Polls the heartbeat every 500 ms; a gap of 3 s or more counts as a hang.
                while (true) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        // Interrupting the thread is the only way out of the loop; the supplier
                        // then returns Unit.
                        return units;
                    }
                    tick++;
                    long now = System.currentTimeMillis();
                    long sinceHeartbeat = now - HangDetector.lastHeartbeatMs.get();
                    // At 500 ms per tick, a status line is printed every 30 ticks, roughly every
                    // 15 seconds, whatever the gap.
                    if (tick % 30L == 0L) {
                        String line = FormatUtils.appendAndBuild(sinceHeartbeat, "ms",
                                new StringBuilder("[T-HANG-DIAG] HangDetector tick=").append(tick)
                                        .append(" sinceHeartbeat="));
                        System.out.println(line);
                    }
                    if (sinceHeartbeat < 3000L) {
                        // The first tick with a gap under 3000 ms after a hang closes the episode;
                        // the printed sample count adds one for the sample taken when the hang
                        // began.
                        if (inHang) {
                            HangDetector.recordSample(peakMs, midHangSamples, "post-recovery");
                            String line = "[T-HANG-DIAG] hang episode ENDED peak=" + peakMs + "ms midHangSamples="
                                    + (midHangSamples + 1);
                            System.out.println(line);
                            inHang = false;
                        }
                    } else if (!inHang) {
                        // Hang onset: the start time is stored even without a context, but the
                        // sample, the persistent hang_count increment and the logging need
                        // HangDetector.appContext.
                        HangDetector.hangStartedAtMs.set(now);
                        Context context = HangDetector.appContext;
                        if (context != null) {
                            HangDetector.recordSample(sinceHeartbeat, 0, "mid-hang");
                            SharedPreferences prefs = context.getSharedPreferences("hang_detector_prefs", 0);
                            int hangCount = prefs.getInt("hang_count", 0) + 1;
                            prefs.edit().putInt("hang_count", hangCount)
                                    .putLong("last_hang_at_ms", System.currentTimeMillis()).apply();
                            // From the second counted hang on, the render breaker is set to true;
                            // the check on its current value means it is set and logged only once
                            // while it stays true.
                            if (hangCount >= 2) {
                                MutableStateFlow breaker = HangDetector.renderBreaker;
                                if (!(Boolean) breaker.getValue()) {
                                    breaker.setValue(Boolean.TRUE);
                                    Log.w("HangDetector",
                                            "render breaker TRIPPED at hang count=" + hangCount
                                                    + " \u2014 streaming markdown degrades to plain text");
                                }
                            }
                            String message = "hang detected duration=" + sinceHeartbeat + "ms count=" + hangCount
                                    + " breakerActive=" + (hangCount >= 3);
                            String line = Texts.concat("[T-HANG-DIAG] ", message);
                            System.out.println(line);
                            Log.w("HangDetector", message);
                        }
                        // Episode state is reset whether or not a context existed; for example, a
                        // 3200 ms gap at onset starts peakMs at 3200 with no mid-hang samples.
                        peakMs = sinceHeartbeat;
                        inHang = true;
                        lastSampleAtMs = now;
                        midHangSamples = 0;
                    } else {
                        peakMs = Math.max(peakMs, sinceHeartbeat);
                        // During a hang, a further sample is recorded at most once per 3000 ms,
                        // each with the next sample number; the peak still updates on every tick.
                        if (now - lastSampleAtMs >= 3000L) {
                            midHangSamples++;
                            HangDetector.recordSample(sinceHeartbeat, midHangSamples, "mid-hang");
                            lastSampleAtMs = now;
                        }
                    }
                }
            }
            case 16: {
                ClientDefaults clientDefaults = NetClients.defaults;
                // A new client is built on each call from a builder given the three timeout values
                // 15, 60 and 30; the defaults read above are unused.
                NetClientBuilder builder = NetClients.builderWithTimeouts(15L, 60L, 30L);
                return new NetClient(builder);
            }
            case 18:
                // Unlike id 16, this client comes from a plain builder with no timeouts set here.
                return new NetClient(new NetClientBuilder());
            case 20: {
                ProvidableCompositionLocal placeholderKey = androidx.compose.foundation.FoundationDefaults.defaultKey;
                // The key is read but unused; the shared DefaultLocalValue instance is returned.
                return DefaultLocalValue.INSTANCE;
            }
            case 21: {
                CompositionLocal localKey = ViewLocals.local;
                return null;
            }
            // cases 22-26: moved unchanged to SwitchSupplierLibraryCopies.java (kotlinx.serialization JsonElementSerializer's descriptor lambdas)
            case 28:
                return LicenseManager.getInstance();
            default:
                // The message carries the unmatched id, so a call with an id that has no branch
                // can be traced to its construction.
                throw new IllegalArgumentException("SwitchSupplierOther id " + this.id);
        }
    }
}
