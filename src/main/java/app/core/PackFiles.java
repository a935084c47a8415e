/*
 * Holds two fixed lookup sets, one of file extensions and one of file names, plus a helper that
 * hashes a byte array with SHA-256 and passes the digest to Gk.j0 for its text form.
 */
package app.core;

import kotlin.collections.SetsKt;

import app.core.Gk;
import app.core.Ll0;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

public abstract class PackFiles {
    public static final Set binaryExtensions;
    public static final Set metadataFiles;

    static {
        // Entries have no leading dot and are lower case, and lookups match exactly, so "lib.SO"
        // finds nothing unless stripped to "so".
        binaryExtensions = SetsKt.setOf(new String[]{"so", "dex", "apk", "aar", "jar", "class", "elf", "o", "a", "dylib", "dll", "exe", "bin", "sh", "bash", "zsh", "ksh", "fish", "ps1", "bat", "cmd"});

        // Exact file names with case kept, so "readme.md" does not match "README.md".
        metadataFiles = SetsKt.setOf(new String[]{"pack.json", "verification.json", "README.md", "publish.json", "SHA256SUMS"});
    }

    // Hex-encoded SHA-256 digest of the given bytes.
    public static String sha256Hex(byte[] bArr) throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException if the provider lacks SHA-256.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] digest = messageDigest.digest(bArr);
        Ll0.w(digest, "digest(...)");
        return Gk.j0(digest, new ByteCounter(2));
    }
}
