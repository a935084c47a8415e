/*
 * Holds twenty-nine Compose lambda singletons, each a ComposableLambdaImpl wrapping a block object
 * taken from ConfigScope, ConfigKind or ConfigLevel. All are created once in the static
 * initializer, so every field is set as soon as the class is initialized and the same instances
 * are shared by every caller. The class is abstract and has no instance members, so it serves only
 * as a static holder.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FieldDescriptors {
    /**
     * Field lambdaN wraps the block named blockN, so the number in a field's name matches its
     * block's name; the source class varies, with ConfigScope for 1 and 10 to 18, ConfigLevel for
     * 21 to 23, 26 and 27, and ConfigKind for all the rest.
     */
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;
    public static final ComposableLambdaImpl lambda7;
    public static final ComposableLambdaImpl lambda8;
    public static final ComposableLambdaImpl lambda9;
    public static final ComposableLambdaImpl lambda10;
    public static final ComposableLambdaImpl lambda11;
    public static final ComposableLambdaImpl lambda12;
    public static final ComposableLambdaImpl lambda13;
    public static final ComposableLambdaImpl lambda14;
    public static final ComposableLambdaImpl lambda15;
    public static final ComposableLambdaImpl lambda16;
    public static final ComposableLambdaImpl lambda17;
    public static final ComposableLambdaImpl lambda18;
    public static final ComposableLambdaImpl lambda19;
    public static final ComposableLambdaImpl lambda20;
    public static final ComposableLambdaImpl lambda21;
    public static final ComposableLambdaImpl lambda22;
    public static final ComposableLambdaImpl lambda23;
    public static final ComposableLambdaImpl lambda24;
    public static final ComposableLambdaImpl lambda25;
    public static final ComposableLambdaImpl lambda26;
    public static final ComposableLambdaImpl lambda27;
    public static final ComposableLambdaImpl lambda28;
    public static final ComposableLambdaImpl lambda29;

    static {
        // Reading each blockN initializes its owning class on first access, so ConfigScope,
        // ConfigKind and ConfigLevel are loaded during this initializer; if one of their
        // initializers read a field of this class it would see null.
        ConfigScope configScope = ConfigScope.block1;
        // Arguments are a key, the tracked flag and the block; the twenty-nine keys are all
        // distinct and identify each lambda to the Compose runtime, so changing one changes that
        // lambda's identity, and tracked is false for every lambda here.
        lambda1 = new ComposableLambdaImpl(-192941970, false, configScope);
        ConfigKind configKind = ConfigKind.block2;
        lambda2 = new ComposableLambdaImpl(2089597069, false, configKind);
        ConfigKind configKind2 = ConfigKind.block3;
        lambda3 = new ComposableLambdaImpl(346206620, false, configKind2);
        ConfigKind configKind3 = ConfigKind.block4;
        lambda4 = new ComposableLambdaImpl(-2091098847, false, configKind3);
        ConfigKind configKind4 = ConfigKind.block5;
        lambda5 = new ComposableLambdaImpl(-1797891318, false, configKind4);
        ConfigKind configKind5 = ConfigKind.block6;
        lambda6 = new ComposableLambdaImpl(990370999, false, configKind5);
        ConfigKind configKind6 = ConfigKind.block7;
        lambda7 = new ComposableLambdaImpl(-1609779149, false, configKind6);
        ConfigKind configKind7 = ConfigKind.block8;
        lambda8 = new ComposableLambdaImpl(-112333038, false, configKind7);
        ConfigKind configKind8 = ConfigKind.block9;
        lambda9 = new ComposableLambdaImpl(-686559272, false, configKind8);
        // ConfigScope supplies the blocks again for this run of nine, lambda10 through lambda18.
        ConfigScope configScope2 = ConfigScope.block10;
        lambda10 = new ComposableLambdaImpl(240114772, false, configScope2);
        ConfigScope configScope3 = ConfigScope.block11;
        lambda11 = new ComposableLambdaImpl(-1360171921, false, configScope3);
        ConfigScope configScope4 = ConfigScope.block12;
        lambda12 = new ComposableLambdaImpl(-1162800884, false, configScope4);
        ConfigScope configScope5 = ConfigScope.block13;
        lambda13 = new ComposableLambdaImpl(334645227, false, configScope5);
        ConfigScope configScope6 = ConfigScope.block14;
        lambda14 = new ComposableLambdaImpl(-1066964392, false, configScope6);
        ConfigScope configScope7 = ConfigScope.block15;
        lambda15 = new ComposableLambdaImpl(-371958859, false, configScope7);
        ConfigScope configScope8 = ConfigScope.block16;
        lambda16 = new ComposableLambdaImpl(-140290348, false, configScope8);
        ConfigScope configScope9 = ConfigScope.block17;
        lambda17 = new ComposableLambdaImpl(1306290561, false, configScope9);
        ConfigScope configScope10 = ConfigScope.block18;
        lambda18 = new ComposableLambdaImpl(-808290402, false, configScope10);
        ConfigKind configKind9 = ConfigKind.block19;
        lambda19 = new ComposableLambdaImpl(-1513150723, false, configKind9);
        ConfigKind configKind10 = ConfigKind.block20;
        lambda20 = new ComposableLambdaImpl(-1994797462, false, configKind10);
        ConfigLevel configLevel = ConfigLevel.block21;
        lambda21 = new ComposableLambdaImpl(2049431026, false, configLevel);
        ConfigLevel configLevel2 = ConfigLevel.block22;
        lambda22 = new ComposableLambdaImpl(969279517, false, configLevel2);
        ConfigLevel configLevel3 = ConfigLevel.block23;
        lambda23 = new ComposableLambdaImpl(153232287, false, configLevel3);
        ConfigKind configKind11 = ConfigKind.block24;
        lambda24 = new ComposableLambdaImpl(129580351, false, configKind11);
        ConfigKind configKind12 = ConfigKind.block25;
        lambda25 = new ComposableLambdaImpl(-278443264, false, configKind12);
        ConfigLevel configLevel4 = ConfigLevel.block26;
        lambda26 = new ComposableLambdaImpl(270054150, false, configLevel4);
        ConfigLevel configLevel5 = ConfigLevel.block27;
        lambda27 = new ComposableLambdaImpl(2027681288, false, configLevel5);
        ConfigKind configKind13 = ConfigKind.block28;
        lambda28 = new ComposableLambdaImpl(773007272, false, configKind13);
        ConfigKind configKind14 = ConfigKind.block29;
        // lambda29 is the last; another entry would need a new final field, a key distinct from
        // the twenty-nine above, and a block from one of the three config classes.
        lambda29 = new ComposableLambdaImpl(-495662807, false, configKind14);
    }
}
