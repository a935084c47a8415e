package app.core;

/**
 * An abstract subclass of FontFamilies that adds no members.
 */
public abstract class FontFamilyBase extends FontFamilies {}
