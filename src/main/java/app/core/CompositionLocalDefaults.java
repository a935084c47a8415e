/*
 * Supplies default values for composition locals from one zero-argument Lambda class. Its thirty
 * shared instances differ only in kind, and invoke switches on kind to produce the value. Some
 * kinds report a missing local instead of a value, some return constants or null, and others build
 * a fresh object on each call, so callers get a new state, Handler or UUID every time.
 */
package app.core;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.CompositionLocalMap;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import kotlin.jvm.internal.Lambda;

public final class CompositionLocalDefaults extends Lambda implements Thunk {
    /**
     * Every constant passes arity 0 and a distinct kind from 0 to 29. The field name does not
     * decide the result; only the kind's case in invoke does.
     */
    public static final CompositionLocalDefaults LocalHapticFeedback = new CompositionLocalDefaults(0, 0);
    public static final CompositionLocalDefaults LocalInputManager = new CompositionLocalDefaults(0, 1);
    public static final CompositionLocalDefaults LocalLayoutDirection = new CompositionLocalDefaults(0, 2);
    public static final CompositionLocalDefaults LocalNullDefaultThree = new CompositionLocalDefaults(0, 3);
    public static final CompositionLocalDefaults LocalFalseDefaultFour = new CompositionLocalDefaults(0, 4);
    public static final CompositionLocalDefaults LocalNullDefaultFour = new CompositionLocalDefaults(0, 5);
    public static final CompositionLocalDefaults LocalAutofill = new CompositionLocalDefaults(0, 6);
    public static final CompositionLocalDefaults LocalTextToolbar = new CompositionLocalDefaults(0, 7);
    public static final CompositionLocalDefaults LocalUriHandler = new CompositionLocalDefaults(0, 8);
    public static final CompositionLocalDefaults LocalViewConfiguration = new CompositionLocalDefaults(0, 9);
    public static final CompositionLocalDefaults LocalWindowInfo = new CompositionLocalDefaults(0, 10);
    public static final CompositionLocalDefaults LocalContentColor = new CompositionLocalDefaults(0, 11);
    public static final CompositionLocalDefaults LocalTextDefault = new CompositionLocalDefaults(0, 12);
    public static final CompositionLocalDefaults LocalBooleanDefault = new CompositionLocalDefaults(0, 13);
    public static final CompositionLocalDefaults LocalFloatDefaultOne = new CompositionLocalDefaults(0, 14);
    public static final CompositionLocalDefaults LocalFloatDefaultTwo = new CompositionLocalDefaults(0, 15);
    public static final CompositionLocalDefaults LocalFloatDefaultThree = new CompositionLocalDefaults(0, 16);
    public static final CompositionLocalDefaults LocalFloatDefaultFour = new CompositionLocalDefaults(0, 17);
    public static final CompositionLocalDefaults LocalHandlerDefault = new CompositionLocalDefaults(0, 18);
    public static final CompositionLocalDefaults LocalTrueDefault = new CompositionLocalDefaults(0, 19);
    public static final CompositionLocalDefaults LocalFalseDefault = new CompositionLocalDefaults(0, 20);
    public static final CompositionLocalDefaults LocalFalseDefaultTwo = new CompositionLocalDefaults(0, 21);
    public static final CompositionLocalDefaults LocalTrueDefaultTwo = new CompositionLocalDefaults(0, 22);
    public static final CompositionLocalDefaults LocalInsetsDefault = new CompositionLocalDefaults(0, 23);
    public static final CompositionLocalDefaults LocalScrollDefault = new CompositionLocalDefaults(0, 24);
    public static final CompositionLocalDefaults LocalNullDefault = new CompositionLocalDefaults(0, 25);
    public static final CompositionLocalDefaults LocalNullDefaultTwo = new CompositionLocalDefaults(0, 26);
    public static final CompositionLocalDefaults LocalFlingDefault = new CompositionLocalDefaults(0, 27);
    public static final CompositionLocalDefaults LocalFalseDefaultThree = new CompositionLocalDefaults(0, 28);
    public static final CompositionLocalDefaults LocalUuidDefault = new CompositionLocalDefaults(0, 29);
    /**
     * Selects the invoke branch; any value above 28 or below 0 reaches the default case.
     */
    public final int kind;

    /**
     * The arity goes to Lambda<Any?>; kind alone decides which branch invoke takes.
     */
    public CompositionLocalDefaults(int arity, int i) {
        super(arity);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 1, 2 and 7 to 10 call missingLocal with the local's name. If that call
            // returns, throw null raises a NullPointerException, so these kinds never produce a
            // value.
            case 0: {
                CompositionLocals.missingLocal("LocalHapticFeedback");
                throw null;
            }
            case 1: {
                CompositionLocals.missingLocal("LocalInputManager");
                throw null;
            }
            case 2: {
                CompositionLocals.missingLocal("LocalLayoutDirection");
                throw null;
            }
            // Kinds 3, 5, 6, 25 and 26 default to null, so readers must handle an absent value.
            case 3: {
                return null;
            }
            // Kinds 4, 20, 21 and 28 return Boolean.FALSE; kinds 19 and 22 return Boolean.TRUE.
            case 4: {
                return Boolean.FALSE;
            }
            case 5: {
                return null;
            }
            case 6: {
                return null;
            }
            case 7: {
                CompositionLocals.missingLocal("LocalTextToolbar");
                throw null;
            }
            case 8: {
                CompositionLocals.missingLocal("LocalUriHandler");
                throw null;
            }
            case 9: {
                CompositionLocals.missingLocal("LocalViewConfiguration");
                throw null;
            }
            case 10: {
                CompositionLocals.missingLocal("LocalWindowInfo");
                throw null;
            }
            case 11: {
                // A new Color is built on every call rather than shared.
                return Color2.box(Color2.DEFAULT);
            }
            // Each call creates a separate mutable state seeded with the empty string, so defaults
            // are never shared between readers.
            case 12: {
                return ComposeSupport.mutableStateOf("");
            }
            // Same as kind 12 but seeded with false.
            case 13: {
                return ComposeSupport.mutableStateOf(Boolean.FALSE);
            }
            // Kinds 14 to 17 all box 0.0f as a Float.
            case 14: {
                return 0.0f;
            }
            case 15: {
                return 0.0f;
            }
            case 16: {
                return 0.0f;
            }
            case 17: {
                return 0.0f;
            }
            // Builds a new Handler bound to the main looper on every call, so work posted to it
            // runs on the main thread.
            case 18: {
                return new Handler(Looper.getMainLooper());
            }
            case 19: {
                return Boolean.TRUE;
            }
            case 20: {
                return Boolean.FALSE;
            }
            case 21: {
                return Boolean.FALSE;
            }
            case 22: {
                return Boolean.TRUE;
            }
            // Kind 23 wraps the size 48 in a new SizeSpec.
            case 23: {
                return new SizeSpec(48);
            }
            // Kinds 24 and 27 build new DepthNode values that differ in their first argument (3 vs
            // 2) and in the final flag (false vs true).
            case 24: {
                return new DepthNode(3, 0, false);
            }
            case 25: {
                return null;
            }
            case 26: {
                return null;
            }
            case 27: {
                return new DepthNode(2, 0, true);
            }
            case 28: {
                return Boolean.FALSE;
            }
            // Kind 29 lands here, and so would any unlisted kind; each call yields a new random
            // UUID.
            default: {
                return UUID.randomUUID();
            }
        }
    }
}
