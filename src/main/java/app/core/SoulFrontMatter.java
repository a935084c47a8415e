package app.core;

/**
 * SOUL.md as ChatSender (the soul store) reads and writes it: a front matter between two `---`
 * lines holding `name`, `icon`, `style` and `lang` as double-quoted values (saveSoul writes them
 * through escapeQuotes), then the body. A key the front matter lacks keeps the value of
 * Defaults9.DEFAULT; a text without front matter is all body.
 */
public final class SoulFrontMatter {
    private SoulFrontMatter() {}

    /** A value as saveSoul puts it between double quotes: backslashes and quotes escaped. */
    public static String escapeQuotes(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static SoulFile parse(String text) {
        Defaults9 d = Defaults9.DEFAULT;
        String normalized = text.replace("\r\n", "\n");
        if (!normalized.startsWith("---\n")) {
            return new SoulFile(d, normalized);
        }
        int end = normalized.indexOf("\n---", 3);
        if (end < 0) {
            return new SoulFile(d, normalized);
        }
        String name = d.name, icon = d.icon, style = d.style, lang = d.lang;
        for (String line : normalized.substring(4, end + 1).split("\n")) {
            int colon = line.indexOf(':');
            if (colon <= 0) continue;
            String key = line.substring(0, colon).trim();
            String value = unquote(line.substring(colon + 1).trim());
            switch (key) {
                case "name": name = value; break;
                case "icon": icon = value; break;
                case "style": style = value; break;
                case "lang": lang = value; break;
                default: break;
            }
        }
        int bodyStart = normalized.indexOf('\n', end + 4);
        String body = bodyStart < 0 ? "" : normalized.substring(bodyStart + 1);
        while (body.startsWith("\n")) body = body.substring(1);
        return new SoulFile(new Defaults9(name, icon, style, lang), body);
    }

    private static String unquote(String value) {
        if (value.length() < 2 || !value.startsWith("\"") || !value.endsWith("\"")) return value;
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < value.length() - 1; i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length() - 1) c = value.charAt(++i);
            sb.append(c);
        }
        return sb.toString();
    }
}
