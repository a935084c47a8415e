/*
 * Avatar helpers for text and images: splitting a string into emoji-aware clusters, deciding
 * whether a cluster is an emoji, and converting bitmaps to and from a PNG data URI. splitGraphemes
 * uses skipVariationSelectors to attach modifiers to the preceding code point, and isEmojiCluster
 * relies on the ranges in isEmojiCodePoint. encodeAvatar writes the same data:image/png;base64,
 * prefix that decodeAvatarBitmap requires. The decoding helpers turn any thrown error into a null
 * result instead of propagating it.
 */
package app.core;
import kotlin.Result.Failure;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class EmojiAvatarUtils {
    public static final List<String> storageRoots = ListFactory.listOf(new String[]{"/var/aether/attachments", "/var/aether/workspace", "/var/aether/offloads", "/var/aether/shared", "/var/aether/memory", "/var/aether/skills"});
    public static final List<String> emojis = ListFactory.listOf(new String[]{"✨", "🤖", "🐱", "🦊", "🐧", "🦉", "🌟", "⚡", "🧠", "💡", "🔮", "🚀", "🌊", "🍀", "🎯", "🐳"});

    // Skips variation selectors, the keycap mark, skin tone modifiers, combining marks and tag characters
    public static int skipVariationSelectors(int[] codePoints, int index) {
        // Returns the first index at or after index that is not one of these marks, or
        // codePoints.length if the rest are all marks. An index already past the end is returned
        // unchanged.
        for (; index < codePoints.length; index++) {
            int code = codePoints[index];
            if (code != 65038 && code != 65039 && code != 8419 && !(127995 <= code && code < 128000) && !(768 <= code && code < 880) && !(917536 <= code && code < 917632)) {
                break;
            }
        }
        return index;
    }

    /**
     * Checks one code point against a fixed list and a set of half-open ranges: 128512 lies in
     * [128507, 128592) and returns true. Anything neither listed nor inside a range returns false.
     */
    public static boolean isEmojiCodePoint(int codePoint) {
        boolean listed = false;
        if (codePoint == 8986 || codePoint == 8987 || codePoint == 9193 || codePoint == 9194 || codePoint == 9195 || codePoint == 9196 || codePoint == 9200 || codePoint == 9203 || codePoint == 9725 || codePoint == 9726 || codePoint == 9748 || codePoint == 9749 || codePoint == 9800 || codePoint == 9801 || codePoint == 9802 || codePoint == 9803 || codePoint == 9804 || codePoint == 9805 || codePoint == 9806 || codePoint == 9807 || codePoint == 9808 || codePoint == 9809 || codePoint == 9810 || codePoint == 9811 || codePoint == 9855 || codePoint == 9875 || codePoint == 9889 || codePoint == 9898 || codePoint == 9899 || codePoint == 9917 || codePoint == 9918 || codePoint == 9924 || codePoint == 9925 || codePoint == 9934 || codePoint == 9940 || codePoint == 9962 || codePoint == 9970 || codePoint == 9971 || codePoint == 9973 || codePoint == 9978 || codePoint == 9981 || codePoint == 9989 || codePoint == 9994 || codePoint == 9995 || codePoint == 10024 || codePoint == 10060 || codePoint == 10062 || codePoint == 10067 || codePoint == 10068 || codePoint == 10069 || codePoint == 10071 || codePoint == 10133 || codePoint == 10134 || codePoint == 10135 || codePoint == 10160 || codePoint == 10175 || codePoint == 11035 || codePoint == 11036 || codePoint == 11088 || codePoint == 11093) {
            listed = true;
        }
        if (listed) {
            return true;
        }
        // Arrows in this range and lone regional indicators are not counted
        if (11013 <= codePoint && codePoint < 11016) {
            return false;
        }
        if ((126980 <= codePoint && codePoint < 127184) || (127374 <= codePoint && codePoint < 127387)) {
            return true;
        }
        if (127462 <= codePoint && codePoint < 127488) {
            return false;
        }
        if (!((127488 <= codePoint && codePoint < 127570)
                || (127744 <= codePoint && codePoint < 127777)
                || (127789 <= codePoint && codePoint < 127798)
                || (127799 <= codePoint && codePoint < 127869)
                || (127870 <= codePoint && codePoint < 127892)
                || (127904 <= codePoint && codePoint < 127947)
                || (127951 <= codePoint && codePoint < 127956)
                || (127968 <= codePoint && codePoint < 127985)
                || (127988 <= codePoint && codePoint < 127989)
                || (127992 <= codePoint && codePoint < 128063)
                || (128064 <= codePoint && codePoint < 128253)
                || (128255 <= codePoint && codePoint < 128318)
                || (128331 <= codePoint && codePoint < 128335)
                || (128336 <= codePoint && codePoint < 128360)
                || (128378 <= codePoint && codePoint < 128379)
                || (128405 <= codePoint && codePoint < 128407)
                || (128420 <= codePoint && codePoint < 128421)
                || (128507 <= codePoint && codePoint < 128592)
                || (128640 <= codePoint && codePoint < 128710)
                || (128716 <= codePoint && codePoint < 128717)
                || (128720 <= codePoint && codePoint < 128723)
                || (128747 <= codePoint && codePoint < 128749)
                || (128756 <= codePoint && codePoint < 128765)
                || (128992 <= codePoint && codePoint < 129004)
                || (129292 <= codePoint && codePoint < 129339)
                || (129340 <= codePoint && codePoint < 129350)
                || (129351 <= codePoint && codePoint < 129401)
                || (129402 <= codePoint && codePoint < 129484)
                || (129485 <= codePoint && codePoint < 129536)
                || (129648 <= codePoint && codePoint < 129792))) {
            return false;
        }
        return true;
    }

    /**
     * Returns null unless value starts with the prefix that encodeAvatar writes. A Base64 or
     * bitmap decoding failure is captured as a Failure and also yields null.
     */
    public static Bitmap decodeAvatarBitmap(String value) {
        AppUtilsKt2.checkParameterNotNull(value, "value");
        if (!StringMatching.startsWith(value, "data:image/png;base64,", false)) {
            return null;
        }
        Object result;
        try {
            byte[] bytes = Base64.decode(StringUtils.removePrefix(value, "data:image/png;base64,"), 0);
            AppUtilsKt2.checkNotNullValue(bytes);
            result = BitmapDecoder.decodeSampled(512, 8388608L, bytes);
        } catch (Throwable e) {
            result = ComposeSupport.toFailure(e);
        }
        return (Bitmap) (result instanceof Failure ? null : result);
    }

    /**
     * Whitespace is stripped first, so wrapped Base64 still decodes. A decode error, a null result
     * and an empty array all become null, so callers only ever receive non-empty bytes.
     */
    public static byte[] decodeBase64Bytes(String value) {
        Object result;
        try {
            result = Base64.decode(StringUtils.stripWhitespace(value).toString(), 0);
        } catch (Throwable e) {
            result = ComposeSupport.toFailure(e);
        }
        byte[] bytes = (byte[]) (result instanceof Failure ? null : result);
        return bytes != null && bytes.length != 0 ? bytes : null;
    }

    /**
     * A single code point is judged by isEmojiCodePoint alone. In a longer cluster, a 65039
     * variation selector, a keycap mark or a zero-width joiner makes it an emoji, and a cluster of
     * only regional indicators counts as a flag. Any other cluster is an emoji if one of its code
     * points is: a letter plus a combining accent returns false.
     */
    public static boolean isEmojiCluster(String cluster) {
        AppUtilsKt2.checkParameterNotNull(cluster, "cluster");
        boolean hasEmoji = false;
        if (cluster.length() == 0) {
            return false;
        }
        int[] codePoints = cluster.codePoints().toArray();
        AppUtilsKt2.checkNotNullValue(codePoints);
        if (codePoints.length == 0) {
            return false;
        }
        if (codePoints.length <= 1) {
            return isEmojiCodePoint(codePoints[0]);
        }
        for (int c : codePoints) {
            if (c == 65039 || c == 8419 || c == 8205) {
                return true;
            }
        }
        // A cluster made only of regional indicators is a flag
        for (int c2 : codePoints) {
            // The first non-indicator found ends the outer loop, and the answer becomes whether
            // any code point in the whole cluster is an emoji.
            if (!(127462 <= c2 && c2 < 127488)) {
                for (int c3 : codePoints) {
                    if (isEmojiCodePoint(c3)) {
                        hasEmoji = true;
                        break;
                    }
                }
                return hasEmoji;
            }
        }
        return true;
    }

    /**
     * Crops a bitmap to a centred square, shrinks it to at most 96 px per side without ever
     * enlarging it, compresses it to PNG and wraps it as a Base64 data URI. A zero-sized bitmap or
     * a failed compression gives UNREADABLE. A URI longer than 65536 characters gives TOO_LARGE.
     */
    public static ImageResult encodeAvatar(Bitmap bitmap) {
        Bitmap cropped;
        Bitmap scaled;
        if (!(bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0)) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (!(width == height)) {
                // Crop to a centered square
                int side = Math.min(width, height);
                // A 200x120 bitmap gives side 120 and origin (40, 0), trimming 40 px from each
                // horizontal edge.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
                AppUtilsKt2.requireNonNullNamed(createBitmap, "createBitmap(...)");
                cropped = createBitmap;
            } else {
                cropped = bitmap;
            }
            // A 120 px square becomes 96 px, while a 50 px square stays 50 px and skips rescaling.
            int target = Math.min(96, Math.min(cropped.getWidth(), cropped.getHeight()));
            if (!(cropped.getWidth() == target && cropped.getHeight() == target)) {
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(cropped, target, target, true);
                AppUtilsKt2.checkNotNullValue(createScaledBitmap);
                scaled = createScaledBitmap;
            } else {
                scaled = cropped;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageResult error = null;
            byte[] png = null;
            try {
                if (!scaled.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    error = new ImageError(ImageErrorKind.UNREADABLE);
                } else {
                    png = out.toByteArray();
                }
            } catch (Throwable e) {
                // The stream is closed on both paths, and any exception thrown during compression
                // is rethrown after closing.
                RuntimeHelpers.closeWithException(out, e);
                throw e;
            }
            RuntimeHelpers.closeWithException(out, null);
            if (error != null) {
                return error;
            }
            // Base64 flag 2 (NO_WRAP) keeps the URI on one line. The length limit counts the whole
            // string, prefix included.
            String str = "data:image/png;base64," + Base64.encodeToString(png, 2);
            if (str.length() > 65536) {
                return new ImageError(ImageErrorKind.TOO_LARGE);
            }
            return new ImageOk(str);
        }
        return new ImageError(ImageErrorKind.UNREADABLE);
    }

    /**
     * Splits input into clusters. A pair of regional indicators forms one cluster; otherwise a
     * cluster is a code point plus its trailing modifiers, extended across each zero-width joiner.
     * A letter, an emoji with a skin tone modifier, then another letter yield three strings, the
     * middle one two code points long. An empty input returns the shared empty list.
     */
    public static List<String> splitGraphemes(String input) {
        AppUtilsKt2.checkParameterNotNull(input, "input");
        if (input.length() == 0) {
            return EmptyLists.EMPTY;
        }
        List<String> result = new ArrayList<>();
        int[] codePoints = input.codePoints().toArray();
        int end;
        for (int start = 0; start < codePoints.length; start = end) {
            int code = codePoints[start];
            boolean isRegionalLetter = false;
            if (127462 <= code && code < 127488 && start + 1 < codePoints.length) {
                int code2 = codePoints[start + 1];
                isRegionalLetter = 127462 <= code2 && code2 < 127488;
            }
            if (isRegionalLetter) {
                // Two regional indicators make up one flag
                end = start + 2;
            } else {
                // Follow zero-width joiner sequences, skipping modifiers after each part
                end = skipVariationSelectors(codePoints, start + 1);
                // A joiner is followed only when another code point comes after it, and end + 2
                // steps over the joiner and the joined code point. A trailing joiner starts its
                // own cluster.
                while (end < codePoints.length && codePoints[end] == 8205 && end + 1 < codePoints.length) {
                    end = skipVariationSelectors(codePoints, end + 2);
                }
            }
            result.add(new String(codePoints, start, end - start));
        }
        return result;
    }
}
