package app.core;

public final class ContentInvoker2 implements Td0 {
    public final UnaryFunction $content;
    public final boolean $enabled;
    public final int $str;
    public final int $ref;

    public ContentInvoker2(int ref, int str, boolean enabled, UnaryFunction content) {
        this.$ref = ref;
        this.$enabled = enabled;
        this.$content = content;
        this.$str = str;
    }

    /**
     * The boxed changed argument must be an Integer, but its value is not used.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The lowest bit of $str is forced on before the flags are passed to renderContent.
        int spreadBits = AppHelpers4.spreadBits(this.$str | 1);
        int ref = this.$ref;
        boolean enabled = this.$enabled;
        ActionParser.renderContent(ref, spreadBits, (SM) composer, this.$content, enabled);
        return uG1.a;
    }
}
