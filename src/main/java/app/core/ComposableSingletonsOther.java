// ComposableSingletons.lambda11 and lambda12 (app/core/ComposableSingletons.java), moved here unchanged: their
// contents SheetLambdas.SHEET_ITEM and SHEET_ACTION are in no file, and no file reads the two fields. They move back
// into ComposableSingletons once SheetLambdas exists.
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsOther {
    public static final ComposableLambdaImpl lambda11 = new ComposableLambdaImpl(1787069907, false, SheetLambdas.SHEET_ITEM);
    public static final ComposableLambdaImpl lambda12 = new ComposableLambdaImpl(1494684082, false, SheetLambdas.SHEET_ACTION);
}
