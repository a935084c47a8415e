package app.core;

import org.json.JSONObject;

/**
 * Collects plain text chunks and picks up the sig, alg and nonce of "__ris" chunks.
 */
public final class RisResponseParser {

    public String signature;
    public String algorithm;
    public String nonce;
    public final StringBuilder buffer = new StringBuilder();

    public final boolean parseChunk(String str) {
        // Chunks that do not contain "__ris" are treated as plain text and return false.
        if (!StringUtils.contains(str, "__ris", false)) {
            buffer.append(str);
            return false;
        }

        JSONObject root;
        try {
            root = new JSONObject(str);
        } catch (Throwable th) {
            // Chunks that fail to parse, or that lack the "__ris" object, also fall back to plain
            // text.
            buffer.append(str);
            return false;
        }
        JSONObject ris = root.optJSONObject("__ris");
        if (ris == null) {
            buffer.append(str);
            return false;
        }

        String sig = ris.optString("sig", "");
        AppUtilsKt2.checkNotNullValue(sig);
        // A blank or missing field keeps its earlier value, so values from earlier chunks persist.
        if (StringUtils.isBlank(sig)) sig = null;
        if (sig != null) signature = sig;

        String alg = ris.optString("alg", "");
        AppUtilsKt2.checkNotNullValue(alg);
        if (StringUtils.isBlank(alg)) alg = null;
        if (alg != null) algorithm = alg;

        String nonce = ris.optString("nonce", "");
        AppUtilsKt2.checkNotNullValue(nonce);
        if (StringUtils.isBlank(nonce)) nonce = null;
        if (nonce != null) RisResponseParser.this.nonce = nonce;
        // True means the chunk was taken as metadata and not appended to the buffer.
        return true;
    }
}
