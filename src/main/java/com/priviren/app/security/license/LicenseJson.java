/*
 * Turns a License into JSON bytes with a fixed key order, and turns such bytes back into a
 * License. encode writes the keys licenseId, deviceFingerprintHash, features, issuedAt, expiresAt
 * and version in that order, passing each string through quote. parse reads the same keys by name
 * and returns null for anything outside the accepted shape. LicenseVerifier checks signatures
 * against encode's output, so encode and quote together define the signed form.
 */
package com.priviren.app.security.license;

import app.core.Ix;
import kotlin.Result;
import app.core.JH;
import app.core.Ll0;
import kotlin.text.Regex;
import app.core.cJ0;
import app.core.fm1;
import app.core.jM0;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Canonical, field-ordered JSON encoding of a [License].
 *
 * Features are written sorted by [LicenseFeature.ordinal], so the same license
 * always encodes to the same bytes.
 */
public final class LicenseJson {
    public static final LicenseJson INSTANCE = new LicenseJson();

    /**
     * The pattern allows only lowercase hex, so a fingerprint containing 'A' to 'F' is rejected.
     */
    private static final Regex FINGERPRINT_RE = new Regex("[0-9a-f]{64}");

    public static final int $stable = 8;

    private LicenseJson() {
    }

    /**
     * Quotes a feature's enum name() as a JSON string, using the same escaping as every other
     * string in encode.
     */
    public static CharSequence quoteFeatureName(LicenseFeature feature) {
        return encode$lambda$2$lambda$1(feature);
    }

    /** Same as quoteFeatureName: the feature's name() as a JSON string. */
    public static CharSequence encodeFeature(LicenseFeature feature) {
        return quoteFeatureName(feature);
    }

    private static final CharSequence encode$lambda$2$lambda$1(LicenseFeature it) {
        Ll0.x(it, "it");
        return INSTANCE.quote(it.name());
    }

    /** Quotes and escapes a string as a JSON string literal. */
    private final java.lang.String quote(java.lang.String s) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder("\"");
        int i = 0;
        int size = s.length();
        while (i < size) {
            char c = s.charAt(i);
            switch (c) {
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (Ll0.y(c, 32) < 0) {
                        java.lang.String format = java.lang.String.format("\\u%04x", java.util.Arrays.copyOf(new Object[]{Integer.valueOf(c)}, 1));
                        sb.append(format);
                        break;
                    } else {
                        sb.append(c);
                        break;
                    }
            }
            i++;
        }
        sb.append('\"');
        return sb.toString();
    }

    public final byte[] encode(License license) {
        Ll0.x(license, "license");
        // Ordering by ordinal rather than by the set's iteration order means two licenses holding
        // the same features, inserted in different orders, encode identically.
        java.util.List sortedFeatures = JH.j1((Iterable) license.getFeatures(), new java.util.Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return jM0.m(((LicenseFeature) a).ordinal(), ((LicenseFeature) b).ordinal());
            }
        });
        // There is no whitespace, and numbers use Java's default long and int formatting. Changing
        // the key order, spacing, escaping or number form changes the bytes, and signatures made
        // over the old form then fail in LicenseVerifier.
        java.lang.String string = "{\"licenseId\":" + quote(license.getLicenseId()) + ",\"deviceFingerprintHash\":" + quote(license.getDeviceFingerprintHash()) + ",\"features\":[" + JH.W0(sortedFeatures, ",", null, null, (Function1<LicenseFeature, CharSequence>) LicenseJson::quoteFeatureName, 30) + "],\"issuedAt\":" + license.getIssuedAt() + ",\"expiresAt\":" + license.getExpiresAt() + ",\"version\":" + license.getVersion() + "}";
        // parse decodes with the same Ix.a_4 charset, so the two charsets must stay matched.
        byte[] bytes = string.getBytes(Ix.a_4);
        Ll0.w(bytes, "getBytes(...)");
        return bytes;
    }

    /** Returns the parsed license, or null when the bytes are not a well-formed license. */
    public final License parse(byte[] bytes) {
        Object result;
        Ll0.x(bytes, "bytes");
        try {
            JSONObject obj = new JSONObject(new java.lang.String(bytes, Ix.a_4));
            // org.json throws when a key is missing or the text is not a JSON object. The catch
            // below stores that as a failure value, and the J31 check at the end returns it as
            // null. Extra keys and any key order are accepted.
            java.lang.String licenseId = obj.getString("licenseId");
            Ll0.u(licenseId);
            if (fm1.Z0(licenseId)) {
                return null;
            }
            java.lang.String fingerprint = obj.getString("deviceFingerprintHash");
            Ll0.u(fingerprint);
            if (FINGERPRINT_RE.matches(fingerprint)) {
                JSONArray jSONArray = obj.getJSONArray("features");
                // The LinkedHashSet drops repeated names, so ["A","A"] yields one feature, and the
                // re-encoded bytes then differ from the input.
                java.util.LinkedHashSet features = new java.util.LinkedHashSet();
                int size = jSONArray.length();
                int i = 0;
                while (i < size) {
                    LicenseFeature.Companion companion = LicenseFeature.Companion;
                    java.lang.String string = jSONArray.getString(i);
                    Ll0.w(string, "getString(...)");
                    // A single unknown wire name rejects the whole license; it is not skipped.
                    LicenseFeature feature = companion.fromWire(string);
                    if (feature == null) {
                        return null;
                    }
                    features.add(feature);
                    i++;
                }
                long issuedAt = obj.getLong("issuedAt");
                long expiresAt = obj.getLong("expiresAt");
                int version = obj.getInt("version");
                // Equal times pass: issuedAt 100 with expiresAt 100 is kept, but expiresAt 99 is
                // rejected. Version is not range-checked here.
                if (issuedAt < 0 || expiresAt < 0 || expiresAt < issuedAt) {
                    return null;
                }
                result = new License(licenseId, fingerprint, features, issuedAt, expiresAt, version);
            } else {
                return null;
            }
        } catch (Throwable e) {
            result = cJ0.B(e);
        }
        if (result instanceof Result.Failure) {
            return null;
        }
        return (License) result;
    }
}
