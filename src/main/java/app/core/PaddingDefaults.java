/*
 * Holds shared spacing constants, computed once when the class loads, from other defaults and a
 * padding that uses only the horizontal inset.
 */
package app.core;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class PaddingDefaults {
       public static final float horizontalPadding;
       public static final float verticalPadding;
       public static final PaddingValues defaultPadding;

   static {
        horizontalPadding = HorizontalSpacing.value;
        verticalPadding = Defaults3.DEFAULT_PADDING;
        float inset = PaddingTokens.horizontalInset;
        float zero = 0;
        // The inset goes in the first and third arguments and zero in the second and fourth.
        defaultPadding = UiCalls.paddingValues(inset, zero, inset, zero);
   }
}
