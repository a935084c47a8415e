package app.core;

/** Signed in: the login state that holds the account (the card reads it as LoggedIn). */
public final class LoggedInState extends LoggedIn implements LoginState {
    public final AccountInfo account;

    public LoggedInState(AccountInfo account) {
        super(account);
        this.account = account;
    }
}
