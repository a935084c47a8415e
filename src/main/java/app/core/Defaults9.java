package app.core;

/**
 * Front matter of SOUL.md: display name, optional icon, style and reply language. DEFAULT is what
 * the seeded SOUL.md holds (name "PriviRen", no icon, empty style, lang "auto").
 */
public final class Defaults9 {
    public static final Defaults9 DEFAULT = new Defaults9("PriviRen", "", "", "auto");

    public final String name;
    public final String icon;
    public final String style;
    public final String lang;

    public Defaults9(String name, String icon, String style, String lang) {
        AppUtilsKt2.checkParameterNotNull(name, "name");
        AppUtilsKt2.checkParameterNotNull(icon, "icon");
        AppUtilsKt2.checkParameterNotNull(style, "style");
        AppUtilsKt2.checkParameterNotNull(lang, "lang");
        this.name = name;
        this.icon = icon;
        this.style = style;
        this.lang = lang;
    }

    /** Bits 0..3 of mask keep the source's name, icon, style and lang instead of the arguments. */
    public static Defaults9 copy(Defaults9 source, String name, String icon, String style, String lang, int mask) {
        return new Defaults9((mask & 1) != 0 ? source.name : name, (mask & 2) != 0 ? source.icon : icon,
                (mask & 4) != 0 ? source.style : style, (mask & 8) != 0 ? source.lang : lang);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Defaults9)) {
            return false;
        }
        Defaults9 other = (Defaults9) o;
        return name.equals(other.name) && icon.equals(other.icon) && style.equals(other.style) && lang.equals(other.lang);
    }

    @Override
    public int hashCode() {
        return ((name.hashCode() * 31 + icon.hashCode()) * 31 + style.hashCode()) * 31 + lang.hashCode();
    }

    @Override
    public String toString() {
        return "SoulMetadata(name=" + name + ", icon=" + icon + ", style=" + style + ", lang=" + lang + ")";
    }
}
