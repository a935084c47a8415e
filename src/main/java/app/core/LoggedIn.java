package app.core;

/** The account card's (SettingsContent kind 0) name for the signed-in state; LoggedInState extends it. */
public class LoggedIn {
    public final Account account;

    public LoggedIn(Account account) {
        this.account = account;
    }
}
