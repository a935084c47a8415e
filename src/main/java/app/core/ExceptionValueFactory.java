/*
 * ValueCodec whose key and value classes are both ExceptionValue and whose decode passes the given
 * TeamBotRepository to a new q4. A single shared instance is created at class load.
 */
package app.core;

import java.util.logging.Logger;

public final class ExceptionValueFactory implements ValueCodec {
    public static final Logger logger = Logger.getLogger(ExceptionValueFactory.class.getName());
    public static final ExceptionValueFactory instance = new ExceptionValueFactory();

    @Override
    public final Class getKeyClass() {
        return ExceptionValue.class;
    }

    @Override
    public final Class getValueClass() {
        return ExceptionValue.class;
    }

    @Override
    public final Object decode(TeamBotRepository key) {
        return new q4(key);
    }
}
