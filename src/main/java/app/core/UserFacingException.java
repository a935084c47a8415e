package app.core;

/**
 * A failure whose message is meant for the user as it is (for example "A destination named "nas"
 * already exists."), shown by the screen that started the action.
 */
public final class UserFacingException extends RuntimeException {
    public UserFacingException(String message) {
        super(message);
    }
}
