/*
 * Supplies a font scale factor for a given Android Context.
 */
package app.core;

import android.content.Context;

public interface FontScaleProvider {
	float getFontScale(Context context);
}
