package app.core;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable text part. Only plainText is required to be non-null; every other field may be null.
 */
public final class PlainTextPart {
public final TextShardId header;
public final boolean isSelected;
public final PositionSupplier leading;
public final String plainText;
public final PartStyle style;
public final PositionSupplier trailing;

public PlainTextPart(TextShardId header, String plainText, PartStyle style, PositionSupplier leading, PositionSupplier trailing, boolean isSelected) {
    Intrinsics.checkNotNullParameter(plainText, "plainText");
    this.header = header;
    this.plainText = plainText;
    this.style = style;
    this.leading = leading;
    this.trailing = trailing;
    this.isSelected = isSelected;
}
}
