package app.core;

/**
 * Each preset is built once when the class initialises and is then shared. Every one has its own
 * integer key. FAST and MOTION take a ComposeSlotLambda member, while the others take a ParamKind.
 */
public abstract class SpringPresets {

    public static final ComposableLambda4 STIFF = new ComposableLambda4(-1491950764, ParamKind.stiff, false);
    public static final ComposableLambda4 MEDIUM = new ComposableLambda4(1271719829, ParamKind.medium, false);
    public static final ComposableLambda4 LOW = new ComposableLambda4(-807440410, ParamKind.low, false);
    public static final ComposableLambda4 GENTLE = new ComposableLambda4(-705850090, ParamKind.gentle, false);
    public static final ComposableLambda4 FAST = new ComposableLambda4(641483405, ComposeSlotLambda.memberGroupDefaultItem, false);
    public static final ComposableLambda4 SOFT = new ComposableLambda4(2065108425, ParamKind.soft, false);
    public static final ComposableLambda4 MOTION = new ComposableLambda4(1159294468, ComposeSlotLambda.memberGroupMineItem, false);
    public static final ComposableLambda4 BRISK = new ComposableLambda4(-831628736, ParamKind.brisk, false);
}
