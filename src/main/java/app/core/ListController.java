/*
 * Tracks a text selection that can span several separately laid-out text parts, and turns it into
 * copy text and handle geometry. parts maps each shard id to its laid-out text, origin and size.
 * selection holds the two ends as shard-and-offset positions in either order, so readers call
 * orderedSelection first. selectAt and collapseSelection write the selection, and positionAt maps
 * a screen point back to a position. handleBounds and handlePosition place the handles, and
 * getSelectedText and buildText assemble the copy text, which can come as a slice of the markdown
 * stored in markdownByMessageId.
 */
package app.core;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.modifier.EmptyMap;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.TextLayoutResult;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.IntSize;

public final class ListController {
    /**
     * Null when nothing is selected; start and end are kept as chosen, not sorted.
     */
    public final MutableState selection = ComposeSupport.mutableStateOf(null);
    public final MutableState selectionActive = ComposeSupport.mutableStateOf(Boolean.FALSE);
    /**
     * Source markdown per message id, filled by putMarkdown and emptied by clearSelection;
     * buildText searches it.
     */
    public final SnapshotStateMap markdownByMessageId = new SnapshotStateMap();
    public final SnapshotStateMap extraStore = new SnapshotStateMap();
    public final MutableState extraState = ComposeSupport.mutableStateOf(null);
    /**
     * Keyed by shard id; every lookup of a position's text, layout, origin or size goes through
     * this map.
     */
    public final SnapshotStateMap parts = new SnapshotStateMap();
    public final MutableState transientState = ComposeSupport.mutableStateOf(null);

    /** Trims the text and keeps at most 24 characters of its start or of its end. */
    public static String trimSnippet(String s, boolean fromStart) {
        String trimmed = StringUtils.trim(s).toString();
        if (trimmed.length() == 0) {
            return "";
        }
        // Example: a 30-character text keeps indices 0 to 23 when fromStart is true and 6 to 29
        // otherwise.
        if (trimmed.length() > 24) {
            if (fromStart) {
                trimmed = trimmed.substring(0, 24);
            } else {
                trimmed = trimmed.substring(trimmed.length() - 24);
            }
        }
        return trimmed;
    }

    /**
     * Returns the text of the current selection, or an empty string when there is none. When
     * orderedSelection cannot order the ends, buildText is tried with the ends as stored; if that
     * yields nothing, the start shard's own text is cut between the two offsets. Ordered ends in
     * one shard give a direct substring, and ends in different shards go through buildText.
     */
    public static String getSelectedText(ListController oa) {
        Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        String str = "";
        SelectionInfo2 selectionInfo2 = (SelectionInfo2) oa.selection.getValue();
        if (selectionInfo2 == null) {
            return "";
        }
        Pair qo = oa.orderedSelection(selectionInfo2);
        SnapshotStateMap f = oa.parts;
        String str2 = null;
        if (qo == null) {
            TextPosition textPosition = selectionInfo2.start;
            TextPosition textPosition2 = selectionInfo2.end;
            String strM = oa.buildText(textPosition, textPosition2, emptyMap);
            if (strM.length() != 0) {
                return strM;
            }
            PlainTextPart value = (PlainTextPart) f.get(textPosition.shard);
            // A missing part or missing plain text gives an empty result instead of an exception.
            if (value == null || (str2 = value.plainText) == null) {
                if (str2 == null) {
                    return "";
                }
            }
            int length = str2.length();
            // Both offsets are clamped to the text and used as min and max, so reversed ends still
            // give a valid slice. For example, offsets 9 and 3 in a 6-character text clamp to 6
            // and 3 and give characters 3 to 5.
            String strSubstring = str2.substring(
                Math.min(AetherUiKt.coerceIn(textPosition.charOffset, 0, length), AetherUiKt.coerceIn(textPosition2.charOffset, 0, str2.length())),
                Math.max(AetherUiKt.coerceIn(textPosition.charOffset, 0, length), AetherUiKt.coerceIn(textPosition2.charOffset, 0, str2.length()))
            );
            return strSubstring;
        }
        TextPosition textPosition3 = (TextPosition) qo.getFirst();
        TextPosition textPosition4 = (TextPosition) qo.getSecond();
        if (textPosition3.shard.equals(textPosition4.shard)) {
            PlainTextPart value2 = (PlainTextPart) f.get(textPosition3.shard);
            if (value2 == null || (str = value2.plainText) == null) {
                if (str == null) {
                    return "";
                }
            }
            int length2 = str.length();
            String strSubstring3 = str.substring(
                Math.min(AetherUiKt.coerceIn(textPosition3.charOffset, 0, length2), AetherUiKt.coerceIn(textPosition4.charOffset, 0, str.length())),
                Math.max(AetherUiKt.coerceIn(textPosition3.charOffset, 0, length2), AetherUiKt.coerceIn(textPosition4.charOffset, 0, str.length()))
            );
            return strSubstring3;
        }
        return oa.buildText(textPosition3, textPosition4, emptyMap);
    }

    /**
     * Start and end at the same position give an empty selection that still records a shard and an
     * offset.
     */
    public final void collapseSelection(TextPosition textPosition) {
        this.selection.setValue(new SelectionInfo2(textPosition, textPosition));
    }

    /**
     * Selects around a tapped position: the whole trimmed text for parts flagged selectWhole,
     * otherwise the punctuation-bounded run around the offset. Every case that finds nothing to
     * select falls back to collapseSelection.
     */
    public final void selectAt(TextPosition textPosition) {
        TextShardId textShardId = textPosition.shard;
        PlainTextPart p = (PlainTextPart) this.parts.get(textShardId);
        if (p == null) {
            collapseSelection(textPosition);
            return;
        }
        String str = p.plainText;
        if (str.length() == 0) {
            collapseSelection(textPosition);
            return;
        }
        MutableState selection = this.selection;
        if (p.selectWhole) {
            // Select the whole text without its leading and trailing whitespace.
            int length = str.length();
            // Scans forward for the first non-space character; -1 means the text is all
            // whitespace.
            int i3 = 0;
            while (true) {
                if (i3 >= length) {
                    i3 = -1;
                    break;
                } else if (!CharAt3.isSpace(str.charAt(i3))) {
                    break;
                } else {
                    i3++;
                }
            }
            if (i3 < 0) {
                collapseSelection(textPosition);
                return;
            }
            int length2 = -1;
            int i4 = str.length() - 1;
            if (i4 >= 0) {
                while (true) {
                    int previous = i4 - 1;
                    if (!CharAt3.isSpace(str.charAt(i4))) {
                        length2 = i4;
                        break;
                    }
                    if (previous < 0) {
                        break;
                    }
                    i4 = previous;
                }
            }
            // length2 ends one past the last non-space character, so for "  hi " the range becomes
            // 2 to 4.
            length2++;
            selection.setValue(new SelectionInfo2(new TextPosition(textShardId, i3), new TextPosition(textShardId, length2)));
            return;
        }
        // Select the sentence around the offset.
        int length3 = str.length();
        Integer zero = 0;
        Pair range;
        if (length3 == 0) {
            range = new Pair(zero, zero);
        } else {
            int offset = AetherUiKt.coerceIn(textPosition.charOffset, 0, length3);
            // Full-width and ASCII punctuation, plus line breaks, all end a run.
            Set delimiters = SetUtils.setOf(new Character[]{'\u3002', '\uff1f', '\uff01', '\uff1b', '\uff1a', '\uff0c', '\u3001', '.',
                    '?', '!', ';', ':', ',', '\n', '\r'});
            int last = length3 - 1;
            // The backward scan starts at the offset clamped to the last character and moves left
            // until the character before it is a delimiter; leading whitespace is then skipped.
            int iM0 = offset > last ? last : offset;
            if (iM0 < 0) {
                iM0 = 0;
            }
            while (iM0 > 0 && !delimiters.contains(str.charAt(iM0 - 1))) {
                iM0--;
            }
            while (iM0 < length3 && CharAt3.isSpace(str.charAt(iM0))) {
                iM0++;
            }
            // The forward scan stops on the next delimiter and includes it, then drops trailing
            // whitespace. Example: in "Hi. Yes, ok" with offset 5, the start moves back to 3 and
            // past the space to 4. The end stops on the comma at 7 and becomes 8, so "Yes," is
            // selected.
            int iM02 = AetherUiKt.coerceIn(offset, 0, length3);
            while (iM02 < length3 && !delimiters.contains(str.charAt(iM02))) {
                iM02++;
            }
            if (iM02 < length3) {
                iM02++;
            }
            while (iM02 > iM0 && CharAt3.isSpace(str.charAt(iM02 - 1))) {
                iM02--;
            }
            // When the trimmed run is empty, the single character at the offset, clamped to the
            // last character, is selected instead.
            if (iM02 <= iM0) {
                int i5 = AetherUiKt.coerceIn(offset, 0, last < 0 ? 0 : last);
                int i6 = i5 + 1;
                range = new Pair(i5, i6 <= length3 ? i6 : length3);
            } else {
                range = new Pair(iM0, iM02);
            }
        }
        int from = ((Number) range.getFirst()).intValue();
        int to = ((Number) range.getSecond()).intValue();
        if (to <= from) {
            collapseSelection(textPosition);
            return;
        }
        selection.setValue(new SelectionInfo2(new TextPosition(textShardId, from), new TextPosition(textShardId, to)));
    }

    /**
     * Also drops all stored markdown and transientState, so buildText falls back to plain text
     * until putMarkdown stores markdown again.
     */
    public final void clearSelection() {
        this.selection.setValue(null);
        this.markdownByMessageId.clear();
        this.transientState.setValue(null);
    }

    /**
     * Joins the text from the start position to the end position across parts, in the order given
     * by SortComparator(29), with a newline between parts. map supplies text for shards that have
     * no part or no plain text, and shards found in neither are skipped. The start shard
     * contributes from its offset to its end. Later shards are appended whole only after the start
     * has been seen, until the end shard adds its text up to its offset and stops the loop.
     */
    public final String buildText(TextPosition textPosition, TextPosition textPosition2, Map map) {
        StringBuilder sb = new StringBuilder();
        SnapshotStateMap f = this.parts;
        Iterable sorted = CollectionUtils.sortedWith(f.getValues(), new SortComparator(29));
        ArrayList shardIds = new ArrayList<>(CollectionSizes.sizeOrDefault(sorted, 10));
        for (PlainTextPart part : (Iterable<PlainTextPart>) sorted) {
            shardIds.add(part.header);
        }
        Iterator it = shardIds.iterator();
        boolean started = false;
        while (it.hasNext()) {
            TextShardId textShardId = (TextShardId) it.next();
            PlainTextPart part = (PlainTextPart) f.get(textShardId);
            String str;
            if (part == null || (str = part.plainText) == null) {
                str = (String) map.get(textShardId);
                if (str == null) {
                    continue;
                }
            }
            // The start shard is checked before the end shard, so when both ends share one shard
            // only the start rule is applied to it.
            if (AppUtilsKt2.objectsEqual(textShardId, textPosition.shard)) {
                int length = str.length();
                String strSubstring = str.substring(AetherUiKt.coerceIn(textPosition.charOffset, 0, length), str.length());
                sb.append(strSubstring);
                started = true;
                continue;
            }
            if (!AppUtilsKt2.objectsEqual(textShardId, textPosition2.shard)) {
                if (started) {
                    sb.append('\n');
                    sb.append(str);
                }
                continue;
            }
            // An end shard met before the start shard still adds its prefix, without a leading
            // newline, and ends the loop.
            if (started) {
                sb.append('\n');
            }
            int length2 = str.length();
            String strSubstring2 = str.substring(0, AetherUiKt.coerceIn(textPosition2.charOffset, 0, length2));
            sb.append(strSubstring2);
            break;
        }
        String string = sb.toString();
        TextShardId textShardId2 = textPosition.shard;
        TextShardId textShardId3 = textPosition2.shard;
        if (AppUtilsKt2.objectsEqual(textShardId2.messageId, textShardId3.messageId)) {
            // Within one message, prefer the original markdown when the selection covers a code block, a formula or a table.
            TextShardId textShardId4 = textPosition.shard;
            String str2 = (String) this.markdownByMessageId.get(textShardId4.messageId);
            if (str2 != null) {
                if (str2.length() <= 0) {
                    str2 = null;
                }
                if (str2 != null) {
                    PlainTextPart p2 = (PlainTextPart) f.get(textShardId4);
                    String str3;
                    if (p2 != null && (str3 = p2.plainText) != null || (str3 = (String) map.get(textShardId4)) != null) {
                        TextShardId textShardId5 = textPosition2.shard;
                        PlainTextPart p3 = (PlainTextPart) f.get(textShardId5);
                        String str4;
                        if (p3 != null && (str4 = p3.plainText) != null || (str4 = (String) map.get(textShardId5)) != null) {
                            int length3 = str3.length();
                            String strSubstring3 = str3.substring(AetherUiKt.coerceIn(textPosition.charOffset, 0, length3));
                            int length4 = str4.length();
                            String strSubstring5 = str4.substring(0, AetherUiKt.coerceIn(textPosition2.charOffset, 0, length4));
                            // The anchors are the first 24 characters of the selected tail of the
                            // start shard and the last 24 characters of the selected head of the
                            // end shard, both trimmed. If either anchor is empty, the plain text
                            // is returned.
                            String strD = trimSnippet(strSubstring3, true);
                            String strD2 = trimSnippet(strSubstring5, false);
                            if (strD.length() != 0 && strD2.length() != 0) {
                                // The end anchor is searched only after the end of the start
                                // anchor, and the slice runs from the start anchor to the end of
                                // the end anchor. The selected text's two ends must therefore
                                // appear in the same order in the markdown.
                                int iX0 = StringUtils.indexOf(str2, strD, 0, false, 6);
                                if (iX0 >= 0) {
                                    int iX02 = StringUtils.indexOf(str2, strD2, iX0 + strD.length(), false, 4);
                                    if (iX02 >= 0) {
                                        int length5 = strD2.length() + iX02;
                                        if (length5 > iX0) {
                                            String strSubstring4 = str2.substring(iX0, length5);
                                            boolean useMarkdown = true;
                                            if (!StringUtils.contains(strSubstring4, "```", false) && !StringUtils.contains(strSubstring4, "~~~", false) && !StringUtils.contains(strSubstring4, "$$", false)) {
                                                // Matches a table separator row: optional whitespace
                                                // and pipe, an optional colon, at least three
                                                // dashes, and a pipe later on the line.
                                                Pattern patternCompile = Pattern.compile("(?m)^\\s*\\|?\\s*:?-{3,}.*\\|");
                                                useMarkdown = patternCompile.matcher(strSubstring4).find();
                                            }
                                            if (useMarkdown) {
                                                return strSubstring4;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return string;
    }

    /**
     * Returns the on-screen box of the character under the start or end handle. It returns null
     * when there is no ordered selection, the part is missing, its origin packs to zero, its text
     * is empty or the layout gives no box.
     */
    public final Rect handleBounds(HandleAnchor handleAnchor) {
        TextPosition textPosition;
        SelectionInfo2 selectionInfo2 = (SelectionInfo2) this.selection.getValue();
        if (selectionInfo2 == null) {
            return null;
        }
        Pair qoA = orderedSelection(selectionInfo2);
        if (qoA == null) {
            return null;
        }
        // Ordinal 0 takes the earlier position and ordinal 1 the later one.
        int iOrdinal = handleAnchor.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            textPosition = (TextPosition) qoA.getSecond();
        } else {
            textPosition = (TextPosition) qoA.getFirst();
        }
        PlainTextPart p = (PlainTextPart) this.parts.get(textPosition.shard);
        if (p == null) {
            return null;
        }
        long textNormalized = ((Offset) p.origin.invoke()).getPackedValue();
        if (textNormalized == 0L) {
            return null;
        }
        TextLayoutResult layout = p.layout;
        int length = layout.getLayoutInput().getText().getText().length();
        if (length <= 0) {
            return null;
        }
        // The start handle uses the character at the offset and the end handle the one before it,
        // both kept within the text. In a 10-character text, offset 10 gives character 9 for
        // either handle and offset 0 gives character 0 for both.
        int i = AetherUiKt.coerceIn(textPosition.charOffset, 0, length);
        int iOrdinal2 = handleAnchor.ordinal();
        if (iOrdinal2 != 0) {
            if (iOrdinal2 != 1) {
                throw new NoWhenBranchMatchedException();
            }
            i = AetherUiKt.coerceIn(i - 1, 0, length - 1);
        } else if (i > length - 1) {
            i = length - 1;
        }
        Object objA;
        // An exception from the layout is turned into a Failure value and then into a null result.
        try {
            objA = layout.getBoundingBox(i);
        } catch (Throwable th) {
            objA = ComposeSupport.toFailure(th);
        }
        Rect rect2 = (Rect) (objA instanceof Failure ? null : objA);
        if (rect2 == null) {
            return null;
        }
        // The origin holds x in its high 32 bits and y in its low 32 bits as float bits, and the
        // layout box is shifted by that point.
        int i2 = (int) (textNormalized & 4294967295L);
        int i3 = (int) (textNormalized >> 32);
        return new Rect(Float.intBitsToFloat(i3) + rect2.getLeft(), Float.intBitsToFloat(i2) + rect2.getTop(), Float.intBitsToFloat(i3) + rect2.getRight(), Float.intBitsToFloat(i2) + rect2.getBottom());
    }

    /**
     * Gives the point where a handle is drawn: the bottom-left of the start character's box or the
     * bottom-right of the end character's box, offset by the part's origin. The null cases and the
     * choice of character are the same as in handleBounds.
     */
    public final Offset handlePosition(HandleAnchor handleAnchor) {
        TextPosition textPosition;
        SelectionInfo2 selectionInfo2 = (SelectionInfo2) this.selection.getValue();
        if (selectionInfo2 == null) {
            return null;
        }
        Pair qoA = orderedSelection(selectionInfo2);
        if (qoA == null) {
            return null;
        }
        TextPosition textPosition2 = (TextPosition) qoA.getFirst();
        TextPosition textPosition3 = (TextPosition) qoA.getSecond();
        int iOrdinal = handleAnchor.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            textPosition = textPosition3;
        } else {
            textPosition = textPosition2;
        }
        PlainTextPart p = (PlainTextPart) this.parts.get(textPosition.shard);
        if (p == null) {
            return null;
        }
        long origin = ((Offset) p.origin.invoke()).getPackedValue();
        if (origin == 0L) {
            return null;
        }
        TextLayoutResult layout = p.layout;
        int length = layout.getLayoutInput().getText().getText().length();
        int iCoerceIn = AetherUiKt.coerceIn(textPosition.charOffset, 0, length);
        // The offset is clamped before the empty-text check, but that check still returns null
        // before any layout call.
        if (length <= 0) {
            return null;
        }
        Object objA;
        try {
            int iOrdinal2 = handleAnchor.ordinal();
            if (iOrdinal2 != 0) {
                if (iOrdinal2 != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                objA = layout.getBoundingBox(AetherUiKt.coerceIn(iCoerceIn - 1, 0, length - 1));
            } else {
                int i = iCoerceIn > length - 1 ? length - 1 : iCoerceIn;
                objA = layout.getBoundingBox(i >= 0 ? i : 0);
            }
        } catch (Throwable th) {
            objA = ComposeSupport.toFailure(th);
        }
        Rect rect2 = (Rect) (objA instanceof Failure ? null : objA);
        if (rect2 == null) {
            return null;
        }
        int iOrdinal3 = handleAnchor.ordinal();
        Pair qo;
        if (iOrdinal3 != 0) {
            if (iOrdinal3 != 1) {
                throw new NoWhenBranchMatchedException();
            }
            qo = new Pair(rect2.getRight(), rect2.getBottom());
        } else {
            qo = new Pair(rect2.getLeft(), rect2.getBottom());
        }
        float fFloatValue = ((Number) qo.getFirst()).floatValue();
        float fFloatValue2 = ((Number) qo.getSecond()).floatValue();
        float fIntBitsToFloat = Float.intBitsToFloat((int) (origin >> 32)) + fFloatValue;
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (origin & 4294967295L)) + fFloatValue2;
        // Repacks the sum with x in the high 32 bits and y in the low 32 bits, the same layout the
        // origin uses.
        long jFloatToRawIntBits = (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L) | ((long) Float.floatToRawIntBits(fIntBitsToFloat) << 32);
        return PackedOffsets.box(jFloatToRawIntBits);
    }

    /**
     * Maps a packed point to the text position under it. Each part with a nonzero origin is tested
     * against the rectangle formed by its origin and measured size. The first hit in map iteration
     * order wins, and null means no part contains the point.
     */
    public final TextPosition positionAt(long j) {
        SnapshotStateMap keyedStore = this.parts;
        Iterator iterator = keyedStore.getValues().iterator();
        while (iterator.hasNext()) {
            PlainTextPart p = (PlainTextPart) iterator.next();
            long origin = ((Offset) p.origin.invoke()).getPackedValue();
            if (origin != 0L) {
                long size = ((IntSize) p.size.invoke()).getPackedValue();
                // Converts the integer width and height into a packed float size.
                long widthBits = Float.floatToRawIntBits((int) (size >> 32));
                long packedSize = Float.floatToRawIntBits((int) (size & 4294967295L)) & 4294967295L | widthBits << 32;
                float width = Float.intBitsToFloat((int) (packedSize >> 32));
                float height = Float.intBitsToFloat((int) (packedSize & 4294967295L));
                long widthBits2 = Float.floatToRawIntBits(width);
                if (PackedOffsets.contains(origin, Float.floatToRawIntBits(height) & 4294967295L | widthBits2 << 32, j)) {
                    // The point is made relative to the part's origin before the layout is asked
                    // for a character offset, which is then clamped to the plain text's length.
                    long jMinus = PackedOffsets.minus(j, origin);
                    int i = AetherUiKt.coerceIn(PackedOffsets.offsetAt(p.layout, jMinus), 0, p.plainText.length());
                    return new TextPosition(p.header, i);
                }
            }
        }
        return null;
    }

    /**
     * Returns the two ends in reading order. It returns null when the ends are in different
     * shards, ShardOrder cannot order them within one message, and either shard has no part.
     */
    public final Pair orderedSelection(SelectionInfo2 selectionInfo2) {
        TextPosition textPosition = selectionInfo2.start;
        TextShardId textShardId = textPosition.shard;
        TextPosition textPosition2 = selectionInfo2.end;
        TextShardId textShardId2 = textPosition2.shard;
        // Within one shard the smaller offset comes first; equal offsets keep the stored order.
        if (textShardId.equals(textShardId2)) {
            return textPosition.charOffset <= textPosition2.charOffset
                    ? new Pair(textPosition, textPosition2)
                    : new Pair(textPosition2, textPosition);
        }
        Integer numD = ShardOrder.indexOf(textShardId);
        Integer numD2 = ShardOrder.indexOf(textShardId2);
        // Shard indexes decide only when both are known and both shards belong to the same
        // message.
        if (numD != null && numD2 != null && AppUtilsKt2.objectsEqual(textShardId.messageId, textShardId2.messageId)) {
            return numD.intValue() <= numD2.intValue()
                    ? new Pair(textPosition, textPosition2)
                    : new Pair(textPosition2, textPosition);
        }
        SnapshotStateMap f = this.parts;
        PlainTextPart part = (PlainTextPart) f.get(textShardId);
        if (part == null) {
            return null;
        }
        PlainTextPart part2 = (PlainTextPart) f.get(textShardId2);
        if (part2 == null) {
            return null;
        }
        // Otherwise the part that lies higher comes first.
        boolean z3 = Float.intBitsToFloat((int) (((Offset) part.origin.invoke()).getPackedValue() & 4294967295L))
                <= Float.intBitsToFloat((int) (((Offset) part2.origin.invoke()).getPackedValue() & 4294967295L));
        // The comparison uses the y of each origin, taken from its low 32 bits; equal heights keep
        // the stored order.
        return z3 ? new Pair(textPosition, textPosition2) : new Pair(textPosition2, textPosition);
    }

    /**
     * Empty markdown is ignored and leaves any earlier entry in place; an identical value is not
     * written again.
     */
    public final void putMarkdown(String messageId, String markdown) {
        if (markdown.length() == 0) {
            return;
        }
        SnapshotStateMap c = this.markdownByMessageId;
        if (AppUtilsKt2.objectsEqual(c.get(messageId), markdown)) {
            return;
        }
        c.put(messageId, markdown);
    }

    /**
     * Returns the message id shared by both ends of the selection, or null when there is no
     * selection or the ends belong to different messages.
     */
    public final String getSingleNodeId() {
        SelectionInfo2 selectionInfo2 = (SelectionInfo2) this.selection.getValue();
        if (selectionInfo2 == null) {
            return null;
        }
        TextShardId textShardId = selectionInfo2.start.shard;
        TextShardId textShardId2 = selectionInfo2.end.shard;
        String str = textShardId.messageId;
        return AppUtilsKt2.objectsEqual(str, textShardId2.messageId) ? str : null;
    }
}
