/*
 * Makes a Locale usable by value as a map or set key. equals, hashCode and toString all derive
 * from toLanguageTag, so they stay consistent with each other.
 */
package app.core;

import java.util.Locale;

/** Wraps a locale and compares it by its BCP-47 language tag. */
public final class LocaleKey {
	public final Locale locale;

	public LocaleKey(Locale locale) {
		this.locale = locale;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if (!(other instanceof LocaleKey)) {
			return false;
		}
		return this == other || AppUtilsKt2.objectsEqual(locale.toLanguageTag(), ((LocaleKey) other).locale.toLanguageTag());
	}

	@Override
	public final int hashCode() {
		return locale.toLanguageTag().hashCode();
	}

	@Override
	public final String toString() {
		return locale.toLanguageTag();
	}
}
