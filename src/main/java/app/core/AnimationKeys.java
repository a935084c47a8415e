/*
 * Exposes twenty-six ready-made ComposableBlock constants, keyA through keyZ. Each pairs a fixed
 * int key with a content lambda and is built with false as its third argument. Twelve lambdas come
 * from AnimationLambdas and fourteen from ButtonLambda2. Two static initializer blocks fill the
 * fields in source order when the class is first initialized: keyA to keyM first, then keyN to
 * keyZ. Callers only read the fields; the abstract class has no instances or methods.
 */
package app.core;

public abstract class AnimationKeys {
    /**
     * Final static fields, so each must be assigned exactly once in a static block below; adding a
     * key means declaring it and assigning it there.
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
        // Each lambda is read from its holder class at the moment this block runs, so the block
        // captures whatever that static field holds then. The int keys are distinct across all
        // twenty-six constants.
        keyA = new ComposableBlock(-1201581165, AnimationLambdas.keyAContent, false);
        keyB = new ComposableBlock(-2060318655, AnimationLambdas.keyBContent, false);
        keyC = new ComposableBlock(1589736682, AnimationLambdas.keyCContent, false);
        keyD = new ComposableBlock(-1854814771, AnimationLambdas.keyDContent, false);
        keyE = new ComposableBlock(1397935248, ButtonLambda2.keyEContent, false);
        keyF = new ComposableBlock(29474638, ButtonLambda2.keyFContent, false);
        keyG = new ComposableBlock(-222973171, AnimationLambdas.keyGContent, false);
        keyH = new ComposableBlock(-1752000220, ButtonLambda2.keyHContent, false);
        keyI = new ComposableBlock(-2022640243, ButtonLambda2.keyIContent, false);
        keyJ = new ComposableBlock(2030629740, ButtonLambda2.keyJContent, false);
        keyK = new ComposableBlock(-754301203, ButtonLambda2.keyKContent, false);
        keyL = new ComposableBlock(-557397961, ButtonLambda2.keyLContent, false);
        keyM = new ComposableBlock(-44239875, AnimationLambdas.keyMContent, false);
    }
    /**
     * Second group of fields, declared after the first block; they are still unassigned while that
     * block runs.
     */
    public static final ComposableBlock keyN;
    public static final ComposableBlock keyO;
    public static final ComposableBlock keyP;
    public static final ComposableBlock keyQ;
    public static final ComposableBlock keyR;
    public static final ComposableBlock keyS;
    public static final ComposableBlock keyT;
    public static final ComposableBlock keyU;
    public static final ComposableBlock keyV;
    public static final ComposableBlock keyW;
    public static final ComposableBlock keyX;
    public static final ComposableBlock keyY;
    public static final ComposableBlock keyZ;
    static {
        // Assigns keyN to keyZ; this runs after the first block because static initializers
        // execute in source order.
        keyN = new ComposableBlock(584773134, AnimationLambdas.keyNContent, false);
        keyO = new ComposableBlock(-1967440494, AnimationLambdas.keyOContent, false);
        keyP = new ComposableBlock(1253966195, AnimationLambdas.keyPContent, false);
        keyQ = new ComposableBlock(-1836086240, ButtonLambda2.keyQContent, false);
        keyR = new ComposableBlock(-1292623963, ButtonLambda2.keyRContent, false);
        keyS = new ComposableBlock(1277735011, ButtonLambda2.keySContent, false);
        keyT = new ComposableBlock(-1638935774, AnimationLambdas.keyTContent, false);
        keyU = new ComposableBlock(1554336486, ButtonLambda2.keyUContent, false);
        keyV = new ComposableBlock(-170271836, ButtonLambda2.keyVContent, false);
        keyW = new ComposableBlock(2070328836, AnimationLambdas.keyWContent, false);
        keyX = new ComposableBlock(209281985, AnimationLambdas.keyXContent, false);
        keyY = new ComposableBlock(86423024, ButtonLambda2.keyYContent, false);
        keyZ = new ComposableBlock(1877332487, ButtonLambda2.keyZContent, false);
    }
}
