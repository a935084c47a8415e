/*
 * Provides one UnaryFunction class whose kind, fixed at construction, picks one of many small
 * callbacks. These cover text conversion, constant results, JSON builder setup, copying log lines
 * to a file, navigation argument setup, and navigation enter and exit transitions. Each call casts
 * its argument to the type that kind expects, so a value of another type throws
 * ClassCastException. Kinds not listed in the switch, including 0 and 11, fall to the default,
 * which expects an AnimatedContentTransitionScope and returns ExitTransitions.NONE.
 */
package app.core;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.priviren.app.accessibility.AetherAccessibilityService;
import com.priviren.app.data.db.AppDatabase;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import kotlinx.serialization.json.JsonBuilder;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;

public final class FunctionDispatch implements UnaryFunction {
    public final int kind;

    public FunctionDispatch(int i) {
        this.kind = i;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 11 wait in FunctionDispatchOther (their types are not known yet).
            case 1:
                CharSequence charSequence = (CharSequence) obj;
                AetherAccessibilityService service = AetherAccessibilityService.instance;
                // A null sequence yields the empty string instead of null.
                if (charSequence != null) {
                    String text = charSequence.toString();
                    if (text != null) {
                        return text;
                    }
                }
                return "";
            case 2:
                String str = (String) obj;
                AppUtilsKt2.checkParameterNotNull(str, "");
                // Returns a new latch with count 1 on every call; the string is only null-checked.
                return new CountDownLatch(1);
            case 3:
                Integer num = (Integer) obj;
                num.intValue();
                // Returns the same Integer; unboxing it first makes a null argument throw.
                return num;
            case 4:
                ((Integer) obj).getClass();
                // The integer is only checked for null; the result is always 16384, whatever was
                // passed.
                return 16384;
            case 5:
                AppUtilsKt2.checkParameterNotNull((String) obj, "");
                return Unit.INSTANCE;
            case 6:
                ((Float) obj).getClass();
                return Float.valueOf(0.0f);
            case 7:
                // Halves the incoming float, e.g. 30.0 becomes 15.0.
                return (Float) obj / 2.0f;
            case 8:
                PointerInputChange change = (PointerInputChange) obj;
                // Accepts every pointer change.
                return Boolean.TRUE;
            case 9:
                ((Integer) obj).getClass();
                return Float.valueOf(Float.NaN);
            case 10:
                return Boolean.TRUE;
            case 12:
                JsonBuilder builder = (JsonBuilder) obj;
                AppUtilsKt2.checkParameterNotNull(builder, "");
                // Decoding tolerates keys the model classes lack, and encoding writes properties
                // even when they hold their default values.
                builder.setIgnoreUnknownKeys(true);
                builder.setEncodeDefaults(true);
                return Unit.INSTANCE;
            case 13:
                Byte byteObj = (Byte) obj;
                Object[] formatArgs = new Object[]{byteObj};
                byteObj.byteValue();
                return String.format("", Arrays.copyOf(formatArgs, 1));
            case 14:
                String identifier = (String) obj;
                AppDatabase.SchemaConfig schemaConfig = AppDatabase.SCHEMA_CONFIG;
                AppUtilsKt2.checkParameterNotNull(identifier, "");
                // Wraps the identifier in single quotes, e.g. items becomes 'items'.
                return "'" + identifier + "'";
            case 15:
                String line = (String) obj;
                AppUtilsKt2.checkParameterNotNull(line, "line");
                Logger3 logger3 = Logger3.INSTANCE;
                // Nothing is written while Logger3 logging is off.
                if (Logger3.enabled) {
                    int slashIndex = StringUtils.indexOfChar(line, '/', 0, false, 6);
                    // The tag sits between the first '/' and a '(' searched for from the slash
                    // onward, e.g. "D/ Net ( 512): ok" yields "Net" after trimming; -1 marks a
                    // missing slash.
                    int parenIndex = slashIndex >= 0 ? StringUtils.indexOfChar(line, '(', slashIndex, false, 4) : -1;
                    // Lines without that shape skip the tag filter and are still written.
                    if (slashIndex >= 0 && parenIndex > slashIndex) {
                        String tagPart = line.substring(slashIndex + 1, parenIndex);
                        AppUtilsKt2.checkNotNullExpressionValue(tagPart, "substring(...)");
                        String tag = StringUtils.trim(tagPart).toString();
                        // Lines from the app's own loggers are not copied again
                        if (StringUtils2.startsWith(tag, "Aether.", false) || tag.equals("AppLogger")) {
                            return Unit.INSTANCE;
                        }
                    }
                    // Any exception while formatting the time, opening the writer or writing is
                    // swallowed, so a logging failure never reaches the caller.
                    try {
                        Date date = new Date();
                        String stamp = Logger3.formatter.format(date);
                        AppUtilsKt2.checkNotNullValue(stamp);
                        // The formatted current time is handed to openWriter; each kept line is
                        // written with a [LOGCAT] prefix and flushed at once.
                        PrintWriter writer = logger3.openWriter(stamp);
                        writer.println("[LOGCAT] ".concat(line));
                        writer.flush();
                    } catch (Exception unused) {
                    }
                }
                return Unit.INSTANCE;
            case 16:
                AnimatedContentTransitionScope enterScope = (AnimatedContentTransitionScope) obj;
                AppUtilsKt2.checkParameterNotNull(enterScope, "$this$NavHost");
                // NavHost enter transition: a slide-in combined with a fade-in, both built from
                // identical spec arguments.
                return NavGraphScope.slideIn(enterScope, 4, ActionParser.spec(300, 0, ColorDefaults.primary, 2)).plus(FadeSpecs.fadeIn(ActionParser.spec(300, 0, ColorDefaults.primary, 2), 0.0f, 2));
            case 17: {
                NavArgumentBuilder argBuilder = (NavArgumentBuilder) obj;
                AppUtilsKt2.checkParameterNotNull(argBuilder, "$this$navArgument");
                NavType intType = NavType.StringType;
                // The argument is a nullable string whose default is null.
                argBuilder.setType(intType);
                argBuilder.setNullable(true);
                argBuilder.setDefaultValue(null);
                return Unit.INSTANCE;
            }
            case 18: {
                NavArgumentBuilder argBuilder = (NavArgumentBuilder) obj;
                AppUtilsKt2.checkParameterNotNull(argBuilder, "$this$navArgument");
                // Unlike kinds 17 and 19, this string argument gets neither nullability nor a
                // default.
                NavType intType = NavType.StringType;
                argBuilder.setType(intType);
                return Unit.INSTANCE;
            }
            case 19: {
                NavArgumentBuilder argBuilder = (NavArgumentBuilder) obj;
                AppUtilsKt2.checkParameterNotNull(argBuilder, "$this$navArgument");
                NavType intType = NavType.StringType;
                argBuilder.setType(intType);
                argBuilder.setNullable(true);
                argBuilder.setDefaultValue(null);
                return Unit.INSTANCE;
            }
            case 20:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$composable");
                // Kinds 20 to 26, 28 and the default switch off the composable's own transition,
                // returning the NONE enter or exit value that their slot needs.
                return EnterTransitions.NONE;
            case 21:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$composable");
                return ExitTransitions.NONE;
            case 22:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$composable");
                return EnterTransitions.NONE;
            case 23:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$composable");
                return ExitTransitions.NONE;
            case 24:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$composable");
                return EnterTransitions.NONE;
            case 25:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$composable");
                return EnterTransitions.NONE;
            case 26:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$composable");
                return ExitTransitions.NONE;
            case 27:
                AnimatedContentTransitionScope exitScope = (AnimatedContentTransitionScope) obj;
                AppUtilsKt2.checkParameterNotNull(exitScope, "$this$NavHost");
                // NavHost exit transition: a slide-out plus a fade-out, both with spec(200, 0,
                // ColorDefaults.secondary, 2).
                return NavGraphScope.slideOut(exitScope, 4, ActionParser.spec(200, 0, ColorDefaults.secondary, 2)).plus(FadeSpecs.fadeOut(ActionParser.spec(200, 0, ColorDefaults.secondary, 2), 2));
            case 28:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$composable");
                return EnterTransitions.NONE;
            default:
                AppUtilsKt2.checkParameterNotNull((AnimatedContentTransitionScope) obj, "$this$composable");
                return ExitTransitions.NONE;
        }
    }
}
