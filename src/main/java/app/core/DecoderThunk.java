/*
 * Defers a decoding step. Invoking it hands the stored decoder, strategy and value to
 * TaggedDecoder.b when kind is 0, and to TaggedDecoder.a for any other kind, returning that
 * result.
 */
package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.TaggedDecoder;

public final class DecoderThunk implements Thunk {
  public final int kind;
  public final TaggedDecoder decoder;
  public final DeserializationStrategy strategy;
  public final Object value;

  /**
   * kind comes last in the constructor but selects the branch in invoke.
   */
  public DecoderThunk(TaggedDecoder decoder, DeserializationStrategy strategy, Object value, int kind)  {
    this.kind = kind;
    this.decoder = decoder;
    this.strategy = strategy;
    this.value = value;
  }

  @Override
  public final Object invoke()  {
      switch (kind) {
    case 0 :
        Object currentValue = this.value;
        return TaggedDecoder.b(this.decoder, this.strategy, currentValue);
  default :
          currentValue = this.value;
          return TaggedDecoder.a(this.decoder, this.strategy, currentValue);}

  }
}
