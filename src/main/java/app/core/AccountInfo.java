package app.core;

/**
 * The signed-in account as the profile (SettingsComposable variant 0) reads it: the account server's user (LoginUser);
 * the display name falls back to the user id where WeChat gave no nickname.
 */
public final class AccountInfo extends Account {
    public final String id;
    public final String displayName;
    public final String avatarUrl;

    public AccountInfo(LoginUser user) {
        super(user.getNickname(), user.getAvatar());
        this.id = user.getId();
        this.displayName = user.getNickname() != null ? user.getNickname() : user.getId();
        this.avatarUrl = user.getAvatar();
    }
}
