/*
 * Supplies one of two composable bodies, picked by kind. Kind 0 draws a downloads icon button
 * inside a badged box, and its click handler writes into the held MutableState. Kind 1 shows a
 * "Clear" label with a size formatted against the held Context. The value field is a packed color
 * for kind 0 and a byte count for kind 1.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.text.format.Formatter;

import com.priviren.app.R;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ButtonContent2 implements ComposableContent {
  public final int kind;
  public final long value;
  public final Object payload;           // MutableState for `kind == 0`; Context for `kind == 1`

  public ButtonContent2(long value, MutableState payload) {
    this.kind = 0;
    this.value = value;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object scrollState, Object changed, Object decayAnimation) {
    switch (kind) {
      case 0 : {
        BadgedBoxScope badgedScope = (BadgedBoxScope) scrollState;
        Composer cellScope = (Composer) changed;
        int intValue = ((Number) decayAnimation).intValue();
        AppUtilsKt2.checkParameterNotNull(badgedScope, "$this$BadgedBox");
        // Draws unless the changed bits under mask 0x11 equal 16 and the composer reports it may
        // skip; any other bit pattern forces the body to run.
        if ((intValue & 0x11) != 16 || cellScope.getSkipping() == false) {
          ImageVector imageVector = AnimationFactory.getDownloadIcon();
          String stringRes = AppUiHelpers.getStringRes(R.string.browser_downloads_title, cellScope);
          cellScope.startReplaceGroup(176135217);
          Object rememberedValue = cellScope.rememberedValue();
          // The click handler is built only while the slot still holds
          // ThemeDefaults2.defaultSpacing, so it is created once and the remembered one is reused
          // on later recompositions.
          if (rememberedValue == ThemeDefaults2.defaultSpacing) {
            MutableState mutableState = (MutableState) this.payload;
            rememberedValue = new StateSetter(mutableState, 19);
            cellScope.updateRememberedValue(rememberedValue);
          }
          Thunk onClick = (Thunk) rememberedValue;
          cellScope.endReplaceGroup();
          ConnectorUi.LabeledIconButton(imageVector, stringRes, true, onClick, Color2.box(value), cellScope, 3456, 0);
        } else {
          cellScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default : {
        Transformer2 secondaryTextScope = (Transformer2) scrollState;
        Composer btnScope = (Composer) changed;
        int intValue = ((Number) decayAnimation).intValue();
        AppUtilsKt2.checkParameterNotNull(secondaryTextScope, "$this$AetherTextButton");
        if ((intValue & 0x11) == 16 && btnScope.getSkipping() != false) {
          btnScope.skipToGroupEnd();
        } else {
          // For example, 1536 bytes gives "Clear " followed by Formatter's locale-dependent
          // rendering of that size.
          String formatted = Strings.concat("Clear ", Formatter.formatFileSize((Context) payload, value));
          UiText.Text(formatted, null, ColorRoles.onSurfaceVariant((ColorScheme) btnScope.consume(ColorLocal.current)), 0L,
              null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, btnScope, 0, 0, 0x1fffa);
        }
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Kind 1 constructor; its argument order differs from the kind 0 constructor, with the Context
   * first.
   */
  public ButtonContent2(Context memoryValue, long value) {
    this.kind = 1;
    this.payload = memoryValue;
    this.value = value;
  }
}
