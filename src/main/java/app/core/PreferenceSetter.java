/*
 * Writes one value to SharedPreferences and returns Unit. Variant 0 stores a String under
 * device_id, and any other variant stores a Boolean under destructive_confirmation_enabled.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.Unit;

public final class PreferenceSetter implements UnaryFunction {
   public final int variant;
   public final SharedPreferences preferences;

   public PreferenceSetter(SharedPreferences preferences, int variant) {
      this.variant = variant;
      this.preferences = preferences;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.variant) {
         case 0:
            String deviceId = (String)value;
            AppUtilsKt2.checkParameterNotNull(deviceId, "it");
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, without reporting failure.
            this.preferences.edit().putString("device_id", deviceId).apply();
            return Unit.INSTANCE;
         default:
            // The value must be a non-null Boolean: unboxing null throws NullPointerException and
            // any other type throws ClassCastException.
            boolean enabled = (Boolean)value;
            this.preferences.edit().putBoolean("destructive_confirmation_enabled", enabled).apply();
            return Unit.INSTANCE;
      }
   }
}
