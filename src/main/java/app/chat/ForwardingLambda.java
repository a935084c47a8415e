/*
 * Holds the arguments captured from one composable call, and when Compose invokes it with a
 * Composer it calls that composable again with them. The kind field picks the target: kinds 0 to 2
 * go to Buttons.filledButton, tonalButton and plainButton with one typed argument list. Every
 * other kind goes to StreamUtilsKt.renderStream, which reads the same untyped slots as strings and
 * callbacks. Each call rebuilds the changed mask from flags with bit 0 set and passes count
 * through unchanged. Because the slots are plain Objects, the casts in invoke succeed only when
 * the constructor used matches kind.
 */
package app.chat;

import app.core.ComposeContent;
import androidx.compose.foundation.BorderStroke;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

// Re-invokes a composable with its captured arguments; kind selects which one.
public final class ForwardingLambda implements Function2 {
   /**
    * Picks the target in invoke: 0 is filled, 1 is tonal, 2 is plain, and any other value is
    * renderStream. The second constructor always sets 3.
    */
   public final int kind;
   public final Function0 provider;
   /**
    * owner, first to fifth and label are shared slots. Under kinds 0 to 2 they hold Modifier,
    * Shape, ButtonColorSpec, ButtonElevationSpec, BorderStroke, Insets and InteractionSpec. Under
    * renderStream they hold Strings and Function0 callbacks.
    */
   public final Object owner;
   public final boolean enabled;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object label;
   /**
    * Holds the ComposeContent slot for buttons, but the final callback for renderStream.
    */
   public final Function dispatcher;
   /**
    * Changed mask from the original call; invoke ORs in bit 0 before passing it through
    * updateChangedFlags.
    */
   public final int flags;
   /**
    * Forwarded unchanged as the last argument of whichever composable is called.
    */
   public final int count;

   public ForwardingLambda(
      final Function0 provider, final Modifier modifier, final boolean enabled, final Shape shape, final ButtonColorSpec colors, final ButtonElevationSpec elevation, final BorderStroke border, final Insets padding, final InteractionSpec interaction, final ComposeContent content, final int flags, final int count, final int kind
   ) {
      // This constructor suits kinds 0 to 2 only. Kind 3 needs the other constructor, because its
      // branch casts these fields to String and Function0<Any?>.
      this.kind = kind;
      this.provider = provider;
      this.owner = modifier;
      this.enabled = enabled;
      this.first = shape;
      this.second = colors;
      this.third = elevation;
      this.fourth = border;
      this.fifth = padding;
      this.label = interaction;
      this.dispatcher = content;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Unit u = Unit.INSTANCE;
      Composer composer = (Composer) composerArg;
      final Object result = switch (this.kind) {
         case 0 -> {
            // Setting bit 0 forces the recomposition bit on: for example, flags 6 (binary 110)
            // becomes 7 (binary 111) before updateChangedFlags runs.
            int changed = NavigationUtilsKt.updateChangedFlags(this.flags | 1);
            ComposeContent content = (ComposeContent) this.dispatcher;
            int count = this.count;
            Buttons.filledButton(
               this.provider,
               (Modifier) owner,
               this.enabled,
               (Shape) first,
               (ButtonColorSpec) second,
               (ButtonElevationSpec) third,
               (BorderStroke) fourth,
               (Insets) fifth,
               (InteractionSpec) label,
               content,
               composer,
               changed,
               count
            );
            yield u;
         }
         case 1 -> {
            int changed = NavigationUtilsKt.updateChangedFlags(this.flags | 1);
            ComposeContent content = (ComposeContent) this.dispatcher;
            int count = this.count;
            Buttons.tonalButton(
               this.provider,
               (Modifier) owner,
               this.enabled,
               (Shape) first,
               (ButtonColorSpec) second,
               (ButtonElevationSpec) third,
               (BorderStroke) fourth,
               (Insets) fifth,
               (InteractionSpec) label,
               content,
               composer,
               changed,
               count
            );
            yield u;
         }
         case 2 -> {
            int changed = NavigationUtilsKt.updateChangedFlags(this.flags | 1);
            ComposeContent content = (ComposeContent) this.dispatcher;
            int count = this.count;
            Buttons.plainButton(
               this.provider,
               (Modifier) owner,
               this.enabled,
               (Shape) first,
               (ButtonColorSpec) second,
               (ButtonElevationSpec) third,
               (BorderStroke) fourth,
               (Insets) fifth,
               (InteractionSpec) label,
               content,
               composer,
               changed,
               count
            );
            yield u;
         }
         // The default branch catches every kind that is not 0, 1 or 2, so the casts below throw
         // ClassCastException if the slots hold button-typed values.
         default -> {
            int changed = NavigationUtilsKt.updateChangedFlags(this.flags | 1);
            Function0 callback = (Function0) this.dispatcher;
            int count = this.count;
            StreamUtilsKt.renderStream(
               this.provider,
               (String) owner,
               (String) first,
               (Function0) second,
               (String) third,
               (String) fourth,
               this.enabled,
               (Function0) fifth,
               (String) label,
               callback,
               composer,
               changed,
               count
            );
            yield u;
         }
      };
      // Every branch yields Unit, so the caller always receives Unit.
      return result;
   }

   /**
    * Fixes kind at 3 for renderStream. The parameter order differs from the first constructor:
    * enabled comes seventh here, not third.
    */
   public ForwardingLambda(
      Function0 provider, String owner, String first, Function0 second, String third, String fourth, boolean enabled, Function0 fifth, String label, Function0 dispatcher, int flags, int count
   ) {
      this.kind = 3;
      this.provider = provider;
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.enabled = enabled;
      this.fifth = fifth;
      this.label = label;
      this.dispatcher = dispatcher;
      this.flags = flags;
      this.count = count;
   }
}
