/*
 * Maps one input to one output by a selector fixed at construction, so one class serves many small
 * conversions over bots, tasks, regex matches, strings, bytes and files. invoke casts the argument
 * to the type its case expects, and most cases check it is non-null first. A selector with no case
 * throws IllegalArgumentException.
 */
package app.core;

import androidx.compose.ui.text.TextRange;

import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamTaskEntity;

import java.io.File;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.MatchResult;

public final class SelectorMapper implements UnaryFunction {
    /**
     * The case is chosen by this value on every call; an argument of the wrong type for that case
     * fails with ClassCastException.
     */
    public final int selector;

    public SelectorMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object it) {
        switch (selector) {
            case 0:
                TeamBotEntity bot = (TeamBotEntity) it;
                AppUtilsKt2.checkParameterNotNull(bot, "it");
                // Formats a bot as its name followed by its handle; for example, name "Builder"
                // and handle "builder" give "Builder (@builder)".
                return bot.getName() + " (@" + bot.getHandle() + ")";
            case 2:
                MatchResult regexMatch = (MatchResult) it;
                AppUtilsKt2.checkParameterNotNull(regexMatch, "it");
                return regexMatch.getValue();
            case 6:
                TeamTaskEntity task = (TeamTaskEntity) it;
                AppUtilsKt2.checkParameterNotNull(task, "it");
                return task.getId();
            case 7:
                String str = (String) it;
                AppUtilsKt2.checkParameterNotNull(str, "it");
                // Strips the "file:" and "ui:" tags and turns "cmd:" into "cmd "; for example,
                // "cmd:ls" becomes "cmd ls" and "file:a.txt" becomes "a.txt".
                return StringUtils2.replace(StringUtils2.replace(StringUtils2.replace(str, "file:", ""), "ui:", ""), "cmd:", "cmd ");
            case 8:
                TeamTaskEntity task2 = (TeamTaskEntity) it;
                AppUtilsKt2.checkParameterNotNull(task2, "it");
                // Returns the task itself, cast but unchanged.
                return task2;
            case 9:
                String x = (String) it;
                AppUtilsKt2.checkParameterNotNull(x, "it");
                return "#".concat(x);
            case 10:
                String x2 = (String) it;
                AppUtilsKt2.checkParameterNotNull(x2, "it");
                return "#".concat(x2);
            case 11:
                String x3 = (String) it;
                AppUtilsKt2.checkParameterNotNull(x3, "it");
                return "#".concat(x3);
            case 13:
                String str2 = (String) it;
                AppUtilsKt2.checkParameterNotNull(str2, "it");
                // True only for "invoke" in any letter case.
                return Boolean.valueOf(str2.equalsIgnoreCase("invoke"));
            case 14:
                String str3 = (String) it;
                AppUtilsKt2.checkParameterNotNull(str3, "it");
                return StringUtils.trim(str3).toString();
            case 15:
                String str4 = (String) it;
                AppUtilsKt2.checkParameterNotNull(str4, "it");
                return Boolean.valueOf(!StringUtils.isBlank(str4));
            case 16:
                String str5 = (String) it;
                AppUtilsKt2.checkParameterNotNull(str5, "it");
                // Prefixes the text with a fixed tool-call label.
                return "🛠 已调用 ".concat(str5);
            case 17:
                Object[] objArr = new Object[1];
                objArr[0] = (Byte) it;
                // Formats the byte as two lowercase unsigned hex digits, so 10 gives "0a" and -1
                // gives "ff"; case 21 does the same.
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            case 18:
                File file = (File) it;
                AppUtilsKt2.checkParameterNotNull(file, "it");
                // Cases 18, 20 and 22 report true only for regular files, so directories and
                // missing paths give false.
                return Boolean.valueOf(file.isFile());
            case 20:
                File file2 = (File) it;
                AppUtilsKt2.checkParameterNotNull(file2, "it");
                return Boolean.valueOf(file2.isFile());
            case 21:
                Object[] objArr2 = new Object[1];
                objArr2[0] = (Byte) it;
                return String.format("%02x", Arrays.copyOf(objArr2, 1));
            case 22:
                File file3 = (File) it;
                AppUtilsKt2.checkParameterNotNull(file3, "it");
                return Boolean.valueOf(file3.isFile());
            case 23:
                // Cases 23 and 24 both prefix the team directory path, but case 23 runs no null
                // check first.
                return Strings.concat("/var/aether/team/", (String) it);
            case 24:
                String str9 = (String) it;
                AppUtilsKt2.checkParameterNotNull(str9, "it");
                return "/var/aether/team/".concat(str9);
            case 25:
                MatchResult match2 = (MatchResult) it;
                AppUtilsKt2.checkParameterNotNull(match2, "it");
                return match2.getValue();
            // Kinds 1, 3, 4, 5, 12, 19, 26, 27, 28 and the default (the cursor steps) wait in
            // SelectorMapperOther.java until the classes they read are in the build.
            default:
                throw new IllegalArgumentException("SelectorMapper selector " + selector);
        }
    }
}
