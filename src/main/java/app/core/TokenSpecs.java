/*
 * Holds 27 Compose lambdas as static final fields, each built once, in declaration order, when the
 * class first initializes, and each wrapping a block from TokenSpecBlocks, TokenSpecContents or
 * TokenSpecSlots. Every field passes false as the tracked flag, so the wrapper records no scopes
 * to recompose when its block changes. Each integer key appears in its field's name, written with
 * Neg when negative, and all 27 keys differ.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TokenSpecs {
    /**
     * The integer is the group key the composer opens each time the lambda is invoked; changing it
     * makes the composer treat the content as new rather than reuse its saved state.
     */
    public static final ComposableLambdaImpl lambda2040782095 = new ComposableLambdaImpl(2040782095, false, TokenSpecBlocks.content2040782095);
    public static final ComposableLambdaImpl lambdaNeg1670059922 = new ComposableLambdaImpl(-1670059922, false, TokenSpecBlocks.contentNeg1670059922);
    /**
     * Reading any field here starts class initialization, which reads the holder's field, so a
     * holder's own static initializer must not read back from this class while it is still
     * initializing.
     */
    public static final ComposableLambdaImpl lambda354593213 = new ComposableLambdaImpl(354593213, false, TokenSpecBlocks.content354593213);
    public static final ComposableLambdaImpl lambda287065781 = new ComposableLambdaImpl(287065781, false, TokenSpecContents.content287065781);
    public static final ComposableLambdaImpl lambdaNeg225394352 = new ComposableLambdaImpl(-225394352, false, TokenSpecContents.contentNeg225394352);
    public static final ComposableLambdaImpl lambda1826108505 = new ComposableLambdaImpl(1826108505, false, TokenSpecContents.content1826108505);
    public static final ComposableLambdaImpl lambdaNeg1122462000 = new ComposableLambdaImpl(-1122462000, false, TokenSpecContents.contentNeg1122462000);
    public static final ComposableLambdaImpl lambdaNeg1633474159 = new ComposableLambdaImpl(-1633474159, false, TokenSpecContents.contentNeg1633474159);
    public static final ComposableLambdaImpl lambda1639468819 = new ComposableLambdaImpl(1639468819, false, TokenSpecContents.content1639468819);
    /**
     * The holder class changes from field to field, so when moving or replacing a block, check
     * which of the three classes holds it.
     */
    public static final ComposableLambdaImpl lambdaNeg729472002 = new ComposableLambdaImpl(-729472002, false, TokenSpecSlots.contentNeg729472002);
    public static final ComposableLambdaImpl lambdaNeg202077952 = new ComposableLambdaImpl(-202077952, false, TokenSpecSlots.contentNeg202077952);
    public static final ComposableLambdaImpl lambda298277536 = new ComposableLambdaImpl(298277536, false, TokenSpecBlocks.content298277536);
    public static final ComposableLambdaImpl lambda1254972337 = new ComposableLambdaImpl(1254972337, false, TokenSpecBlocks.content1254972337);
    public static final ComposableLambdaImpl lambdaNeg1501181570 = new ComposableLambdaImpl(-1501181570, false, TokenSpecSlots.contentNeg1501181570);
    public static final ComposableLambdaImpl lambda1017710652 = new ComposableLambdaImpl(1017710652, false, TokenSpecSlots.content1017710652);
    public static final ComposableLambdaImpl lambdaNeg714915172 = new ComposableLambdaImpl(-714915172, false, TokenSpecBlocks.contentNeg714915172);
    public static final ComposableLambdaImpl lambda1394952841 = new ComposableLambdaImpl(1394952841, false, TokenSpecBlocks.content1394952841);
    public static final ComposableLambdaImpl lambdaNeg1131248749 = new ComposableLambdaImpl(-1131248749, false, TokenSpecSlots.contentNeg1131248749);
    public static final ComposableLambdaImpl lambdaNeg1333382212 = new ComposableLambdaImpl(-1333382212, false, TokenSpecSlots.contentNeg1333382212);
    public static final ComposableLambdaImpl lambda1193491480 = new ComposableLambdaImpl(1193491480, false, TokenSpecSlots.content1193491480);
    public static final ComposableLambdaImpl lambdaNeg337052032 = new ComposableLambdaImpl(-337052032, false, TokenSpecContents.contentNeg337052032);
    public static final ComposableLambdaImpl lambdaNeg1313895511 = new ComposableLambdaImpl(-1313895511, false, TokenSpecContents.contentNeg1313895511);
    public static final ComposableLambdaImpl lambdaNeg1806617862 = new ComposableLambdaImpl(-1806617862, false, TokenSpecContents.contentNeg1806617862);
    public static final ComposableLambdaImpl lambdaNeg2043235687 = new ComposableLambdaImpl(-2043235687, false, TokenSpecContents.contentNeg2043235687);
    public static final ComposableLambdaImpl lambda209276018 = new ComposableLambdaImpl(209276018, false, TokenSpecBlocks.content209276018);
    public static final ComposableLambdaImpl lambda1307029595 = new ComposableLambdaImpl(1307029595, false, TokenSpecBlocks.content1307029595);
    public static final ComposableLambdaImpl lambdaNeg2006685057 = new ComposableLambdaImpl(-2006685057, false, TokenSpecBlocks.contentNeg2006685057);
}
