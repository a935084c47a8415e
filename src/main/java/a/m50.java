/*
 * Holds a l50 built from a WG plus a mode number; b and c are shared instances, and the static
 * block builds five more once.
 */
package a;

public final class m50 {
    public static final m50 b = new m50(new WG(21));
    public static final m50 c = new m50(new WG(25));
    public final l50 a_4;

    static {
        new m50(new WG(27));
        new m50(new WG(26));
        new m50(new WG(22));
        new m50(new WG(24));
        new m50(new WG(23));
    }

    public m50(WG wg) {
        l50 engine;
        // ID1.b wins; otherwise Android's runtime gets 0, others 1.
        if (ID1.b.get()) {
            engine = new l50(wg, 2);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            engine = new l50(wg, 0);
        } else {
            engine = new l50(wg, 1);
        }
        this.a_4 = engine;
    }
}
