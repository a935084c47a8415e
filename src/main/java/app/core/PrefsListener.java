/*
 * Listens for SharedPreferences changes and copies the changed value into Compose MutableState
 * holders, so UI that reads them recomposes. The constructor used sets the mode: mode 0 tracks
 * chat font sizes, tool preview and chat-title visibility, while mode 1 tracks the usage HUD
 * settings and reads them from a preferences object it was given. In mode 1 the same fields are
 * reused for other settings, and showChatTitle holds the SharedPreferences instead of a state.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

public final class PrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * 0 or 1, fixed by the constructor, selects which set of keys onSharedPreferenceChanged
     * handles.
     */
    public final int mode;
    public final MutableState messageFontSize;
    public final MutableState chatInputFontSize;
    public final MutableState toolPreview;
    /**
     * Typed as Object because mode 0 stores a MutableState here and mode 1 stores a
     * SharedPreferences.
     */
    public final Object showChatTitle;

    public PrefsListener(MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24) {
        this.mode = 0;
        this.messageFontSize = mutableState2;
        this.chatInputFontSize = mutableState22;
        this.toolPreview = mutableState23;
        this.showChatTitle = mutableState24;
    }

    /**
     * In mode 1, messageFontSize receives usage.hud.enabled, chatInputFontSize receives
     * usage.hud.showContext, and toolPreview receives usage.hud.warnPercent.
     */
    public PrefsListener(SharedPreferences sharedPreferences, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23) {
        this.mode = 1;
        this.showChatTitle = sharedPreferences;
        this.messageFontSize = mutableState2;
        this.chatInputFontSize = mutableState22;
        this.toolPreview = mutableState23;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.mode) {
            case 0:
                if (str != null) {
                    // Each case label is compared with the key's hashCode and then confirmed with
                    // equals, because different strings can share a hash; unmatched keys return
                    // without changing any state.
                    switch (str.hashCode()) {
                        case -1649035008:
                            if (!str.equals("font_chat_input")) {
                                return;
                            }
                            // Font sizes default to -2 when the key is missing, for example after
                            // the entry was removed.
                            Integer value = sharedPreferences.getInt(str, -2);
                            this.chatInputFontSize.setValue(value);
                            break;
                        case -723057966:
                            if (!str.equals("font_message")) {
                                return;
                            }
                            Integer value2 = sharedPreferences.getInt(str, -2);
                            this.messageFontSize.setValue(value2);
                            break;
                        case 618223823:
                            if (!str.equals("tool_preview")) {
                                return;
                            }
                            // Boolean flags default to true when absent.
                            Object valueOf = sharedPreferences.getBoolean(str, true);
                            this.toolPreview.setValue(valueOf);
                            break;
                        case 1064528727:
                            if (!str.equals("appearance.show_chat_title")) {
                                return;
                            }
                            Object valueOf2 = sharedPreferences.getBoolean(str, true);
                            ((MutableState) this.showChatTitle).setValue(valueOf2);
                            break;
                    }
                    return;
                }
                return;
            default:
                // A null key is ignored in both modes.
                if (str == null) {
                    return;
                }
                int hashCode = str.hashCode();
                // Values are read from the stored preferences rather than from the callback's
                // parameter.
                SharedPreferences sharedPreferences2 = (SharedPreferences) this.showChatTitle;
                switch (hashCode) {
                    case -947153106:
                        if (!str.equals("usage.hud.showContext")) {
                            return;
                        }
                        // The contains check and the getBoolean default both give true for a
                        // missing key.
                        Boolean valueOf3 = sharedPreferences2.contains("usage.hud.showContext") ? sharedPreferences2.getBoolean("usage.hud.showContext", true) : true;
                        this.chatInputFontSize.setValue(valueOf3);
                        return;
                    case -236972931:
                        if (!str.equals("usage.hud.enabled")) {
                            return;
                        }
                        Boolean valueOf4 = sharedPreferences2.contains("usage.hud.enabled") ? sharedPreferences2.getBoolean("usage.hud.enabled", true) : true;
                        this.messageFontSize.setValue(valueOf4);
                        return;
                    case 567292443:
                        if (!str.equals("usage.hud.warnPercent")) {
                            return;
                        }
                        // A missing warn threshold yields 80; for example, removing
                        // usage.hud.warnPercent sets the state to 80, while a stored 65 sets it to
                        // 65.
                        Integer valueOf5 = sharedPreferences2.contains("usage.hud.warnPercent") ? sharedPreferences2.getInt("usage.hud.warnPercent", 80) : 80;
                        this.toolPreview.setValue(valueOf5);
                        return;
                    default:
                        return;
                }
        }
    }
}
