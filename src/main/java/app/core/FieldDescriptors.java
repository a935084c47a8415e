package app.core;

/**
 * Holds 29 shared ComposableLambda4 instances, built once when the class is first loaded. The
 * class has only static members and is never instantiated.
 */
public abstract class FieldDescriptors {
    public static final ComposableLambda4 lambda1;
    public static final ComposableLambda4 lambda2;
    public static final ComposableLambda4 lambda3;
    public static final ComposableLambda4 lambda4;
    public static final ComposableLambda4 lambda5;
    public static final ComposableLambda4 lambda6;
    public static final ComposableLambda4 lambda7;
    public static final ComposableLambda4 lambda8;
    public static final ComposableLambda4 lambda9;
    public static final ComposableLambda4 lambda10;
    public static final ComposableLambda4 lambda11;
    public static final ComposableLambda4 lambda12;
    public static final ComposableLambda4 lambda13;
    public static final ComposableLambda4 lambda14;
    public static final ComposableLambda4 lambda15;
    public static final ComposableLambda4 lambda16;
    public static final ComposableLambda4 lambda17;
    public static final ComposableLambda4 lambda18;
    public static final ComposableLambda4 lambda19;
    public static final ComposableLambda4 lambda20;
    public static final ComposableLambda4 lambda21;
    public static final ComposableLambda4 lambda22;
    public static final ComposableLambda4 lambda23;
    public static final ComposableLambda4 lambda24;
    public static final ComposableLambda4 lambda25;
    public static final ComposableLambda4 lambda26;
    public static final ComposableLambda4 lambda27;
    public static final ComposableLambda4 lambda28;
    public static final ComposableLambda4 lambda29;

    static {
        // Each field pairs a fixed integer constant with one block and the flag false. Keep every
        // constant with its own block when moving or adding entries, because the pairs are written
        // out by hand.
        ConfigScope configScope = ConfigScope.block1;
        lambda1 = new ComposableLambda4(-192941970, configScope, false);
        // Blocks come from three sources, ConfigScope, ConfigKind and ConfigLevel, in no fixed
        // grouping. Read the type on the preceding line instead of assuming that neighbouring
        // fields share a source.
        ConfigKind configKind = ConfigKind.block2;
        lambda2 = new ComposableLambda4(2089597069, configKind, false);
        ConfigKind configKind2 = ConfigKind.block3;
        lambda3 = new ComposableLambda4(346206620, configKind2, false);
        ConfigKind configKind3 = ConfigKind.block4;
        lambda4 = new ComposableLambda4(-2091098847, configKind3, false);
        ConfigKind configKind4 = ConfigKind.block5;
        lambda5 = new ComposableLambda4(-1797891318, configKind4, false);
        ConfigKind configKind5 = ConfigKind.block6;
        lambda6 = new ComposableLambda4(990370999, configKind5, false);
        ConfigKind configKind6 = ConfigKind.block7;
        lambda7 = new ComposableLambda4(-1609779149, configKind6, false);
        ConfigKind configKind7 = ConfigKind.block8;
        lambda8 = new ComposableLambda4(-112333038, configKind7, false);
        ConfigKind configKind8 = ConfigKind.block9;
        lambda9 = new ComposableLambda4(-686559272, configKind8, false);
        // lambda10 through lambda18 all take their blocks from ConfigScope.
        ConfigScope configScope2 = ConfigScope.block10;
        lambda10 = new ComposableLambda4(240114772, configScope2, false);
        ConfigScope configScope3 = ConfigScope.block11;
        lambda11 = new ComposableLambda4(-1360171921, configScope3, false);
        ConfigScope configScope4 = ConfigScope.block12;
        lambda12 = new ComposableLambda4(-1162800884, configScope4, false);
        ConfigScope configScope5 = ConfigScope.block13;
        lambda13 = new ComposableLambda4(334645227, configScope5, false);
        ConfigScope configScope6 = ConfigScope.block14;
        lambda14 = new ComposableLambda4(-1066964392, configScope6, false);
        ConfigScope configScope7 = ConfigScope.block15;
        lambda15 = new ComposableLambda4(-371958859, configScope7, false);
        ConfigScope configScope8 = ConfigScope.block16;
        lambda16 = new ComposableLambda4(-140290348, configScope8, false);
        ConfigScope configScope9 = ConfigScope.block17;
        lambda17 = new ComposableLambda4(1306290561, configScope9, false);
        ConfigScope configScope10 = ConfigScope.block18;
        lambda18 = new ComposableLambda4(-808290402, configScope10, false);
        ConfigKind configKind9 = ConfigKind.block19;
        lambda19 = new ComposableLambda4(-1513150723, configKind9, false);
        ConfigKind configKind10 = ConfigKind.block20;
        lambda20 = new ComposableLambda4(-1994797462, configKind10, false);
        // ConfigLevel supplies only lambda21 to lambda23 and lambda26 and lambda27. The rest come
        // from ConfigKind, apart from lambda1.
        ConfigLevel configLevel = ConfigLevel.block21;
        lambda21 = new ComposableLambda4(2049431026, configLevel, false);
        ConfigLevel configLevel2 = ConfigLevel.block22;
        lambda22 = new ComposableLambda4(969279517, configLevel2, false);
        ConfigLevel configLevel3 = ConfigLevel.block23;
        lambda23 = new ComposableLambda4(153232287, configLevel3, false);
        ConfigKind configKind11 = ConfigKind.block24;
        lambda24 = new ComposableLambda4(129580351, configKind11, false);
        ConfigKind configKind12 = ConfigKind.block25;
        lambda25 = new ComposableLambda4(-278443264, configKind12, false);
        ConfigLevel configLevel4 = ConfigLevel.block26;
        lambda26 = new ComposableLambda4(270054150, configLevel4, false);
        ConfigLevel configLevel5 = ConfigLevel.block27;
        lambda27 = new ComposableLambda4(2027681288, configLevel5, false);
        ConfigKind configKind13 = ConfigKind.block28;
        lambda28 = new ComposableLambda4(773007272, configKind13, false);
        ConfigKind configKind14 = ConfigKind.block29;
        // Every entry passes false as the third argument, so no field differs from the others in
        // that flag.
        lambda29 = new ComposableLambda4(-495662807, configKind14, false);
    }
}
