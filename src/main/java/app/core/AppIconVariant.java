package app.core;

/**
 * Launcher icon the user picks under Appearance: the automatic icon or the classic light or dark
 * one (each IconOption pairs a variant with its title and mipmap).
 */
public enum AppIconVariant {
    Auto,
    ClassicLight,
    ClassicDark
}
