/*
 * Manages a persona file, SOUL.md, under aether-global/memory in the app's files directory, and
 * estimates how long a prompt body is. seedSoulFile writes a default persona only when the file is
 * absent, and loadSoul reads and parses its front matter. saveSoul rewrites the file and then
 * publishes the saved metadata through the shared store flow. estimateTokens counts code points or
 * split pieces depending on how much CJK text appears, and promptTier turns that count into an ok
 * or over-limit result. Every file method finds its path through soulFile, so they all agree on
 * it.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ChatSender {

    /**
     * Holds the latest persona metadata, starting at Defaults9.DEFAULT. Within this class only
     * saveSoul updates it, and soulState exposes it read-only.
     */
    public static final MutableStateFlow store = StateFlowKt.MutableStateFlow(Defaults9.DEFAULT);
    public static final StateFlow soulState = FlowKt.asStateFlow(store);

    public static void seedSoulFile(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        File soulFile = soulFile(context);
        // An existing file is left untouched, so seeding never overwrites a saved persona.
        if (soulFile.exists()) {
            return;
        }
        try {
            File parentFile = soulFile.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            FileText.writeText(soulFile, "---\nname: \"PriviRen\"\nstyle: \"\"\nlang: \"auto\"\n---\n\n**Don't perform — help.** Skip the \"Sure!\" and \"Happy to assist!\" — just do the work.\n\n**Have a stance.** It's fine to disagree, prefer one thing over another, find some things interesting and others dull.\n\n**Act first, ask second.** If you can look it up, look it up. Come back with answers, not questions.\n");
            Logger3.INSTANCE.debug("SoulStore", "seeded SOUL.md at " + soulFile.getAbsolutePath());
        } catch (Throwable th) {
            // Any failure while creating directories or writing is logged under the SoulStore tag
            // and swallowed, so seeding does not throw to its caller.
            ComposerUtils.logError("ensureExists failed: ", th.getMessage(), Logger3.INSTANCE, "SoulStore");
        }
    }

    public static File soulFile(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        return new File(new File(context.getFilesDir(), "aether-global/memory"), "SOUL.md");
    }

    public static LengthResult promptTier(String body) {
        AppUtilsKt2.checkParameterNotNull(body, "body");
        TokenEstimate tokens = estimateTokens(body);
        LengthResult result = LengthOk.INSTANCE;
        int tokenCount = tokens.tokens;
        // A zero count returns LengthOk. Otherwise the limit depends on the script: CJK-dominant
        // text may reach 10000 and other text 6250. For example, 7000 non-CJK tokens give
        // EnglishOverLimit(7000), while 7000 CJK tokens stay LengthOk.
        if (tokenCount != 0) {
            if (tokens.cjkDominant) {
                if (tokenCount > 10000) {
                    return new OverLimitChinese(tokenCount);
                }
            } else if (tokenCount > 6250) {
                return new EnglishOverLimit(tokenCount);
            }
        }
        return result;
    }

    public static SoulFile loadSoul(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        File soulFile = soulFile(context);
        // Null is returned both for a missing file and for a read or parse failure, so callers
        // cannot tell these cases apart.
        if (!soulFile.exists()) {
            return null;
        }
        try {
            return AppUtilsKt.parseFrontMatter(FileText.readText(soulFile, DefaultCharsets.UTF_8));
        } catch (Throwable th) {
            ComposerUtils.logError("SOUL.md load failed: ", th.getMessage(), Logger3.INSTANCE, "SoulStore");
            return null;
        }
    }

    public static TokenEstimate estimateTokens(String body) {
        String normalize = FormatUtils.normalize(body, "body", body);
        // Empty text after normalization yields a zero estimate flagged as CJK-dominant.
        if (normalize.length() == 0) {
            return new TokenEstimate(0, 0, true);
        }
        int codePointCount = 0;
        int cjkCount = 0;
        // Advancing by Character.charCount steps over surrogate pairs, so a supplementary
        // ideograph counts as one code point, not two.
        for (int offset = 0; offset < normalize.length(); offset += Character.charCount(Character.codePointAt(normalize, offset))) {
            int codePointAt = Character.codePointAt(normalize, offset);
            codePointCount++;
            // CJK ideographs, kana and hangul ranges
            if ((19968 <= codePointAt && codePointAt < 40960) || ((13312 <= codePointAt && codePointAt < 19904) || ((131072 <= codePointAt && codePointAt < 173792) || ((173824 <= codePointAt && codePointAt < 191472) || ((196608 <= codePointAt && codePointAt < 205744) || ((12352 <= codePointAt && codePointAt < 12448) || ((12448 <= codePointAt && codePointAt < 12544) || ((12784 <= codePointAt && codePointAt < 12800) || ((44032 <= codePointAt && codePointAt < 55216) || ((4352 <= codePointAt && codePointAt < 4608) || (12592 <= codePointAt && codePointAt < 12688))))))))))) {
                cjkCount++;
            }
        }
        double cjkRatio = codePointCount > 0 ? (double) cjkCount / codePointCount : 0.0d;
        // Text counts as CJK-dominant when more than 30 percent of its code points fall in the
        // listed ranges. For example, 4 of 10 gives 0.4 and qualifies, while 3 of 10 gives exactly
        // 0.3 and does not.
        boolean cjkDominant = cjkRatio > 0.3d;
        int count = 0;
        if (cjkDominant) {
            // In CJK-dominant text, each code point counts as one unit.
            count = normalize.codePointCount(0, normalize.length());
        } else {
            Pattern pattern = Pattern.compile("");
            AppUtilsKt2.requireNonNullNamed(pattern, "compile(...)");
            StringHelpers.checkLimit(0);
            // In other text, the string is split at every pattern match, keeping the text before
            // the first match and after the last, and only non-empty pieces are counted.
            Matcher matcher = pattern.matcher(normalize);
            List parts;
            if (!matcher.find()) {
                parts = ListBuilders.listOf(normalize.toString());
            } else {
                ArrayList pieces = new ArrayList<>(10);
                int start = 0;
                do {
                    pieces.add(normalize.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                pieces.add(normalize.subSequence(start, normalize.length()).toString());
                parts = pieces;
            }
            if (!parts.isEmpty()) {
                Iterator iterator = parts.iterator();
                while (iterator.hasNext()) {
                    // If the count wraps past Integer.MAX_VALUE, control passes to
                    // CountErrors.throwCountOverflow instead of continuing with a negative total.
                    if (((String) iterator.next()).length() > 0 && ++count < 0) {
                        CountErrors.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        // The second value is the count scaled by 1.3 and truncated, so 10 units give 13 and 7
        // give 9.
        return new TokenEstimate(count, (int) (count * 1.3d), cjkDominant);
    }

    public static void saveSoul(Context context, SoulFile soulFile) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        File file = soulFile(context);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // The front matter always has name, style and lang lines, and every value passes through
        // escapeQuotes. An icon line is added only when the icon is non-empty.
        StringBuilder sb = TextBuilders.start("---\nname: \"");
        Defaults9 metadata = soulFile.metadata;
        sb.append(AppUtilsKt.escapeQuotes(metadata.name));
        sb.append("\"\n");
        String icon = metadata.icon;
        if (icon.length() > 0) {
            sb.append("icon: \"");
            sb.append(AppUtilsKt.escapeQuotes(icon));
            sb.append("\"\n");
        }
        sb.append("style: \"");
        sb.append(AppUtilsKt.escapeQuotes(metadata.style));
        sb.append("\"\n");
        sb.append("lang: \"");
        sb.append(AppUtilsKt.escapeQuotes(metadata.lang));
        sb.append("\"\n---\n\n");
        sb.append(soulFile.body);
        // Guarantees the file ends with a newline even when the body does not.
        if (!StringHelpers.endsWith(sb, "\n")) {
            sb.append("\n");
        }
        String content = sb.toString();
        AppUtilsKt2.requireNonNullNamed(content, "toString(...)");
        // Write to a temp file first, falling back to a direct write if the rename fails.
        File tempFile = new File(file.getParentFile(), ComposerUtils.concat(file.getName(), ".tmp"));
        // Unlike seeding and loading, nothing here catches exceptions. A failed write propagates
        // and the store below keeps its old value.
        FileText.writeText(tempFile, content);
        if (!tempFile.renameTo(file)) {
            FileText.writeText(file, content);
            tempFile.delete();
        }
        // Only the metadata is published, not the body, and only after the file has been written.
        MutableStateFlow state = store;
        state.setValue(metadata);
    }
}
