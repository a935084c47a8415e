package app.core;

/**
 * The signed-in account as the account card (SettingsContent kind 0) reads it: the nickname and avatar the account
 * server gave. AccountInfo, the profile's (SettingsComposable variant 0) name for it, extends it.
 */
public class Account {
    public final String nickname;
    public final String avatar;

    public Account(String nickname, String avatar) {
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
