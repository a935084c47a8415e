package app.core;

/**
 * Launcher icon the user picks under Appearance: the automatic icon or the classic light or dark
 * one (each IconOption pairs a variant with its title and mipmap). The icon switch (ActionDispatcher
 * opcode 4) stores {@link #id} as selected_icon_id and enables the manifest's activity-alias
 * {@link #aliasClass}, each alias launching MainActivity with its own icon.
 */
public enum AppIconVariant {
    Auto("com.priviren.app.LauncherAuto"),
    ClassicLight("com.priviren.app.LauncherClassicLight"),
    ClassicDark("com.priviren.app.LauncherClassicDark");

    public final String id;
    public final String aliasClass;

    AppIconVariant(String aliasClass) {
        this.id = name();
        this.aliasClass = aliasClass;
    }
}
