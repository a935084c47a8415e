/*
 * Provides thirty lazily computed values from one Function0 class, chosen by kind and recomputed
 * on each invoke, since kind is the only state. The values include OkHttp-style client builders
 * wrapped in PrefsKeys, enum and JSON serializers, Compose state, the current license, an ICU
 * transliterator, singletons, and errors for missing CompositionLocals. Kind 0 differs from the
 * rest: it runs a watch loop that polls StreamHealthSink's heartbeat every 500 ms and returns only
 * when its thread is interrupted. When a hang is found, the loop logs episodes, persists a hang
 * count in SharedPreferences and can trip StreamHealthSink's breaker state.
 */
package app.chat;

import com.priviren.app.data.model.ImageEndpointMode;
import com.priviren.app.data.model.ProviderCredential;
import android.content.Context;
import android.content.SharedPreferences;
import android.icu.text.Transliterator;
import android.util.Log;

import com.priviren.app.security.license.LicenseManager;

import java.lang.annotation.Annotation;
import java.net.ProxySelector;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocal;

public final class LazyProvider implements Function0 {
   /**
    * 0 to 28 are handled explicitly; any other value gets the ProviderCredential serializer.
    */
   public final int kind;

   public LazyProvider(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Unit u = Unit.INSTANCE;

      final Object value = switch (this.kind) {
         case 0 -> {
            // Touches the sink so its static state is initialised before watching starts.
            final SimpleDateFormat timeFormat = StreamHealthSink.timeFmt;
            System.out.println("[T-HANG-DIAG] HangDetector watchLoop entered");
            // tick counts polls; peakMs is the largest heartbeat gap in the open episode;
            // lastSampleAt is when the last sample was logged; midHangSamples counts samples
            // logged during this episode; inHang marks an open episode.
            long tick = 0L;
            long peakMs = 0L;
            long lastSampleAt = 0L;
            int midHangSamples = 0;
            boolean inHang = false;

            // Polls every 500 ms; a heartbeat older than 3 s counts as a hang.
            while (true) {
               try {
                  Thread.sleep(500L);
               } catch (InterruptedException e) {
                  // Interruption is the only exit, after which the branch yields Unit.
                  break;
               }

               tick += 1L;
               long now = System.currentTimeMillis();
               long sinceHeartbeat = now - StreamHealthSink.lastHeartbeat.get();
               // Prints once every 30 polls, which is about every 15 s at 500 ms each.
               if (tick % 30L == 0L) {
                  String line = BuilderOps.appendLongSuffix(
                     sinceHeartbeat, "ms", new StringBuilder("[T-HANG-DIAG] HangDetector tick=").append(tick).append(" sinceHeartbeat=")
                  );
                  System.out.println(line);
               }

               // A gap under 3000 ms counts as healthy; if an episode was open, it is logged as
               // post-recovery and closed.
               if (sinceHeartbeat < 3000L) {
                  if (inHang) {
                     StreamHealthSink.logEpisode(peakMs, midHangSamples, "post-recovery");
                     String line = "[T-HANG-DIAG] hang episode ENDED peak=" + peakMs + "ms midHangSamples="
                        + (midHangSamples + 1);
                     System.out.println(line);
                     inHang = false;
                  }
               } else if (!inHang) {
                  StreamHealthSink.lastHangAt.set(now);
                  Context context = StreamHealthSink.appContext;
                  if (context != null) {
                     StreamHealthSink.logEpisode(sinceHeartbeat, 0, "mid-hang");
                     SharedPreferences prefs = context.getSharedPreferences("hang_detector_prefs", 0);
                     // The count lives in SharedPreferences, so it keeps growing across process
                     // restarts.
                     int hangCount = prefs.getInt("hang_count", 0) + 1;
                     prefs.edit()
                        .putInt("hang_count", hangCount)
                        .putLong(
                           "last_hang_at_ms",
                           System.currentTimeMillis()
                        )
                        .apply();
                     // The breaker trips from the second recorded hang onward, and only when it is
                     // still false; compareAndSet leaves it unchanged if another writer set it
                     // first.
                     if (hangCount >= 2 && !(Boolean) StreamHealthSink.breakerState.getValue()) {
                        StreamHealthSink.breakerState.compareAndSet(Boolean.FALSE, Boolean.TRUE);
                        Log.w(
                           "HangDetector",
                           "render breaker TRIPPED at hang count="
                              + hangCount
                              + " — streaming markdown degrades to plain text"
                        );
                     }

                     String message = "hang detected duration=" + sinceHeartbeat + "ms count=" + hangCount
                        + " breakerActive=" + (hangCount >= 3);
                     String line = TextFormat.withPrefix("[T-HANG-DIAG] ", message);
                     System.out.println(line);
                     Log.w("HangDetector", message);
                  }

                  // The episode state is set even when appContext is null, so peak tracking and
                  // sampling still run without logging to prefs.
                  lastSampleAt = now;
                  peakMs = sinceHeartbeat;
                  midHangSamples = 0;
                  inHang = true;
               } else {
                  // During an open hang, at most one sample is logged per 3000 ms. For example,
                  // with an episode opened at t=0, the polls at 500 ms steps log their first
                  // sample at t=3000.
                  peakMs = Math.max(peakMs, sinceHeartbeat);
                  if (now - lastSampleAt >= 3000L) {
                     midHangSamples++;
                     StreamHealthSink.logEpisode(sinceHeartbeat, midHangSamples, "mid-hang");
                     lastSampleAt = now;
                  }
               }
            }

            yield u;
         }
         case 1 -> {
            ClientBuilder builder = ClientDefaults.newBuilder(15L, 60L, 30L);
            yield new PrefsKeys(builder);
         }
         // Serializer for ImageEndpointMode in declaration order: the first constant keeps its own
         // name, and the other two serialize as images_generations and chat_completions.
         case 2 -> EnumsKt.createAnnotatedEnumSerializer(
            "a.t60",
            ImageEndpointMode.values(),
            new String[]{null, "images_generations", "chat_completions"},
            new Annotation[][]{null, null, null},
            null
         );
         case 3 -> new PrefsKeys(new ClientBuilder());
         // Kind 4 always yields null.
         case 4 -> null;
         case 5 -> {
            // Reading the static field forces its class to initialize; the value itself is
            // discarded.
            CompositionLocal foundationLocal = androidx.compose.foundation.d.a_3;
            yield TaskContextHolder.INSTANCE;
         }
         case 6 -> {
            // Only loads SoulAnchorHolder; kind 6 yields null.
            SoulAnchor anchor = SoulAnchorHolder.INSTANCE;
            yield null;
         }
         case 7 -> JsonElementSerializer.b();
         case 8 -> JsonElementSerializer.c();
         case 9 -> JsonElementSerializer.d();
         case 10 -> JsonElementSerializer.e();
         case 11 -> JsonElementSerializer.f();
         case 12 -> StateFactory.mutableStateOf(Boolean.FALSE);
         case 13 -> LicenseManager.getCurrentLicense();
         // Kinds 14 and 15 always throw IllegalStateException, signalling a missing
         // CompositionLocal.
         case 14 -> throw new IllegalStateException(
            "CompositionLocal LocalLifecycleOwner not present"
         );
         case 15 -> throw new IllegalStateException(
            "CompositionLocal LocalSavedStateRegistryOwner not present"
         );
         case 16 -> {
            CompositionLocal readyLocal = UiReadyHolder.LOCAL;
            yield null;
         }
         case 17 -> {
            ClientBuilder builder = new ClientBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Kind 17 uses 30-second connect and read timeouts plus the shared connection specs
            // and protocols.
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);
            builder.connectionSpecs(ClientDefaults.connectionSpec);
            builder.protocols(ClientDefaults.protocol);
            yield new PrefsKeys(builder);
         }
         case 18 -> {
            CompositionLocal probeLocal = ComposeAnchorHolder.LOCAL;
            yield null;
         }
         case 19 -> {
            AppConfig config = AppConfig.INSTANCE;
            // Kinds 19 and 20 both return the current fontScale from AppConfig as a float.
            yield ((Number) AppConfig.fontScale.getValue()).floatValue();
         }
         case 20 -> {
            AppConfig config = AppConfig.INSTANCE;
            yield ((Number) AppConfig.fontScale.getValue()).floatValue();
         }
         case 21 -> {
            List models = DefaultModels.ALL;
            yield u;
         }
         case 22 -> EnumsKt.createSimpleEnumSerializer("a.vu0", ModelRole.values());
         case 23 -> {
            ModelScope scope = ModelScope.INSTANCE;
            // Side-effect kind: sets the ModelScope decision to DENY_SESSION and yields Unit.
            ModelScope.setDecision(PermissionDecision.DENY_SESSION);
            yield u;
         }
         case 24 -> {
            ClientBuilder builder = new ClientBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Kind 24 matches kind 17 with 15-second timeouts and adds the proxy handling and
            // interceptor below.
            builder.connectTimeout(15L, unit);
            builder.readTimeout(15L, unit);
            builder.connectionSpecs(ClientDefaults.connectionSpec);
            builder.protocols(ClientDefaults.protocol);
            ProxySelector selector = ProxySelector.getDefault();
            // If the default selector differs from the builder's, any explicit proxy is cleared so
            // the selector takes effect.
            if (!selector.equals(builder.proxySelector)) {
               builder.proxy = null;
            }

            builder.proxySelector = selector;
            ProxyAwareInterceptor interceptor = new ProxyAwareInterceptor(2);
            builder.interceptors.add(interceptor);
            yield new PrefsKeys(builder);
         }
         case 25 -> new LazyConfig();
         case 26 -> {
            CompositionLocal placementLocal = PlacementHolder.LOCAL;
            yield androidx.compose.material3.adaptive.layout.a_2.a_3;
         }
         case 27 -> {
            Object outcome;
            try {
               // Any Throwable from creation is turned into a Result failure instead of
               // propagating.
               outcome = TransliteratorFactory.create();
            } catch (Throwable e) {
               outcome = ResultUtils.failure(e);
            }

            Throwable error = ResultCheckKt.exceptionOrNull(outcome);
            if (error != null) {
               Log.e("PinyinNormalizer", "ICU Han-Latin unavailable — phonetic keys disabled", error);
            }

            // Callers get null when ICU Han-Latin transliteration could not be created, and the
            // error is logged above.
            yield (Transliterator) (!(outcome instanceof kotlin.Result.Failure) ? outcome : null);
         }
         case 28 -> {
            DispatcherConfig config = DispatcherRegistry.INSTANCE;
            // Touches DispatcherRegistry first, then yields the default dispatcher holder.
            yield DefaultDispatcherHolder.INSTANCE;
         }
         default -> EnumsKt.createSimpleEnumSerializer("a.yF0", ProviderCredential.values());
      };
      return value;
   }
}
