/*
 * One-method contract mapping bytes plus an int to bytes, possibly throwing
 * GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    byte[] apply(byte[] bArr, int i) throws GeneralSecurityException;
}
