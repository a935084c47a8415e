/*
 * Declares a decoder that reports its key and value classes and turns a TeamBotRepository into a
 * value, possibly failing with GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface ValueCodec {
    Class getKeyClass();

    Class getValueClass();

    Object decode(TeamBotRepository input) throws GeneralSecurityException;
}
