/*
 * An immutable bundle for one piece of text: its shard id, plain text, layout result, origin and
 * size, plus a select-whole flag. Origin and size are supplied through functions, so they are read
 * only when called. Only plainText is null-checked.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

public final class PlainTextPart {
public final TextShardId header;
public final boolean selectWhole;
public final Function0<Offset> origin;
public final String plainText;
public final TextLayoutResult layout;
public final Function0<IntSize> size;

public PlainTextPart(TextShardId header, String plainText, TextLayoutResult layout, Function0<Offset> origin, Function0<IntSize> size, boolean selectWhole) {
    Intrinsics.checkNotNullParameter(plainText, "plainText");
    this.header = header;
    this.plainText = plainText;
    this.layout = layout;
    this.origin = origin;
    this.size = size;
    this.selectWhole = selectWhole;
}
}
