package app.core;

import android.content.Context;
import android.text.format.Formatter;

import com.priviren.app.R;

import app.core.SM;
import app.core.ej0;
import app.core.uG1;

public final class ButtonContent2 implements ComposableContent {
  public final int kind;
  public final long value;
  public final Object payload;           // MutableState2 for `kind == 0`; Context for `kind == 1`

  /**
   * Builds kind 0, the download button. Arguments are value first, then the state.
   */
  public ButtonContent2(long value, MutableState2 payload) {
    this.kind = 0;
    this.value = value;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object scrollState, Object changed, Object decayAnimation) {
    switch (kind) {
      case 0 : {
        BadgedBoxScope badgedScope = (BadgedBoxScope) scrollState;
        SM cellScope = (SM) changed;
        int intValue = ((Number) decayAnimation).intValue();
        AppUtilsKt2.checkParameterNotNull(badgedScope, "$this$BadgedBox");
        // Skips drawing only when bit 0x10 is set, bit 0 is clear and cellScope.D() returns true.
        if ((intValue & 0x11) != 16 || cellScope.D() == false) {
          ej0 imageVector = AnimationFactory.getDownloadIcon();
          String stringRes = AppUiHelpers.getStringRes(R.string.browser_downloads_title, cellScope);
          cellScope.a0(176135217);
          Object rememberedValue = cellScope.O();
          // A new StateSetter is built only when the read-back value equals
          // ThemeDefaults2.defaultSpacing. Otherwise the earlier one is reused.
          if (rememberedValue == ThemeDefaults2.defaultSpacing) {
            MutableState2 mutableState = (MutableState2) this.payload;
            rememberedValue = new StateSetter(mutableState, 19);
            cellScope.l0(rememberedValue);
          }
          Thunk onClick = (Thunk) rememberedValue;
          cellScope.p(false);
          // value is used as the icon color here.
          ConnectorUi.LabeledIconButton(imageVector, stringRes, true, onClick, new Color2(value), cellScope, 3456, 0);
        } else {
          cellScope.U();
        }
        return uG1.a;
      }
      default : {
        Transformer2 secondaryTextScope = (Transformer2) scrollState;
        SM btnScope = (SM) changed;
        int intValue = ((Number) decayAnimation).intValue();
        AppUtilsKt2.checkParameterNotNull(secondaryTextScope, "$this$AetherTextButton");
        // Same skip test as kind 0, written inverted.
        if ((intValue & 0x11) == 16 && btnScope.D() != false) {
          btnScope.U();
        } else {
          // value is a byte count, formatted in the units of the given Context's locale.
          String formatted = Strings.concat("Clear ", Formatter.formatFileSize((Context) payload, value));
          ComposeUtils2.textField(formatted, null, ((ColorScheme2) btnScope.j(ColorLocal.current)).secondaryTextColor, 0L,
              null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, btnScope, 0, 0, 0x1fffa);
        }
        return uG1.a;
      }
    }
  }

  /**
   * Builds kind 1, the clear label. The Context comes before value here.
   */
  public ButtonContent2(Context memoryValue, long value) {
    this.kind = 1;
    this.payload = memoryValue;
    this.value = value;
  }
}
