/*
 * Exposes the app UI language as a readable, writable string setting stored in SharedPreferences
 * under the "app_language" entry. read returns the stored string, or the empty default when
 * nothing was stored. write passes the value through the setting's value type before storing it.
 * That value type is built anew on each call from the fixed default number and the null summary.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * App UI language. Empty value means "use the system default".
 */
public final class AppLanguagePreference implements PreferenceSetting {

    public final String prefName;
    public final String defaultValue;
    public final SettingType type;
    public final Integer defaultNumber;
    public final String summaryText;
    public final String key;
    public final String title;
    public final String description;
    public final SharedPreferences prefs;

    public AppLanguagePreference(SharedPreferences prefs) {
        Integer number = 16;
        SettingType settingType = SettingType.NORMAL;
        this.key = "appearance.language";
        this.title = "App language";
        this.description = "BCP-47 code (zh-Hans, en, ja, \u2026) or empty for system.";
        this.prefs = prefs;
        this.prefName = "app_language";
        this.defaultValue = "";
        this.defaultNumber = number;
        this.summaryText = null;
        this.type = settingType;
    }

    @Override
    public final SettingType getSettingType() {
        return this.type;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final ListFactory2 getValueType() {
        // A new StringSetting is created on every call, so the checks done in write always use the
        // current default number and summary.
        return new StringSetting(this.defaultNumber, this.summaryText);
    }

    @Override
    public final AccessMode getAccessMode() {
        return AccessMode.READWRITE;
    }

    @Override
    public final void write(LookupResult value) {
        AppUtilsKt2.checkParameterNotNull(value, "value");
        // The value type checks the value before the cast to StringValue and before anything is
        // stored.
        getValueType().validate(value);
        StringValue stringValue = (StringValue) value;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this sees the new value.
        prefs.edit().putString(this.prefName, stringValue.value).apply();
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getQualifiedName() {
        return ComposeUtils.toDottedName(this);
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getHint() {
        return null;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final LookupResult read() {
        String value = this.prefs.getString(this.prefName, null);
        // A missing entry yields the empty default, which the class doc treats as the system
        // language. A stored empty string reads back the same way.
        if (value == null) {
            value = this.defaultValue;
        }
        return new StringValue(value);
    }
}
