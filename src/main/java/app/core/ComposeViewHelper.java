/*
 * Supplies per-Context helpers for Compose views. getAnimationScale builds, once per Context, a
 * shared flow that tracks the global animator_duration_scale setting. A content observer posts
 * changes through a signal channel on a main-looper handler, and the flow is shared in a coroutine
 * scope seeded with the setting's current value. Later calls with the same Context return the
 * cached flow. getCompositionContext reads a composition parent stored as a view tag.
 */
package app.core;
import kotlinx.coroutines.CoroutineScopeKt;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.priviren.app.R;

import java.util.LinkedHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public abstract class ComposeViewHelper {
   public static final LinkedHashMap scaleCache = new LinkedHashMap();

   /**
    * The whole lookup-and-create runs under the cache's lock, so two threads asking for the same
    * Context get one flow rather than two observers.
    */
   public static final ScaleFlow getAnimationScale(Context context) {
      LinkedHashMap cache = scaleCache;
      ScaleFlow scale;
      synchronized (cache) {
         Object cached = cache.get(context);
         if (cached == null) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = Settings.Global.getUriFor("animator_duration_scale");
            SignalChannel channel = ActionParser.createChannel(-1, 6, null);
            Handler handler = CoreUtils.createHandler(Looper.getMainLooper());
            ScaleChangeObserver observer = new ScaleChangeObserver(channel, handler);
            ScaleSettingsObserver settingsObserver = new ScaleSettingsObserver(contentResolver, uri, observer, channel, context, null);
            ObserverFlow flow = new ObserverFlow(settingsObserver);
            ExceptionHandler exceptionHandler = AppUtils3.createEmptyState();
            // Read only so that the holder class is initialized.
            DispatcherInstance dispatcher = Dispatchers3.shared;
            CoroutineContext element = ContextMerger.combine(exceptionHandler, MainDispatch.dispatcher);
            // The shared flow starts from the current setting, which defaults to 1.0 when the
            // setting is absent.
            cached = FeatureFlags.share(flow, CoroutineScopeKt.CoroutineScope(element), FlowConfig.of(3, 0L), Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));
            cache.put(context, cached);
         }

         scale = (ScaleFlow)cached;
      }

      return scale;
   }

   public static final CompositionParent getCompositionContext(View view) {
      Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
      if (tag instanceof CompositionParent) {
         return (CompositionParent)tag;
      } else {
         // A missing tag and a tag of another type both yield null.
         return null;
      }
   }
}
