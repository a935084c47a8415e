package app.core;

/**
 * Holds every argument of an image content call so the call can be repeated with a new composer.
 * The fields are stored as passed.
 */
public final class ContentLambda4 implements BinaryFunction {
   public final Modifier2 modifier;
   public final AsyncPainter painter;
   public final String contentDescription;
   public final AlignmentKey alignment;
   public final LongBinaryOp contentScale;
   public final float alpha;
   public final BlendModeColorFilter colorFilter;
   public final boolean clip;
   public final int changed;

   public ContentLambda4(Modifier2 modifier, AsyncPainter painter, String contentDescription, AlignmentKey alignment, LongBinaryOp contentScale, float alpha, BlendModeColorFilter colorFilter, boolean clip, int changed) {
      this.modifier = modifier;
      this.painter = painter;
      this.contentDescription = contentDescription;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
      this.clip = clip;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer2 composer = (Composer2)composerArg;
      ((Integer)changedArg).intValue();
      // The incoming change argument is ignored. The stored changed value gets bit 0 set and is
      // then passed through AppHelpers4.spreadBits.
      int updatedChanged = AppHelpers4.spreadBits(this.changed | 1);
      CoroutineLauncher.imageContent(this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clip, composer, updatedChanged);
      return UnitValue.INSTANCE;
   }
}
