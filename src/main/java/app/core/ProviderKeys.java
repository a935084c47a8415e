/*
 * Exposes twenty ComposableBlock constants, keyA through keyT. Each pairs a fixed int key with a
 * content lambda and is built with false as its third argument. Fourteen lambdas come from
 * ProviderLambdas and five from ProviderExtraLambdas, while keyI uses
 * ComposeSlotLambda.insertAppVarButton. Two static blocks fill the fields in source order when the
 * class is first initialized.
 */
package app.core;

public abstract class ProviderKeys {
    /**
     * Final static fields, so any new key must be declared and then assigned exactly once in a
     * static block.
     */
    public static final ComposableBlock keyA;
    public static final ComposableBlock keyB;
    public static final ComposableBlock keyC;
    public static final ComposableBlock keyD;
    public static final ComposableBlock keyE;
    public static final ComposableBlock keyF;
    public static final ComposableBlock keyG;
    public static final ComposableBlock keyH;
    public static final ComposableBlock keyI;
    public static final ComposableBlock keyJ;
    public static final ComposableBlock keyK;
    public static final ComposableBlock keyL;
    public static final ComposableBlock keyM;
    static {
        keyA = new ComposableBlock(423980942, ProviderLambdas.keyAContent, false);
        keyB = new ComposableBlock(1662364101, ProviderLambdas.keyBContent, false);
        keyC = new ComposableBlock(401269135, ProviderExtraLambdas.keyCContent, false);
        keyD = new ComposableBlock(2131440838, ProviderExtraLambdas.keyDContent, false);
        keyE = new ComposableBlock(1807432455, ProviderExtraLambdas.keyEContent, false);
        keyF = new ComposableBlock(-602628762, ProviderLambdas.keyFContent, false);
        keyG = new ComposableBlock(-2044956899, ProviderLambdas.keyGContent, false);
        keyH = new ComposableBlock(1079787329, ProviderLambdas.keyHContent, false);
        // The only block whose lambda comes from ComposeSlotLambda rather than from a provider
        // lambda holder.
        keyI = new ComposableBlock(1965825903, ComposeSlotLambda.insertAppVarButton, false);
        keyJ = new ComposableBlock(1288667824, ProviderLambdas.keyJContent, false);
        keyK = new ComposableBlock(-1753450329, ProviderLambdas.keyKContent, false);
        keyL = new ComposableBlock(-1292259262, ProviderLambdas.keyLContent, false);
        keyM = new ComposableBlock(465115111, ProviderLambdas.keyMContent, false);
    }
    public static final ComposableBlock keyN;
    public static final ComposableBlock keyO;
    public static final ComposableBlock keyP;
    public static final ComposableBlock keyQ;
    public static final ComposableBlock keyR;
    public static final ComposableBlock keyS;
    public static final ComposableBlock keyT;
    static {
        // Second group, keyN to keyT, assigned after keyA to keyM; each lambda is read from its
        // holder class at that moment.
        keyN = new ComposableBlock(1862298654, ProviderLambdas.keyNContent, false);
        keyO = new ComposableBlock(531121630, ProviderLambdas.keyOContent, false);
        keyP = new ComposableBlock(1003461276, ProviderLambdas.keyPContent, false);
        keyQ = new ComposableBlock(270251260, ProviderExtraLambdas.keyQContent, false);
        keyR = new ComposableBlock(506421083, ProviderExtraLambdas.keyRContent, false);
        keyS = new ComposableBlock(1726968202, ProviderLambdas.keySContent, false);
        keyT = new ComposableBlock(1085636019, ProviderLambdas.keyTContent, false);
    }
}
