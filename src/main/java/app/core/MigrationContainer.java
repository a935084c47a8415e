/*
 * Checks a pack against its signed header in steps, and the first failing step returns a
 * VerifyFailure. First the signing key is checked for its purpose through AppUiHelpers, with the
 * migrations map passed along. Next the header fields are written into a fixed JSON payload and
 * the signature is checked over those bytes. The body's SHA-256 must then match archiveSha256.
 * Finally publishedAt must not be older than that of the installed pack. If every step passes, the
 * result is VerifyOk.
 */
package app.core;

import android.util.Log;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

public final class MigrationContainer {
    public final LinkedHashMap migrations;

    /**
     * A value of 3 gives an insertion-ordered map. Any other value gives an access-ordered one,
     * where each get moves its entry to the end.
     */
    public MigrationContainer(int i) {
        if (i != 3) {
            this.migrations = new LinkedHashMap(0, 0.75f, true);

        } else {
            this.migrations = new LinkedHashMap();
        }
    }

    public final VerifyResult verifyPack(PackHeader sn, byte[] body, InstalledPack2 installedEntry) {
        try {
            LinkedHashMap linkedHashMap = this.migrations;
            // A SignedResult means the key check failed, and its error and message are passed
            // back. Otherwise the result is used as a ResolvedKey further down.
            Marker6 results1 = AppUiHelpers.verifyKeyPurpose(sn.signature, sn.keyId, sn.purpose, sn.algorithm, "priviren.pack.sig.1", linkedHashMap);
            VerifyResult base1;
            if (results1 instanceof SignedResult) {
                base1 = new VerifyFailure(((SignedResult) results1).error, ((SignedResult) results1).message);
            } else {
                List fields = CollectionUtils.listOf(new String[]{
                        sn.packId, sn.version, sn.archiveSha256, sn.manifestSha256, sn.publisher, sn.keyId, sn.purpose
                });
                // The signed payload is only built when every field is printable ASCII without quotes or backslashes
                byte[] payload = null;
                boolean acceptable = true;
                scan:
                for (String field : (List<String>) fields) {
                    // A null field fails the scan instead of throwing.
                    if (field == null) {
                        acceptable = false;
                        break;
                    }
                    for (int i = 0; i < field.length(); i++) {
                        char ch = field.charAt(i);
                        // Rejects characters below space and from DEL upward, such as a tab or an
                        // accented letter.
                        if (' ' > ch || ch >= '\u007f') {
                            acceptable = false;
                            break scan;
                        }
                    }
                    if (StringSearch.containsChar(field, '"') || StringSearch.containsChar(field, '\\')) {
                        acceptable = false;
                        break;
                    }
                }
                if (acceptable) {
                    // Keys are written in a fixed alphabetical order, with issuedAt and
                    // publishedAt as bare numbers. The signed bytes must match this exact layout,
                    // and the scan above keeps field values from breaking the quoting.
                    StringBuilder builder = TextBuilders.start("{\"archiveSha256\":\"", sn.archiveSha256, "\",\"issuedAt\":");
                    builder.append(sn.issuedAt);
                    builder.append(",\"kid\":\"");
                    builder.append(sn.keyId);
                    BuilderAppends.appendFour(builder, "\",\"manifestSha256\":\"", sn.manifestSha256, "\",\"packId\":\"", sn.packId);
                    BuilderAppends.appendLongBetween(builder, "\",\"publishedAt\":", sn.publishedAt, ",\"publisher\":\"");
                    BuilderAppends.appendFour(builder, sn.publisher, "\",\"purpose\":\"", sn.purpose, "\",\"schema\":\"aetherds.pack.sig.1\",\"version\":\"");
                    payload = StringBuilders.buildWithStrings(builder, sn.version, "\"}").getBytes(TextCharsets.UTF_8);
                    AppUtilsKt2.requireNonNullNamed(payload, "getBytes(...)");
                }
                if (payload == null) {
                    // Any field failing the scan gives BAD_PAYLOAD, and the signature is never
                    // tried.
                    base1 = new VerifyFailure(VerifyError.BAD_PAYLOAD, "");
                } else {
                    VerifyError error = AppUiHelpers.verifySignature(((ResolvedKey) results1).key, payload, sn.signature);
                    base1 = error == null ? VerifyOk.INSTANCE : new VerifyFailure(error, "");
                }
            }

            if (!(base1 instanceof VerifyOk)) {
                return base1;
            } else {
                // The digest covers the whole body and is joined into text by
                // ArrayUtils.joinToString before it is compared with archiveSha256.
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(body);
                AppUtilsKt2.requireNonNullNamed(digest, "digest(...)");
                if (!StringUtils2.textEquals(ArrayUtils.joinToString(digest, new ByteCounter(4)), sn.archiveSha256, true)) {
                    return new VerifyFailure(VerifyError.ARCHIVE_HASH_MISMATCH, "");
                } else if (installedEntry != null && sn.publishedAt < installedEntry.publishedAt) {
                    return new VerifyFailure(
                            VerifyError.DOWNGRADE,
                            "entry=" + sn.publishedAt + " installed=" + installedEntry.publishedAt
                    );
                } else {
                    return base1;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from MessageDigest.getInstance, is rethrown as
            // is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public MigrationContainer(LinkedHashMap migrations) {
        this.migrations = migrations;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
