/*
 * Decides whether a LicenseEnvelope holds a genuine, supported license. verify runs its structural
 * checks first and the signature check last, stopping at the first failure with a specific reason.
 * The payload is parsed through LicenseJson, and the signature is checked against LicenseJson's
 * re-encoding of that payload. Companion supplies the Base64url decoder and the built-in EC public
 * key.
 */
package com.priviren.app.security.license;

import kotlin.Result;
import app.core.Ll0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.cJ0;

import com.priviren.app.security.SecureStrings;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Verifies a [LicenseEnvelope]: a SHA256withECDSA signature over the canonical
 * payload, plus structural and version checks.
 *
 * The device fingerprint is not checked here; this class only establishes that
 * the payload carries a valid signature and is schema/version valid.
 */
public final class LicenseVerifier {
    public static final int SUPPORTED_ENVELOPE_VERSION = 1;

    public static final int SUPPORTED_LICENSE_VERSION = 1;

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private final PublicKey publicKey;

    public LicenseVerifier(PublicKey publicKey) {
        Ll0.x(publicKey, "publicKey");
        this.publicKey = publicKey;
    }

    public final LicenseVerifyResult verify(LicenseEnvelope envelope) {
        Ll0.x(envelope, "envelope");
        // An envelope version other than 1, for example 2, is rejected as UNSUPPORTED_VERSION
        // before the payload is decoded.
        if (envelope.getEnvelopeVersion() != 1) {
            return new LicenseVerifyResult.Invalid(LicenseInvalidReason.UNSUPPORTED_VERSION);
        }
        Companion companion = Companion;
        byte[] payload = companion.base64UrlDecode(envelope.getPayload());
        if (payload == null) {
            return new LicenseVerifyResult.Invalid(LicenseInvalidReason.MALFORMED);
        }
        LicenseJson json = LicenseJson.INSTANCE;
        License parsed = json.parse(payload);
        if (parsed == null) {
            return new LicenseVerifyResult.Invalid(LicenseInvalidReason.MALFORMED);
        }
        if (parsed.getVersion() != 1) {
            return new LicenseVerifyResult.Invalid(LicenseInvalidReason.UNSUPPORTED_VERSION);
        }
        byte[] signature = companion.base64UrlDecode(envelope.getSignature());
        if (signature == null) {
            return new LicenseVerifyResult.Invalid(LicenseInvalidReason.SIGNATURE_INVALID);
        }
        // The signature is checked over the re-encoded canonical form of the parsed license.
        byte[] signedBytes = json.encode(parsed);
        Object verified;
        try {
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(this.publicKey);
            verifier.update(signedBytes);
            // A signature that is not valid DER, or any provider error, throws here. The catch
            // routes that to the same SIGNATURE_INVALID result as a false return.
            verified = verifier.verify(signature);
        } catch (Throwable e) {
            verified = cJ0.B(e);
        }
        Boolean fallback = Boolean.FALSE;
        return ((Boolean) (verified instanceof Result.Failure ? fallback : verified)).booleanValue() ? new LicenseVerifyResult.Valid(parsed) : new LicenseVerifyResult.Invalid(LicenseInvalidReason.SIGNATURE_INVALID);
    }

    /** The built-in EC public key that production licenses are signed against. */
    public static PublicKey productionPublicKey() {
        return Companion.productionPublicKey();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final byte[] base64UrlDecode(String value) {
            Ll0.x(value, "value");
            Object decoded;
            try {
                // Uses the URL-safe alphabet with '-' and '_'. Characters outside that alphabet
                // make the decoder throw IllegalArgumentException, and the method then returns
                // null.
                decoded = Base64.getUrlDecoder().decode(value);
            } catch (Throwable e) {
                decoded = cJ0.B(e);
            }
            return (byte[]) (decoded instanceof Result.Failure ? null : decoded);
        }

        public final PublicKey productionPublicKey() {
            try {
                String base64 = SecureStrings.INSTANCE.getLicensePublicKeyBase64();
                // The key string is standard Base64, not URL-safe, holding an X.509
                // SubjectPublicKeyInfo. Any decoding or key failure is rethrown unchanged through
                // sneakyThrow.
                byte[] keyBytes = Base64.getDecoder().decode(base64);
                KeyFactory factory = KeyFactory.getInstance("EC");
                PublicKey generatePublic = factory.generatePublic(new X509EncodedKeySpec(keyBytes));
                Ll0.w(generatePublic, "generatePublic(...)");
                return generatePublic;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /** Rethrows a checked exception without declaring it. */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable is thrown as-is while the
            // compiler treats it as unchecked. The return type only lets callers write throw; the
            // method never returns normally.
            throw (T) thrown;
        }
    }
}
