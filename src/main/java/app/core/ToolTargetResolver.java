/*
 * Turns a tool call, given as a tool name and a JSON argument string, into a ToolTarget that names
 * what the call acts on. resolveTarget tries three routes in order: an absolute path for file
 * tools and read_image, then a UI target built from label, package and screen keys, then the shell
 * command. From the command it takes a file path if it finds one, or else the executable name.
 * fromFilePath normalizes paths for both the first and the third route, and null means no route
 * produced a target.
 */
package app.core;
import kotlin.text.MatchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.text.Regex;

public final class ToolTargetResolver {
    /**
     * In the command route, matches of A, mapped by SelectorMapper, give the path candidates. B is
     * tested only when candidates exist, and C's first group is the fallback when none exist.
     */
    public static final Regex emptyMatcherA;
    public static final Regex emptyMatcherB;
    public static final Regex emptyMatcherC;

    static {
        emptyMatcherA = new Regex("");
        emptyMatcherB = new Regex("");
        emptyMatcherC = new Regex("");
    }

    public static ToolTarget fromFilePath(String rawPath) {
        // Backslashes become forward slashes so both separator styles normalize alike. The
        // leading-slash flag is kept so an absolute path gets its slash back after joining.
        String replaceChar = StringUtils2.replaceChars(StringUtils.trim(rawPath).toString(), '\\', '/');
        boolean startsWith = StringUtils2.startsWith(replaceChar, "/", false);
        BoundedDeque boundedDeque = new BoundedDeque();
        // Normalize the path: skip empty and "." segments, let ".." drop the previous segment
        Iterator it = StringUtils.split(replaceChar, new char[0], 0, 6).iterator();
        while (it.hasNext()) {
            String segment = (String) it.next();
            // The switch on hashCode is a quick filter that equals then confirms: the empty string
            // hashes to 0, "." to 46, and ".." to 46 * 31 + 46 = 1472.
            int hashCode = segment.hashCode();
            if (hashCode != 0) {
                if (hashCode != 46) {
                    if (hashCode == 1472 && segment.equals("..")) {
                        // A ".." with nothing left to remove is dropped, so a path never climbs
                        // above its start; for example, /a/../../b becomes /b.
                        if (!boundedDeque.isEmpty()) {
                            boundedDeque.removeLast();
                        }
                        continue;
                    }
                } else if (segment.equals(".")) {
                    continue;
                }
            } else if (segment.equals("")) {
                continue;
            }
            boundedDeque.addLast(segment);
        }
        String joined = CollectionUtils.joinToString$default(boundedDeque, "/", null, null, null, 62);
        ArrayList arrayList;
        if (startsWith) {
            // An absolute path that normalizes to nothing, such as /./.., becomes /, while a
            // relative one becomes the empty string.
            joined = joined.length() == 0 ? "/" : "/".concat(joined);
        }
        String path = joined;
        AppUtilsKt2.checkParameterNotNull(path, "path");
        Iterable segments = StringUtils.split(StringUtils.trimChar(path, '/'), new char[0], 0, 6);
        arrayList = new ArrayList();
        Iterator it2 = segments.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (((String) next).length() > 0) {
                arrayList.add(next);
            }
        }
        // The label is file: plus the whole path when it has at most two non-empty segments.
        // Otherwise it is file: plus the segments after the first two, so /home/u/docs/a.txt
        // yields file:docs/a.txt.
        return new ToolTarget("file", path, Strings.concat("file:", arrayList.size() <= 2 ? path : Strings.concat("", CollectionUtils.joinToString$default(CollectionUtils.drop(2, arrayList), "/", null, null, null, 62))));
    }

    public static ToolTarget resolveTarget(String toolName, String argsJson) {
        Object runCatching;
        JSONObject jSONObject;
        String label;
        Object pathArg;
        Iterator it;
        AppUtilsKt2.checkParameterNotNull(toolName, "toolName");
        AppUtilsKt2.checkParameterNotNull(argsJson, "argsJson");
        // Malformed JSON becomes a failure result and then a null object, so every later lookup
        // sees no arguments instead of throwing.
        try {
            runCatching = new JSONObject(argsJson);
        } catch (Throwable th) {
            runCatching = ComposeSupport.toFailure(th);
        }
        jSONObject = (JSONObject) (ResultWrapper.exceptionOrNull(runCatching) == null ? runCatching : null);
        if (jSONObject != null) {
            // optString gives an empty string for a missing key, which then fails the
            // leading-slash test below.
            pathArg = jSONObject.optString("path");
            if (pathArg != null) {
                pathArg = StringUtils.trim((String) pathArg).toString();
            }
        } else {
            pathArg = null;
        }
        String path = pathArg == null ? "" : (String) pathArg;
        // Only absolute paths take the file route, and only for tools whose name passes the file
        // prefix check or equals read_image.
        if (StringUtils2.startsWith(path, "/", false) &&
                (StringUtils.matchesPrefix(toolName, "file", false) || toolName.equals("read_image"))) {
            return fromFilePath(path);
        }
        boolean matchesFirstPrefix = StringUtils.matchesPrefix(toolName, "", false);
        boolean uiTool = true;
        if (!(matchesFirstPrefix || StringUtils.matchesPrefix(toolName, "gui", false) ||
                StringUtils.matchesPrefix(toolName, "", false))) {
            uiTool = false;
        }
        String optString;
        if (uiTool) {
            // First non-blank value among the candidate keys
            it = ListFactory.listOf(new String[]{"target", "node", "text", "label"}).iterator(); label = null;
            // The loop stops at the first key whose trimmed value is not blank. If every key is
            // missing or blank, or there is no JSON, label ends as null.
            do {
                if (!it.hasNext()) break;
                String key = (String) it.next();
                label = null;
                if (jSONObject != null) {
                    optString = jSONObject.optString(key);
                    if (optString != null) {
                        label = StringUtils.trim((String) optString).toString();
                    }
                }
                if (label != null && StringUtils.isBlank(label)) {
                    label = null;
                }
            } while (label == null);
            // Package and screen use the same first-non-blank search, over package then pkg, and
            // activity then screen.
            it = ListFactory.listOf(new String[]{"package", "pkg"}).iterator(); String packageName = null;
            do {
                if (!it.hasNext()) break;
                String key = (String) it.next();
                packageName = null;
                if (jSONObject != null) {
                    optString = jSONObject.optString(key);
                    if (optString != null) {
                        packageName = StringUtils.trim((String) optString).toString();
                    }
                }
                if (packageName != null && StringUtils.isBlank(packageName)) {
                    packageName = null;
                }
            } while (packageName == null);
            if (packageName == null) {
                packageName = null;
            }
            it = ListFactory.listOf(new String[]{"activity", "screen"}).iterator(); String screen = null;
            do {
                if (!it.hasNext()) break;
                String key = (String) it.next();
                screen = null;
                if (jSONObject != null) {
                    optString = jSONObject.optString(key);
                    if (optString != null) {
                        screen = StringUtils.trim((String) optString).toString();
                    }
                }
                if (screen != null && StringUtils.isBlank(screen)) {
                    screen = null;
                }
            } while (screen == null);
            if (screen == null) {
                screen = null;
            }
            // A UI target needs a package or a label; with neither, control falls through to the
            // command route.
            if (packageName != null || label != null) {
                // Missing parts default to unknown, or to screen for the label. All three are
                // lower-cased with Locale.ROOT, so the id does not depend on the device locale.
                String packageOrUnknown = packageName != null ? packageName : "unknown";
                Locale locale = Locale.ROOT;
                String lowerCase = packageOrUnknown.toLowerCase(locale);
                AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                String lowerCase2 = (screen != null ? screen : "unknown").toLowerCase(locale);
                AppUtilsKt2.requireNonNullNamed(lowerCase2, "toLowerCase(...)");
                String lowerCase3 = (label != null ? label : "screen").toLowerCase(locale);
                String replace = Strings.compileRegex(lowerCase3, "toLowerCase(...)", "", "compile(...)", lowerCase3).replaceAll(" ");
                AppUtilsKt2.requireNonNullNamed(replace, "replaceAll(...)");
                // The label text depends on what was found: package # label when a label exists,
                // otherwise package / screen, cut to 120 characters. The id always joins all three
                // parts.
                String joinParts = label != null ? FormatUtils.joinParts("", lowerCase, "#", replace) : FormatUtils.joinParts("", lowerCase, "/", lowerCase2);

                String id = lowerCase + "/" + lowerCase2 + "#" + replace;
                return new ToolTarget("", id, StringUtils.take(120, joinParts));
            }
        }
        String commandArg = null;
        if (jSONObject != null) {
            String optString2 = jSONObject.optString("command");
            if (optString2 != null) {
                commandArg = StringUtils.trim((String) optString2).toString();
            }
        }
        String command = commandArg == null ? "" : (String) commandArg;
        // An absent or empty command skips this route, and the method returns null.
        if (command.length() > 0) {
            SequenceIterable sequence = emptyMatcherA.findAll(command, 0);
            SelectorMapper selectorMapper = new SelectorMapper(2);
            List<String> pathsInCommand = LineSequences.toList(new SequenceIterable(sequence, 4, selectorMapper));

            String filePath;
            // With no candidates, C's first group is used after quotes are trimmed from its ends,
            // but only if it is an absolute path.
            if (pathsInCommand.isEmpty()) {
                MatchResult matchResult = emptyMatcherC.find((CharSequence) command, 0);
                String group;
                if (matchResult != null && (group = (String) CollectionUtils.getOrNull(1, matchResult.getGroupValues())) != null) {
                    filePath = StringUtils.trimChar(group, '"', '\'');
                } else {
                    filePath = null;
                }
                if (filePath == null || !StringUtils2.startsWith(filePath, "/", false)) {
                    filePath = null;
                }
            } else if (emptyMatcherB.matches(command) || pathsInCommand.size() == 1) {
                filePath = (String) CollectionUtils.single((List) pathsInCommand);
            } else {
                filePath = null;
            }
            if (filePath != null) {
                return fromFilePath(filePath);
            }
            // No path found: fall back to the command's executable name
            String token = (String) LineSequences.firstOrNull(StringUtils.splitTokens(command));
            // The first token, or an empty string when the command has none, is trimmed and then
            // cut at its first space-like character.
            if (token == null) {
                token = "";
            }
            String commandName = StringUtils.trim((CharSequence) token).toString();
            int length = commandName.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                char charAt = commandName.charAt(i);
                if (ComposeUtils.isSpaceLike(charAt)) {
                    commandName = commandName.substring(0, i);
                    AppUtilsKt2.requireNonNullNamed(commandName, "substring(...)");
                    break;
                }
                i++;
            }
            // Only the text after the last slash is kept, so /usr/bin/git and git both give git; a
            // blank name yields null.
            String substringAfterLast = StringUtils.substringAfterLast('/', commandName, commandName);
            if (!StringUtils.isBlank(substringAfterLast)) {
                String lowerCase4 = substringAfterLast.toLowerCase(Locale.ROOT);
                AppUtilsKt2.requireNonNullNamed(lowerCase4, "toLowerCase(...)");
                // The id is lower-cased while the label keeps the original case; for example, Git
                // gives the id git and the label cmd:Git.
                return new ToolTarget("cmd", lowerCase4, "cmd:".concat(substringAfterLast), false);
            }
        }
        return null;
    }
}
