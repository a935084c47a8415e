package app.core;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class VoiceInputKt {
    /**
     * Bar layout sizes in density-independent units. iconSize is converted to pixels before it
     * reaches the hold button.
     */
    public static final float barHeight = 56;
    public static final float horizontalPadding = 12;
    public static final float verticalPadding = 7;
    public static final float iconSize = 36;
}
