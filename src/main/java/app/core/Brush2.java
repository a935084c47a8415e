/*
 * Abstract drawing step that configures the given Paint from an alpha and a packed size.
 */
package app.core;

import androidx.compose.ui.graphics.Paint;

public abstract class Brush2 {
    public abstract void draw(float alpha, long size, Paint delegate);
}
