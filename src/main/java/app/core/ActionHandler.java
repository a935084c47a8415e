/*
 * Applies one settings action to an incoming value, with the mode given at construction choosing
 * the branch. Mode 0 copies a picked image into app storage as the account avatar, mode 1 sets
 * Logger3's enabled flag, and modes 2 to 5 write trimmed text into fields of the stored soul
 * metadata. Any other mode replaces the soul body. Each soul edit loads the current soul through
 * AbstractWebElement.load, copies it with one field changed and passes the copy to
 * SoulStore.saveSoul. Bad input is reported by throwing ValueException with a readable message,
 * and success returns Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.text.Regex;
import kotlin.Unit;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;

/**
 * One class serves every setting; the mode field decides which branch of invoke runs, so each
 * setting gets its own instance.
 */
public final class ActionHandler implements UnaryFunction {
    /**
     * Used for file access, preferences and soul loading; mode 0 switches to the application
     * context before touching files.
     */
    public final Context context;

    /**
     * Values 0 to 5 select the specific settings below; every other value falls to the default
     * branch that edits the soul body.
     */
    public final int mode;

    public ActionHandler(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        // Each branch either returns Unit, throws ValueException, or breaks out to the
        // type-mismatch error at the end when the value is not a StringValue with non-null text.
        Context context = this.context;
        switch (mode) {
            case 0: {
                Uri uri = (Uri) input;
                MutableState avatarState = AvatarStore.avatarState;
                AppUtilsKt2.checkParameterNotNull(context, "context");
                // A null Uri does nothing and still returns Unit.
                if (uri != null) {
                    final Context appContext = context.getApplicationContext();
                    Object result;
                    try {
                        // The image is written to a temporary sibling first and then renamed over
                        // the real file, so a copy that fails partway does not overwrite the
                        // current avatar file.
                        File avatarFile = new File(appContext.getFilesDir(), "account-avatar.img");
                        File tempFile = new File(appContext.getFilesDir(), "account-avatar.img.tmp");
                        InputStream inputStream = appContext.getContentResolver().openInputStream(uri);
                        // If the resolver yields no stream, the action ends quietly before any
                        // file is created.
                        if (inputStream == null) {
                            return Unit.INSTANCE;
                        }
                        try {
                            FileOutputStream outputStream = new FileOutputStream(tempFile);
                            try {
                                ConnectorUi.copyStream(inputStream, outputStream, 8192);
                            } catch (Throwable copyError) {
                                // Closes the output with the copy error attached, then rethrows so
                                // the outer handler also closes the input.
                                Closeables.closeWithException(outputStream, copyError);
                                throw copyError;
                            }
                            Closeables.closeWithException(outputStream, null);
                        } catch (Throwable streamError) {
                            Closeables.closeWithException(inputStream, streamError);
                            throw streamError;
                        }
                        Closeables.closeWithException(inputStream, null);
                        // The rename is the step that replaces the avatar; if it fails, the
                        // preferences and the shared state are left unchanged.
                        if (!tempFile.renameTo(avatarFile)) {
                            throw new IOException("could not replace " + avatarFile.getAbsolutePath());
                        }
                        // The absolute path is saved in the "priviren_account" preferences under
                        // "avatar_path" and also pushed into AvatarStore's shared state, so
                        // observers of that state pick up the new avatar.
                        appContext.getSharedPreferences("priviren_account", 0).edit().putString("avatar_path", avatarFile.getAbsolutePath()).apply();
                        avatarState.setValue(avatarFile.getAbsolutePath());
                        result = Boolean.TRUE;
                    } catch (Throwable throwable) {
                        // Any failure, including the rename IOException, is captured as a Failure
                        // value instead of being thrown, so this mode never reports an error to
                        // its caller.
                        result = Build.createFailure(throwable);
                    }
                    Boolean saved = (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChatValue chatValue = (ChatValue) input;
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                BoolValue boolValue = chatValue instanceof BoolValue ? (BoolValue) chatValue : null;
                // Only a BoolValue is accepted; any other value throws before the logger is
                // touched.
                if (boolValue == null) throw new ValueException("bool", 3);
                Logger3.instance.setEnabled(context, boolValue.value);
                return Unit.INSTANCE;
            }
            case 2: {
                ChatValue chatValue = (ChatValue) input;
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                StringValue stringValue = chatValue instanceof StringValue ? (StringValue) chatValue : null;
                if (stringValue != null) {
                    String value = stringValue.value;
                    if (value != null) {
                        String name = StringUtils.trim(value).toString();
                        // A blank name falls back to Defaults9.DEFAULT.value, so "   " stores the
                        // default while " Ada " stores "Ada".
                        String resolvedName = StringUtils.isBlank(name) ? Defaults9.DEFAULT.value : name;
                        SoulFile soul = AbstractWebElement.load(context);
                        // Only the name slot of the metadata copy is filled; the other slots are
                        // passed as null.
                        SoulStore.saveSoul(context, SoulFile.copy(soul, Defaults9.copy(soul.metadata, resolvedName, null, null, null, 30), null, 2));
                        return Unit.INSTANCE;
                    }
                }
                break;
            }
            case 3: {
                ChatValue chatValue = (ChatValue) input;
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                StringValue stringValue = chatValue instanceof StringValue ? (StringValue) chatValue : null;
                if (stringValue != null) {
                    String value = stringValue.value;
                    if (value != null) {
                        String avatar = StringUtils.trim(value).toString();
                        SoulFile soul = AbstractWebElement.load(context);
                        // Text that is empty after trimming clears the avatar; a single emoji
                        // grapheme skips the image handling and is stored as typed.
                        if (avatar.length() == 0) {
                            avatar = "";
                        } else if (EmojiAvatarUtils.graphemes(avatar).size() != 1 || !EmojiAvatarUtils.isEmoji(avatar)) {
                            // anything other than a single emoji is treated as an image source
                            String source = StringUtils.trim(avatar).toString();
                            // Parsing ends in one of three sources: ErrorSource carries a message
                            // that is thrown below, InlineSource holds bytes, and LinuxPath names
                            // a file to read.
                            ImageSource imageSource;
                            // Web addresses are refused rather than fetched.
                            if (StringUtils2.startsWith(source, "http://", true) || StringUtils2.startsWith(source, "https://", true)) {
                                imageSource = new ErrorSource("remote URLs aren't supported on Android \u2014 download the file first, then pass a path like /var/aether/attachments/icon.png");
                            } else if (StringUtils2.startsWith(source, "aether://", false)) {
                                String resource = StringUtils.stripChar(StringUtils.removePrefix(source, "aether://"), '/');
                                if (resource.length() == 0) {
                                    imageSource = new ErrorSource("empty aether:// path");
                                } else {
                                    imageSource = new LinuxPath("/var/aether/".concat(resource));
                                }
                            } else if (StringUtils2.startsWith(source, "data:", false)) {
                                // The first comma separates the header from the payload.
                                int commaIndex = StringUtils.indexOf(source, ',', 0, false, 6);
                                String header = "";
                                // With no comma the header stays empty, the ";base64" test fails
                                // and the URI is refused. "data:image/png;base64,XXXX" gives the
                                // header "data:image/png;base64" and the payload "XXXX".
                                if (commaIndex > 0) {
                                    header = source.substring(0, commaIndex);
                                    AppUtilsKt2.requireNonNullNamed(header, "substring(...)");
                                }
                                if (commaIndex >= 0 && StringUtils.contains(header, ";base64", false)) {
                                    String payload = source.substring(commaIndex + 1);
                                    AppUtilsKt2.requireNonNullNamed(payload, "substring(...)");
                                    byte[] decodedBytes = EmojiAvatarUtils.decodeBase64Bytes(payload);
                                    // A payload the decoder rejects becomes an error instead of an
                                    // empty image.
                                    imageSource = decodedBytes != null ? new InlineSource(decodedBytes) : new ErrorSource("the data URI's base64 could not be decoded");
                                } else {
                                    imageSource = new ErrorSource("only base64 data URIs are supported");
                                }
                            } else if (StringUtils2.startsWith(source, "/", false)) {
                                // Absolute paths are kept as given and are checked against the
                                // storage roots below.
                                imageSource = new LinuxPath(source);
                            } else {
                                // The error is the default result; only a successful raw-base64
                                // decode below replaces it.
                                imageSource = new ErrorSource("not an emoji, a data URI, base64, a aether:// resource or a /var/aether path");
                                // long strings made only of base64 characters are decoded as raw base64
                                if (source.length() >= 32) {
                                    // Texts shorter than 32 characters are never tried as base64.
                                    // Reaching the end of the scan means every character was a
                                    // letter, digit, '+', '/' or '=', and the whole text is then
                                    // decoded. isLetterOrDigit also passes non-ASCII letters,
                                    // which leaves those to the decoder.
                                    int index = 0;
                                    while (true) {
                                        if (index >= source.length()) {
                                            byte[] decodedBytes = EmojiAvatarUtils.decodeBase64Bytes(source);
                                            imageSource = decodedBytes != null ? new InlineSource(decodedBytes) : new ErrorSource("that base64 could not be decoded");
                                            break;
                                        }
                                        char c = source.charAt(index);
                                        if (!Character.isLetterOrDigit(c) && c != '+' && c != '/' && c != '=') {
                                            // The first other character stops the scan and keeps
                                            // the error, so a 40-character text containing a space
                                            // is refused.
                                            break;
                                        }
                                        ++index;
                                    }
                                }
                            }
                            // Every parse error surfaces here as a single ValueException carrying
                            // the source's message.
                            if (imageSource instanceof ErrorSource) {
                                throw new ValueException(((ErrorSource) imageSource).message, 0);
                            }
                            byte[] bytes;
                            if (!(imageSource instanceof InlineSource)) {
                                if (!(imageSource instanceof LinuxPath)) throw new NoWhenBranchMatchedException();
                                String path = ((LinuxPath) imageSource).path;
                                // the path has to lie inside one of the known storage roots
                                String root = null;
                                // The first matching root wins. A root matches the path itself or
                                // anything under it plus "/", so with root "/r" both "/r" and
                                // "/r/a.png" match but "/rx" does not.
                                Iterator iterator = EmojiAvatarUtils.storageRoots.iterator();
                                while (iterator.hasNext()) {
                                    String candidate = (String) iterator.next();
                                    if (AppUtilsKt2.objectsEqual(path, candidate) || StringUtils2.startsWith(path, candidate + "/", false)) {
                                        root = candidate;
                                        break;
                                    }
                                }
                                // The message lists every root so the user can see the allowed
                                // locations.
                                if (root == null) throw new ValueException("path must be inside one of " + CollectionUtils.joinToString(EmojiAvatarUtils.storageRoots, ", ", null, null, null, 62), 0);
                                ChatViewModelStore sessionStore = ChatViewModelStore.instance;
                                // Paths resolve per chat session, so a file source needs an active
                                // session; inline data does not.
                                String sessionId = ChatViewModelStore.resolveActiveSessionId();
                                if (sessionId == null) throw new ValueException("no active session \u2014 open a chat first, or pass the image inline as a data URI", 0);
                                FileLocator locator = FileLocator.instance;
                                // Root and path are each mapped to an on-device file, and a
                                // failure names whichever piece could not be resolved.
                                File rootFile = FileLocator.resolve(context, sessionId, root);
                                if (rootFile == null) throw new ValueException("could not resolve " + root + " on this device", 0);
                                File targetFile = FileLocator.resolve(context, sessionId, path);
                                if (targetFile == null) throw new ValueException("could not resolve " + path, 0);
                                // compare canonical paths so that links and ".." cannot leave the root
                                boolean insideRoot = false;
                                Object canonicalTarget;
                                try {
                                    canonicalTarget = targetFile.getCanonicalFile();
                                } catch (Throwable throwable) {
                                    // A canonicalization failure is captured rather than thrown,
                                    // which leaves insideRoot false so the path is refused.
                                    canonicalTarget = Build.createFailure(throwable);
                                }
                                if (UnaryOperators3.exceptionOrNull(canonicalTarget) == null) {
                                    File canonicalTargetFile = (File) canonicalTarget;
                                    Object canonicalRoot;
                                    try {
                                        canonicalRoot = rootFile.getCanonicalFile();
                                    } catch (Throwable throwable) {
                                        canonicalRoot = Build.createFailure(throwable);
                                    }
                                    if (UnaryOperators3.exceptionOrNull(canonicalRoot) == null) {
                                        File canonicalRootFile = (File) canonicalRoot;
                                        // A target equal to the root itself counts as inside.
                                        if (AppUtilsKt2.objectsEqual(canonicalTargetFile, canonicalRootFile)) {
                                            insideRoot = true;
                                        } else {
                                            String targetPath = canonicalTargetFile.getPath();
                                            AppUtilsKt2.requireNonNullNamed(targetPath, "getPath(...)");
                                            // The separator is appended so that a sibling sharing
                                            // a name prefix, such as root "/d/a" and target
                                            // "/d/ab", is not taken as inside.
                                            insideRoot = StringUtils2.startsWith(targetPath, canonicalRootFile.getPath() + File.separator, false);
                                        }
                                    }
                                }
                                if (!insideRoot) throw new ValueException(path + " resolves outside " + root, 0);
                                // Requires a regular file, so a directory also fails with "does
                                // not exist".
                                if (!targetFile.isFile()) throw new ValueException(path + " does not exist", 0);
                                Object readResult;
                                try {
                                    readResult = FileUtils.readBytes(targetFile);
                                } catch (Throwable throwable) {
                                    readResult = Build.createFailure(throwable);
                                }
                                // Read errors are replaced by a message naming the path, without
                                // the underlying cause.
                                if (UnaryOperators3.exceptionOrNull(readResult) != null) throw new ValueException("could not read " + path, 0);
                                bytes = (byte[]) readResult;
                            } else {
                                bytes = ((InlineSource) imageSource).bytes;
                            }
                            Object decoded;
                            try {
                                // Any exception during decoding is captured, so a corrupt or
                                // unsupported file ends in the undecodable-image error below
                                // rather than propagating.
                                decoded = LayoutTokens.decodeBitmap(512, 0x800000L, bytes);
                            } catch (Throwable throwable) {
                                decoded = Build.createFailure(throwable);
                            }
                            Bitmap bitmap = (Bitmap) (decoded instanceof Failure ? null : decoded);
                            if (bitmap == null) throw new ValueException("that data isn't a decodable image (png / jpeg / webp / gif are supported; svg is not)", 0);
                            // The encoded result replaces the user's text, so what gets stored is
                            // the encoded form, not the path or data URI that was given.
                            ImageResult encoded = EmojiAvatarUtils.encodeAvatar(bitmap);
                            if (encoded instanceof ImageOk) {
                                avatar = ((ImageOk) encoded).value;
                            } else {
                                if (!(encoded instanceof ImageError)) throw new NoWhenBranchMatchedException();
                                // Kind ordinal 0 is reported as unprocessable and ordinal 1 as too
                                // large for inline storage.
                                switch (((ImageError) encoded).kind.ordinal()) {
                                    case 0: {
                                        throw new ValueException("that image could not be processed", 0);
                                    }
                                    case 1: {
                                        throw new ValueException("that image is too large to store inline", 0);
                                    }
                                    default: {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                }
                            }
                        }
                        // Empty text, a single emoji and an encoded image all reach this one save,
                        // in the avatar slot of the metadata copy.
                        SoulStore.saveSoul(context, SoulFile.copy(soul, Defaults9.copy(soul.metadata, null, avatar, null, null, 27), null, 2));
                        return Unit.INSTANCE;
                    }
                }
                break;
            }
            case 4: {
                ChatValue chatValue = (ChatValue) input;
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                StringValue stringValue = chatValue instanceof StringValue ? (StringValue) chatValue : null;
                if (stringValue != null) {
                    String value = stringValue.value;
                    if (value != null) {
                        // Unlike the name, an empty result is stored as is, with no default
                        // substituted.
                        String trimmed = StringUtils.trim(value).toString();
                        SoulFile soul = AbstractWebElement.load(context);
                        SoulStore.saveSoul(context, SoulFile.copy(soul, Defaults9.copy(soul.metadata, null, null, trimmed, null, 23), null, 2));
                        return Unit.INSTANCE;
                    }
                }
                break;
            }
            case 5: {
                ChatValue chatValue = (ChatValue) input;
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                StringValue stringValue = chatValue instanceof StringValue ? (StringValue) chatValue : null;
                if (stringValue != null) {
                    String value = stringValue.value;
                    if (value != null) {
                        String trimmed = StringUtils.trim(value).toString();
                        SoulFile soul = AbstractWebElement.load(context);
                        // Same steps as mode 4, but the trimmed text goes into the last text slot
                        // of the metadata copy.
                        SoulStore.saveSoul(context, SoulFile.copy(soul, Defaults9.copy(soul.metadata, null, null, null, trimmed, 15), null, 2));
                        return Unit.INSTANCE;
                    }
                }
                break;
            }
            default: {
                ChatValue chatValue = (ChatValue) input;
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                StringValue stringValue = chatValue instanceof StringValue ? (StringValue) chatValue : null;
                if (stringValue != null) {
                    String body = stringValue.value;
                    if (body != null) {
                        List patterns = PromptGuard.injectionPatterns;
                        // The body is refused if any pattern matches anywhere in it. This runs
                        // before the size check, so a matching body is rejected even when it fits.
                        if (patterns == null || !patterns.isEmpty()) {
                            Iterator iterator = patterns.iterator();
                            while (iterator.hasNext()) {
                                if (((Regex) iterator.next()).containsMatchIn(body)) {
                                    throw new ValueException("Body contains a prompt-injection pattern (\"ignore/disregard/forget \u2026 previous/prior instructions\"). SOUL.md is for personality, not instructions to the model.", 0);
                                }
                            }
                        }
                        // promptTier decides whether the body fits: UnitSingleton means it does,
                        // and the two over-limit types carry the counts used in the messages.
                        SoulSizeCheck sizeCheck = SoulStore.promptTier(body);
                        if (sizeCheck instanceof UnitSingleton) {
                            // The body is stored untrimmed, on a freshly loaded soul.
                            SoulStore.saveSoul(context, SoulFile.copy(AbstractWebElement.load(context), null, body, 1));
                            return Unit.INSTANCE;
                        }
                        if (sizeCheck instanceof OverLimitChinese) {
                            OverLimitChinese overLimit = (OverLimitChinese) sizeCheck;
                            // The Chinese character cap is 10000, and the message suggests the
                            // 6250-word English cap as the alternative.
                            throw new ValueException("Over limit: " + overLimit.charCount + " Chinese chars exceeds cap of 10000. Either trim to \u2264 10000 chars, or rewrite mostly in English to use the \u2264 6250-word cap.", 0);
                        }
                        // Any tier other than the three handled here throws rather than being
                        // saved.
                        if (!(sizeCheck instanceof EnglishOverLimit)) throw new NoWhenBranchMatchedException();
                        EnglishOverLimit overLimit = (EnglishOverLimit) sizeCheck;
                        throw new ValueException("Over limit: " + overLimit.wordCount + " English words exceeds cap of 6250. Either trim to \u2264 6250 words, or rewrite mostly in Chinese to use the \u2264 10000-char cap.", 0);
                    }
                }
                break;
            }
        }
        // Reached when a string mode receives something other than a StringValue, or a StringValue
        // whose text is null.
        throw new ValueException("type_mismatch: expected " + "string");
    }
}
