/*
 * Supplies a spring with damping ratio 0.8, stiffness 380 and the given IntRect visibility
 * threshold. vectorize wraps the spring's own vectorized form in a ClockLinker.
 */
package app.core;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

import androidx.compose.animation.core.SpringSpec;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.IntRect;

public final class SpringSpecProvider implements MotionSchemeKeyTokens {
   public final SpringSpec springSpec;

   public SpringSpecProvider(IntRect threshold) {
      this.springSpec = new SpringSpec(0.8F, 380.0F, threshold);
   }

   @Override
   public final Layout2 vectorize(Density density) {
      return new ClockLinker(this.springSpec.vectorize(density));
   }
}
