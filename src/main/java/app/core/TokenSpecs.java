package app.core;

/**
 * Each field pairs an int key with a content value from TokenSpecBlocks, TokenSpecContents or
 * TokenSpecSlots, and the third argument is false throughout. The field name repeats the key, with
 * Neg for a minus sign, so lambdaNeg1670059922 holds -1670059922. All fields are built once, when
 * the class is initialised, and shared by every caller. Reading the content fields here
 * initialises those three classes first, so a read back into TokenSpecs from their initialisers
 * would see null.
 */
public abstract class TokenSpecs {
    public static final pJ lambda2040782095 = new pJ(2040782095, TokenSpecBlocks.content2040782095, false);
    public static final pJ lambdaNeg1670059922 = new pJ(-1670059922, TokenSpecBlocks.contentNeg1670059922, false);
    public static final pJ lambda354593213 = new pJ(354593213, TokenSpecBlocks.content354593213, false);
    public static final pJ lambda287065781 = new pJ(287065781, TokenSpecContents.content287065781, false);
    public static final pJ lambdaNeg225394352 = new pJ(-225394352, TokenSpecContents.contentNeg225394352, false);
    public static final pJ lambda1826108505 = new pJ(1826108505, TokenSpecContents.content1826108505, false);
    public static final pJ lambdaNeg1122462000 = new pJ(-1122462000, TokenSpecContents.contentNeg1122462000, false);
    public static final pJ lambdaNeg1633474159 = new pJ(-1633474159, TokenSpecContents.contentNeg1633474159, false);
    public static final pJ lambda1639468819 = new pJ(1639468819, TokenSpecContents.content1639468819, false);
    public static final pJ lambdaNeg729472002 = new pJ(-729472002, TokenSpecSlots.contentNeg729472002, false);
    public static final pJ lambdaNeg202077952 = new pJ(-202077952, TokenSpecSlots.contentNeg202077952, false);
    public static final pJ lambda298277536 = new pJ(298277536, TokenSpecBlocks.content298277536, false);
    public static final pJ lambda1254972337 = new pJ(1254972337, TokenSpecBlocks.content1254972337, false);
    public static final pJ lambdaNeg1501181570 = new pJ(-1501181570, TokenSpecSlots.contentNeg1501181570, false);
    public static final pJ lambda1017710652 = new pJ(1017710652, TokenSpecSlots.content1017710652, false);
    public static final pJ lambdaNeg714915172 = new pJ(-714915172, TokenSpecBlocks.contentNeg714915172, false);
    public static final pJ lambda1394952841 = new pJ(1394952841, TokenSpecBlocks.content1394952841, false);
    public static final pJ lambdaNeg1131248749 = new pJ(-1131248749, TokenSpecSlots.contentNeg1131248749, false);
    public static final pJ lambdaNeg1333382212 = new pJ(-1333382212, TokenSpecSlots.contentNeg1333382212, false);
    public static final pJ lambda1193491480 = new pJ(1193491480, TokenSpecSlots.content1193491480, false);
    public static final pJ lambdaNeg337052032 = new pJ(-337052032, TokenSpecContents.contentNeg337052032, false);
    public static final pJ lambdaNeg1313895511 = new pJ(-1313895511, TokenSpecContents.contentNeg1313895511, false);
    public static final pJ lambdaNeg1806617862 = new pJ(-1806617862, TokenSpecContents.contentNeg1806617862, false);
    public static final pJ lambdaNeg2043235687 = new pJ(-2043235687, TokenSpecContents.contentNeg2043235687, false);
    public static final pJ lambda209276018 = new pJ(209276018, TokenSpecBlocks.content209276018, false);
    public static final pJ lambda1307029595 = new pJ(1307029595, TokenSpecBlocks.content1307029595, false);
    public static final pJ lambdaNeg2006685057 = new pJ(-2006685057, TokenSpecBlocks.contentNeg2006685057, false);
}
