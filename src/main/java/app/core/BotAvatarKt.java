/*
 * Draws a team bot's avatar in Jetpack Compose. BotAvatar forwards to BotAvatarImage, which paints
 * a gradient box from the bot's colour, places BotAvatarText's emoji inside it and overlays the
 * stored avatar image when a file resolves. The file resolver, the file and the image request are
 * each remembered across recompositions and rebuilt only when their inputs change. Gradient
 * brushes are shared between calls through the static avatarColorCache. Each composable registers
 * a restart object so Compose can rerun it alone with the same arguments.
 */
package app.core;

import androidx.compose.foundation.layout.BoxKt;
import android.graphics.Color;
import androidx.compose.runtime.ScopeUpdateScope;
import com.priviren.app.compose.ColorRoles;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.LinearGradient;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.data.db.TeamBotEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public abstract class BotAvatarKt {
    /**
     * Gradient brushes keyed by the high 32 bits of the packed colour. Nothing evicts single
     * entries: the map is cleared once it holds 16, so it never grows past 16.
     */
    public static final ConcurrentHashMap avatarColorCache = new ConcurrentHashMap<>();

    /**
     * Fills its parent with one box holding a single text: the bot's trimmed avatar string, or the
     * built-in default emoji when that is null or blank, in the theme's onSurface colour.
     */
    public static final void BotAvatarText(final TeamBotEntity bot, final float size, Composer composer, final int $changed) {
        composer = composer.startRestartGroup(-1969005722);
        int $dirty = $changed;
        // Each parameter takes a pair of bits in $dirty: 4 or 32 mark it changed, 2 or 16
        // unchanged, unless the caller already settled it in $changed.
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(bot) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(size) ? 32 : 16;
        }
        // Mask 19 equals 18 only when both parameters are marked unchanged and the lowest bit is
        // clear; then the earlier output is kept if the composer allows skipping.
        if (($dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.defaultAlignment, false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, fillModifier);
            Function0 factory = ComposeNodeSetters.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.setResolveInfo, localMap);
            Function2 setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            // Writes the composite key hash only for a newly inserted node or when the remembered
            // value differs, so an unchanged node is left alone.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                ComposeHelpers.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
            AppUtilsKt2.checkParameterNotNull(bot, "bot");
            String emoji = bot.getAvatar();
            String str = "\ud83e\udd16";
            // For example, an avatar of "  X " shows as "X", while null, "" or "   " keep the
            // default.
            if (emoji != null) {
                String trim = StringUtils.trim(emoji).toString();
                if (trim.length() > 0) {
                    str = trim;
                }
            }
            // Font size is 0.48 of the size argument; a size of 40 gives 19.2.
            long fontSize = ComposeSupport.packFloat(4294967296L, 0.48F * size);
            TextComposables.text(str, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.key)), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart object reruns this composable with the same bot, size and flags when
            // only its scope is invalidated.
            scopeUpdateScope.updateScope(new BotAvatarTextRestart(bot, size, $changed));
        }
    }

    /**
     * Builds the avatar box: sized by size, passed through ComposeUtils.withTint with imageTint,
     * with a gradient background, the emoji text and, when found, the image on top.
     */
    public static final void BotAvatarImage(final TeamBotEntity bot, final float size, Modifier modifier, TaskScheduler imageTint, Composer composer, final int $changed, final int $default) {
        AppUtilsKt2.checkParameterNotNull(bot, "bot");
        composer = composer.startRestartGroup(1812519254);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(bot) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(size) ? 32 : 16;
        }
        Modifier imageModifier = modifier;
        // An omitted modifier is marked static (384) and becomes Modifier.Companion below.
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changed(imageTint) ? 2048 : 1024;
        }
        // Mask 1171 covers the unchanged bits of all four parameters plus the lowest bit; 1170
        // means every parameter is unchanged, so the group may be skipped.
        if (($dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When the caller set bit 0 and defaults are still valid, default evaluation is
            // skipped; otherwise an omitted modifier is replaced with Modifier.Companion.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if (($default & 4) != 0) {
                imageModifier = Modifier.Companion;
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(270732010);
            // The resolver points at the avatars folder inside the app's files directory and is
            // rebuilt only when the Context changes or nothing is remembered yet.
            boolean invalidResolver = composer.changed(context);
            Object rememberedResolver = composer.rememberedValue();
            Object empty = CompositionDefaults.empty;
            if (invalidResolver || rememberedResolver == empty) {
                rememberedResolver = new FileResolver(new File(context.getFilesDir(), "avatars"));
                composer.updateRememberedValue(rememberedResolver);
            }
            FileResolver avatarResolver = (FileResolver) rememberedResolver;
            composer.endReplaceGroup();
            String id = bot.getId();
            String avatarImage = bot.getAvatarImage();
            composer.startReplaceableGroup(270735875);
            // The file is looked up again only when the bot id or avatarImage changes; if
            // avatarImage resolves to null, bot_<id>.webp is tried, e.g. bot_42.webp for id 42.
            boolean invalidFile = composer.changed(id) | composer.changed(avatarImage);
            Object rememberedFile = composer.rememberedValue();
            if (invalidFile || rememberedFile == empty) {
                File it = avatarResolver.resolveFile(bot.getAvatarImage());
                rememberedFile = it != null ? it : avatarResolver.resolveFile("bot_" + bot.getId() + ".webp");
                composer.updateRememberedValue(rememberedFile);
            }
            File imageFile = (File) rememberedFile;
            composer.endReplaceGroup();
            composer.startReplaceableGroup(270740276);
            // Keying on lastModified as well as the file gives a file rewritten in place a fresh
            // request.
            boolean invalidRequest = composer.changed(imageFile) | composer.changed(imageFile != null ? imageFile.lastModified() : 0L);
            Object rememberedRequest = composer.rememberedValue();
            if (invalidRequest || rememberedRequest == empty) {
                if (imageFile != null) {
                    ImageRequestBuilder builder = new ImageRequestBuilder(context);
                    builder.data = imageFile;
                    // Both cache keys hold the path and the modification time, so a replaced image
                    // with a new timestamp does not hit the old cached entry; no file gives a null
                    // request.
                    builder.memoryCacheKey = new MemoryCacheKey("team-avatar:" + imageFile.getPath() + ":" + imageFile.lastModified());
                    builder.diskCacheKey = "team-avatar:" + imageFile.getPath() + ":" + imageFile.lastModified();
                    rememberedRequest = builder.build();
                } else {
                    rememberedRequest = null;
                }
                composer.updateRememberedValue(rememberedRequest);
            }
            ImageRequest imgReq = (ImageRequest) rememberedRequest;
            composer.endReplaceGroup();
            String raw = bot.getAvatarColor();
            // A colour like " #1A2B3C " becomes hex 1A2B3C, parses to 0x1A2B3C and gets full alpha
            // as 0xFF1A2B3C; anything not six hex digits after trimming and dropping # falls back
            // to the fixed default.
            String hex = raw != null ? StringUtils.removePrefix(StringUtils.trim(raw).toString(), "#") : null;
            Number longOrNull = hex != null && hex.length() == 6 ? StringUtils2.toLongOrNull(16, hex) : null;
            Number l = longOrNull != null ? Long.valueOf(longOrNull.longValue() | 0xff000000L) : null;
            long defaultC = l != null ? l.longValue() : 4287323382L;
            // The packed colour keeps its value in the high 32 bits, which is why the cache key
            // takes color >>> 32.
            long color = AppUtilsKt2.shiftToHighBits(defaultC);
            Modifier withTint = ComposeUtils.withTint(UiCalls.size(imageModifier, size), imageTint);
            int colorKey = (int) (color >>> 32);
            ConcurrentHashMap cache = avatarColorCache;
            Brush2 brush = (Brush2) cache.get(colorKey);
            if (brush == null) {
                if (cache.size() >= 16) {
                    cache.clear();
                }
                // A missing brush is a two-stop gradient from the colour to that colour passed
                // through Color.adjust with 0.72.
                Color[] colorArr = new Color[2];
                colorArr[0] = new Color(color);
                long adjusted = Color.adjust(color, 0.72F);
                colorArr[1] = new Color(adjusted);
                List colors = ListFactory.listOf(colorArr);
                brush = new LinearGradient(colors, null, 0L, 9187343241974906880L, 0);
                cache.put(colorKey, brush);
            }
            // The gradient fills a rectangle at full alpha behind the text and image.
            Modifier backgroundModifier = androidx.compose.foundation.BackgroundKt.background(withTint, brush, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0F);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.defaultAlignment, false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, backgroundModifier);
            Function0 factory = ComposeNodeSetters.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.setResolveInfo, localMap);
            Function2 setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                ComposeHelpers.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
            // The text is placed before the image in the same box, so a found image is drawn over
            // the emoji; $dirty & 126 passes on only the bot and size bits.
            BotAvatarText(bot, size, composer, $dirty & 126);
            composer.startReplaceableGroup(-890439356);
            // The image appears only when a file was resolved, and imgReq was then built from that
            // same file.
            if (imageFile != null) {
                ImageContent.show(imgReq, null, ComposeUtils.withTint(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), imageTint), ImageDefaults.contentScale, composer, 1572912);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart object keeps the resolved modifier together with the original $changed
            // and $default flags.
            scopeUpdateScope.updateScope(new BotRowAction(bot, size, imageModifier, imageTint, $changed, $default));
        }
    }

    /**
     * Shortest entry point: passes AvatarDefaults.shape as the imageTint argument and $default 0,
     * so the given modifier is used as is.
     */
    public static final void BotAvatar(final TeamBotEntity bot, final float size, Modifier modifier, Composer composer, final int $changed) {
        composer = composer.startRestartGroup(1878478363);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(bot) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(size) ? 32 : 16;
        }
        // The modifier is checked like the other parameters.
        if (($changed & 384) == 0) {
            $dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // Mask 147 equals 146 only when bot, size and modifier are all unchanged and the lowest
        // bit is clear.
        if (($dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // $dirty & 1022 forwards the flag bits of the three parameters and drops the lowest
            // bit.
            BotAvatarImage(bot, size, modifier, AvatarDefaults.shape, composer, $dirty & 1022, 0);
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new BotAvatarRestart(bot, size, modifier, $changed));
        }
    }
}
