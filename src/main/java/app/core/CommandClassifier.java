/*
 * Decides how risky a tool call is and returns a ClassifiedAction with an ActionKind (read-only,
 * recoverable or irreversible), a redacted and truncated target, an argument hash and a request
 * key. classify is the entry point. It parses the JSON arguments and hashes them, then dispatches
 * on the lower-cased tool name. The dispatch goes to the fixed tool sets, a layered shell-command
 * analysis, a browser action table, or an irreversible default. Shell analysis uses splitCommands
 * and stripWrappers, then checks for help-only chains, android binaries via
 * classifyAndroidCommand, the irreversiblePatterns regexes, chmod-family targets and output
 * redirects. Redirect and cd targets are resolved by extractCdTarget and judged by isAllowedPath
 * on top of normalizePath. All lookup tables are static final and filled once in the static
 * initializer, and the shown methods only read them.
 */
package app.core;
import kotlin.text.MatchResult;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.ArrayDeque;
import kotlin.Pair;
import kotlin.text.Regex;

/**
 * Heuristic security classifier for tool calls.
 *
 * Each call is sorted into read-only, recoverable or irreversible. Covers
 * {@code shell_execute}, {@code browser_use}, the android CLI binaries and the
 * known tool names.
 *
 * Fail-safe: any tool name or command the classifier does not explicitly
 * recognise is treated as irreversible.
 */
public abstract class CommandClassifier {

    /** Hard boundary prefix for all file operation tools. */
    private static final String WORKSPACE_ROOT = "/var/aether/workspace";
    /**
     * Second of the three roots isAllowedPath accepts. A normalized path passes when it equals the
     * root or starts with the root plus a slash, so /var/aether/teamX does not pass.
     */
    private static final String TEAM_ROOT = "/var/aether/team";
    /**
     * Same rule for /tmp: /tmp/a passes, /tmpfile does not.
     */
    private static final String TMP_ROOT = "/tmp";

    /**
     * Tool names that classify marks READ_ONLY without inspecting arguments beyond resolveTarget.
     * They are matched against the trimmed, lower-cased name.
     */
    public static final Set readOnlyTools = SetFactory.setOf(new String[]{"file_read", "read_image", "file_stat", "web_search",
            "http_request", "memory_get", "question", "task_plan", "team_list_bots", "project_list_members",
            "team_task_list", "team_task_status", "team_activity_query"});
    /**
     * Checked only after readOnlyTools misses, so a name present in both sets would be read-only.
     * A match here gives RECOVERABLE.
     */
    public static final Set recoverableTools = SetFactory.setOf(new String[]{"file_write", "file_edit", "memory_write", "tool_forge",
            "team_create_bot", "team_archive_bot", "project_add_member", "project_create_member",
            "project_remove_member", "team_dispatch", "team_task_cancel", "team_decision", "bot_memory_write",
            "team_brief_write"});
    /**
     * Command names allowed in a read-only or help-only shell chain. Each segment's first word is
     * compared after substringAfterLastSeparator with '/', so /bin/ls is looked up as ls. find,
     * sort and tree also need runsOrWritesFiles to return false.
     */
    public static final Set safeShellCommands = SetFactory.setOf(new String[]{"ls", "ll", "la", "cat", "head", "tail", "less", "more", "find",
            "grep", "egrep", "fgrep", "rg", "wc", "stat", "file", "du", "df", "ps", "top", "date", "uname", "id",
            "whoami", "pwd", "echo", "printf", "which", "type", "command", "env", "printenv", "getprop", "uptime",
            "free", "nproc", "true", "false", "test", "sleep", "basename", "dirname", "realpath", "readlink", "md5sum",
            "sha256sum", "sha1sum", "cmp", "diff", "tree", "jq", "sort", "uniq", "cut", "tr", "dumpsys", "getevent",
            "logcat"});
    /**
     * A match anywhere in a shell command makes it IRREVERSIBLE. The list is also used by
     * classifyAndroidCommand for the generic CLI binaries and by matchesIrreversible.
     */
    public static final List irreversiblePatterns;
    /**
     * Redirect targets that never count as file writes, so 2>&1 or >/dev/null leave the result
     * unchanged.
     */
    public static final Set harmlessTargets;
    /**
     * Group 2 holds the redirect target word. For example, in "ls >> log.txt" the space before >>
     * satisfies the first group and group 2 is log.txt.
     */
    public static final Regex redirectPattern;
    /**
     * Group 1 is the cd argument: a double-quoted string, a single-quoted string or a bare word.
     * cd must start the text or follow whitespace, ;, &, | or (.
     */
    public static final Regex cdPattern;
    /**
     * A segment consisting only of one of these, or of two words with one of these, counts as a
     * help request.
     */
    public static final Set helpFlags;
    /**
     * Maps android binary names to CliVerbs. It is held as Object and cast to Map in
     * classifyAndroidCommand.
     */
    public static final Object androidToolPolicies;
    /**
     * Binaries judged by irreversiblePatterns on the full command instead of by a verb table.
     */
    public static final Set cliToolNames;
    /**
     * Matched as substrings of the lower-cased android-open arguments, so any argument text
     * containing action.delete is irreversible.
     */
    public static final List destructiveActions;
    /**
     * Browser actions that give READ_ONLY. Anything outside this set and
     * browserRecoverableActions, other than execute_js, gives IRREVERSIBLE.
     */
    public static final Set browserReadOnlyActions;
    public static final Set browserRecoverableActions;
    public static final Set titleKeys;

    static {
        // Most patterns need the command word to come after the start, whitespace, ;, &, |, (, ),
        // / or a backtick, and to be followed by whitespace or the end. So /bin/rm x and $(rm x)
        // match, while farm or rmx do not. The pm, am, settings, appops, content, git, find and
        // crontab patterns use \b word boundaries instead.
        Regex[] patterns = new Regex[]{
            new Regex("(^|[\\s;&|()/`])rm(\\s|$)"),
            new Regex("(^|[\\s;&|()/`])rmdir(\\s|$)"),
            new Regex("(^|[\\s;&|()/`])mv(\\s|$)"),
            new Regex("(^|[\\s;&|()/`])shred(\\s|$)"),
            new Regex("(^|[\\s;&|()/`])truncate(\\s|$)"),
            new Regex("(^|[\\s;&|()/`])dd(\\s|$)"),
            new Regex("(^|[\\s;&|()/`])mkfs(\\.[a-z0-9_]+)?(\\s|$)"),
            new Regex("(^|[\\s;&|()/`])wipe(\\s|$)"),
            new Regex("\\bpm\\s+install\\b"),
            new Regex("\\bpm\\s+(clear|uninstall|disable-user|disable)\\b"),
            new Regex("\\bam\\s+(force-stop|kill|clear)\\b"),
            new Regex("\\buninstall\\b"),
            new Regex("\\bsettings\\s+(put|delete|reset)\\b"),
            new Regex("\\bappops\\s+set\\b"),
            new Regex("\\bcontent\\s+(delete|update|insert)\\b"),
            new Regex("(^|[\\s;&|()/`])(kill|killall|pkill)(\\s|$)"),
            new Regex("(^|[\\s;&|()/`])(reboot|poweroff|halt|wipe)(\\s|$)"),
            new Regex("\\bgit\\s+(reset\\s+--hard|clean\\s+-[a-z]*f|checkout\\s+--\\s+\\.)"),
            new Regex("\\bfind\\b[^|;&\\n]*\\s-delete\\b"),
            new Regex("\\bfind\\b[^|;&\\n]*\\s-exec\\s+rm\\b"),
            new Regex("\\bcrontab\\s+-r\\b")
        };
        irreversiblePatterns = ListFactory.listFromArray(patterns);
        harmlessTargets = SetFactory.setOf(new String[]{"/dev/null", "/dev/stderr", "/dev/stdout", "/dev/zero", "&1", "&2"});
        redirectPattern = new Regex("(^|[^>])>{1,2}\\s*(\\S+)");
        cdPattern = new Regex("(?:^|[\\s;&|(])cd\\s+(\"[^\"]+\"|'[^']+'|\\S+)");
        helpFlags = SetFactory.setOf(new String[]{"--help", "-h", "help"});
        // Each binary name maps to its verb sets. A binary missing from this map, or a verb found
        // in none of its sets, ends IRREVERSIBLE in classifyAndroidCommand.
        Pair[] toolPolicies = new Pair[]{
            new Pair("android-contacts", new CliVerbs(SetFactory.setOf(new String[]{"list", "search", "get"}), null, SetFactory.setOf(new String[]{"delete", "update", "edit", "remove"}), 2)),
            new Pair("android-calendar", new CliVerbs(SetFactory.setOf(new String[]{"list", "calendars", "freebusy"}), SetFactory.setOf(new String[]{"create", "add"}), SetFactory.setOf(new String[]{"delete", "remove", "update", "edit"}))),
            new Pair("android-alarm", new CliVerbs(AppUtils3.singletonSet("list"), SetFactory.setOf(new String[]{"set", "schedule", "timer", "open", "cancel"}), null, 4)),
            new Pair("android-clipboard", new CliVerbs(SetFactory.setOf(new String[]{"get", "status"}), SetFactory.setOf(new String[]{"set", "copy", "paste", "clear"}), null, 4)),
            new Pair("android-notification", new CliVerbs(SetFactory.setOf(new String[]{"list", "pending", "settings"}), SetFactory.setOf(new String[]{"send", "schedule"}), SetFactory.setOf(new String[]{"cancel", "clear"}))),
            new Pair("android-photos", new CliVerbs(SetFactory.setOf(new String[]{"list", "get", "albums", "album", "stats", "near", "export"}), SetFactory.setOf(new String[]{"import", "save", "create-album", "favorite"}), SetFactory.setOf(new String[]{"delete", "remove"}))),
            new Pair("android-device", new CliVerbs(SetFactory.setOf(new String[]{"all", "battery", "info", "storage"}), null, null, 6)),
            new Pair("android-player", new CliVerbs(SetFactory.setOf(new String[]{"list", "status"}), SetFactory.setOf(new String[]{"play", "pause", "resume", "seek", "stop"}), null, 4)),
            new Pair("android-speak", new CliVerbs(null, SetFactory.setOf(new String[]{"say", "speak"}), null, 5)),
            new Pair("android-weather", new CliVerbs(SetFactory.setOf(new String[]{"get", "now", "forecast"}), null, null, 6)),
            new Pair("android-location", new CliVerbs(SetFactory.setOf(new String[]{"get", "status"}), null, null, 6)),
            new Pair("android-sessions", new CliVerbs(SetFactory.setOf(new String[]{"list", "get"}), AppUtils3.singletonSet("create"), SetFactory.setOf(new String[]{"delete", "rename"}))),
            new Pair("android-scheduled", new CliVerbs(SetFactory.setOf(new String[]{"list", "get"}), AppUtils3.singletonSet("create"), SetFactory.setOf(new String[]{"delete", "cancel"})))
        };
        androidToolPolicies = MapFactory.mapOf(toolPolicies);
        cliToolNames = SetFactory.setOf(new String[]{"android-shizuku-cli", "android-a11y-cli"});
        destructiveActions = ListFactory.listFromArray(new String[]{"action.delete", "action.uninstall", "action.factory_reset", "action.master_clear"});
        browserReadOnlyActions = SetFactory.setOf(new String[]{"navigate", "screenshot", "get_text", "get_readable", "get_page_info", "get_backbone", "find_elements", "hover", "scroll", "scroll_and_collect", "wait_for_dom_stable", "list_tabs", "get_cookies"});
        browserRecoverableActions = SetFactory.setOf(new String[]{"new_tab", "close_tab", "set_user_agent", "set_viewport", "type"});
        titleKeys = AppUtils3.singletonSet("tool_title");
    }

    /**
     * Builds a brace-wrapped, comma-joined string from the keys of obj that pass the MultiLambda
     * filter, each rendered by LambdaDispatcher together with obj. classify hashes this string
     * into argsHash.
     */
    public static String joinKeys(JSONObject obj) {
        Iterator keys = obj.keys();
        NullChecks.checkNotNullExpressionValue(keys, "keys(...)");
        return CollectionOps.joinToString(
                CollectionOps.collectToList(
                        LineSequences.sequenceToList(
                                LineSequences.filter(
                                        LineSequences.iteratorToSequence(keys),
                                        new MultiLambda(10)))),
                ",", "{", "}", new LambdaDispatcher(18, obj), 24);
    }

    /**
     * Renders a JSON value as text. null and JSONObject.NULL become null, objects go through
     * joinKeys, and arrays are joined over indices 0 until length inside brackets. Numbers and
     * booleans use toString, and any other value is quoted without escaping.
     */
    public static String toJsonLiteral(Object value) {
        if (value == null) return "null";
        if (value instanceof JSONObject) return joinKeys((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            return CollectionOps.joinToString(AetherUiKt.rangeUntil(0, array.length()), ",", "[", "]", new JsonArrayOptMapper(0, value), 24);
        }
        if (value instanceof String) {
            // Backslashes are doubled before quotes are escaped, because the reverse order would
            // double the backslash just placed before each quote. Example: a"b\ becomes "a\"b\\".
            String escaped = StringUtils2.replaceLiteral(StringUtils2.replaceLiteral((String) value, "\\", "\\\\"), "\"", "\\\"");
            return StringBuilders.concatAll("\"", escaped, "\"");
        }
        if (value instanceof Number || value instanceof Boolean) return value.toString();
        // Tested after the instanceof checks because JSONObject.NULL matches none of them.
        if (value.equals(JSONObject.NULL)) return "null";
        return "\"" + value + "\"";
    }

    /** Resolves "." and ".." segments of an absolute path; returns null for relative paths or escapes above root. */
    public static String normalizePath(String path) {
        // Empty and relative paths give null, which isAllowedPath treats as not allowed.
        if (path.length() == 0) return null;
        if (!StringUtils2.startsWith(path, "/", false))
            return null;

        // Stack of kept segments, where ".." pops one. Example: /var/aether/workspace/../team/x
        // keeps var, aether, team, x and yields /var/aether/team/x. /.. has nothing to pop and
        // returns null.
        ArrayDeque stack = new ArrayDeque();
        for (String segment : (List<String>) StringUtils.splitOn(path, new char[]{'/'}, 0, 6)) {
            // Hashing then checking equals picks out empty segments (from the leading slash or
            // //), "." and "..". Any other segment, including one whose hash happens to collide,
            // falls through to addLast.
            switch (segment.hashCode()) {
                case 0:
                    if (segment.equals("")) continue;
                    break;
                case 46:
                    if (segment.equals(".")) continue;
                    break;
                case 1472:
                    if (segment.equals("..")) {
                        if (stack.isEmpty()) {
                            return null;
                        }
                        stack.removeLast();
                        continue;
                    }
                    break;
            }
            stack.addLast(segment);
        }
        return Strings.concatPair("/", CollectionOps.joinToString(stack, "/", null, null, null, 62));
    }

    /** Returns the directory of the last "cd" in the command, with a trailing slash, if it is an allowed path. */
    public static String extractCdTarget(String command) {
        // Walks all cd matches and keeps only the last, so in "cd /tmp && cd /var/aether/team" the
        // team directory wins.
        Iterator matches = cdPattern.findAll(command, 0).iterator();
        Object last;
        if (!matches.hasNext()) {
            last = null;
        } else {
            last = matches.next();
            while (matches.hasNext()) {
                last = matches.next();
            }
        }
        MatchResult match = (MatchResult) last;
        String str = null;
        if (match != null) {
            String raw = (String) match.getGroupValues().get(1);
            String target = raw != null ? StringUtils.trimQuotes(raw, '\"', '\'') : null;
            if (target == null) return null;
            // A cd into a path outside the allowed roots yields null. Relative redirect targets
            // after it then stay relative and fail isAllowedPath on their own.
            if (!isAllowedPath(target)) return null;
            // The trailing slash lets callers concatenate a relative name directly: cd /tmp gives
            // /tmp/, and out.txt becomes /tmp/out.txt.
            if (!StringUtils2.endsWith(target, "/", false)) {
                target = target.concat("/");
            }
            str = target;
        }
        return str;
    }

    /**
     * Accepts a path only if normalizePath returns it and it equals WORKSPACE_ROOT, TEAM_ROOT or
     * TMP_ROOT or lies below one of them. Relative paths and .. escapes above / are rejected
     * because normalization returns null. Example: /tmp/../etc/passwd normalizes to /etc/passwd
     * and fails.
     */
    public static boolean isAllowedPath(String path) {
        String workspacePath = normalizePath(path);
        if (workspacePath != null && (workspacePath.equals(WORKSPACE_ROOT)
                || StringUtils2.startsWith(workspacePath, WORKSPACE_ROOT + '/', false)))
            return true;
        String teamPath = normalizePath(path);
        if (teamPath != null && (teamPath.equals(TEAM_ROOT)
                || StringUtils2.startsWith(teamPath, TEAM_ROOT + '/', false)))
            return true;
        String tmpPath = normalizePath(path);
        return tmpPath != null && (tmpPath.equals(TMP_ROOT)
                || StringUtils2.startsWith(tmpPath, TMP_ROOT + '/', false));
    }

    /** Returns the first redirect target that is neither harmless nor inside an allowed path. */
    public static String findUnsafeRedirect(String command) {
        String str;
        String activeCdTarget;
        Iterator it = redirectPattern.findAll(command, 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                str = null;
                break;
            }
            MatchResult redirectMatch = (MatchResult) it.next();
            // Each redirect is resolved against the last cd that appears before it, by passing
            // extractCdTarget only the text up to the match start. In "cd /tmp && echo hi >
            // out.txt" the target becomes /tmp/out.txt and is allowed. Plain "echo hi > out.txt"
            // returns out.txt, since a relative path never passes isAllowedPath.
            activeCdTarget = extractCdTarget(command.substring(0, redirectMatch.getRange().getFirst()));
            String raw = StringUtils.trimQuotes((String) redirectMatch.getGroupValues().get(2), '\"', '\'');
            String resolved = raw;
            if (activeCdTarget != null) {
                if (!StringUtils2.startsWith(resolved, "/", false)) {
                    resolved = activeCdTarget.concat(resolved);
                }
            }
            // Harmless targets are skipped before the path check, since /dev/null and &1 lie
            // outside every root. Returns null when every redirect is harmless or allowed.
            if (!harmlessTargets.contains(resolved)) {
                if (!isAllowedPath(resolved)) {
                    str = resolved;
                    break;
                }
            }
        }
        return str;
    }

    public static ClassifiedAction classify(String toolName, String argsJson) {
        // Anything thrown inside is rethrown through sneakyThrow. This lets checked exceptions,
        // such as the one MessageDigest.getInstance declares, pass up without a throws clause.
        try {
            NullChecks.checkParameterNotNull(toolName, "toolName");
            NullChecks.checkParameterNotNull(argsJson, "argsJson");

            Object objFailure;
            // A parse failure is captured as a FailureResult instead of propagating, so bad JSON
            // never stops classification.
            try {
                objFailure = new JSONObject(argsJson);
            } catch (Throwable t) {
                objFailure = Results.createFailure(t);
            }
            // malformed arguments are treated as an empty object
            JSONObject args = (JSONObject) (objFailure instanceof FailureResult ? null : objFailure);
            if (args == null) {
                args = new JSONObject();
            }
            // Trimming and lower-casing with Locale.ROOT means " Shell_Execute " is matched as
            // shell_execute. This canonical name also goes into the result and the request key.
            String str = StringUtils.trimText(toolName).toString();
            Locale locale = Locale.ROOT;
            String canonical = str.toLowerCase(locale);
            NullChecks.checkNotNullExpressionValue(canonical, "toLowerCase(...)");
            String sortedKeys = joinKeys(args);

            Charset utf8 = DefaultCharsets.UTF_8;
            byte[] bytes = sortedKeys.getBytes(utf8);
            NullChecks.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // SHA-256 over the UTF-8 bytes of the joinKeys rendering. The hex form becomes
            // argsHash, and the requestKey is the canonical name, a pipe, then argsHash.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            NullChecks.checkNotNullExpressionValue(digest, "digest(...)");
            String argsHash = ArrayUtils.bytesToHex(digest, new MultiLambda(9));
            Pair authCallbackResult;
            // Order of tests: read-only set, recoverable set, shell_execute, browser_use, then
            // everything else, which is IRREVERSIBLE.
            if (readOnlyTools.contains(canonical)) {
                authCallbackResult = new Pair(ActionKind.READ_ONLY, resolveTarget(canonical, args));
            } else if (recoverableTools.contains(canonical)) {
                authCallbackResult = new Pair(ActionKind.RECOVERABLE, resolveTarget(canonical, args));
            } else if (canonical.equals("shell_execute")) {
                String optString = args.optString("command", "");
                NullChecks.checkNotNullExpressionValue(optString, "optString(...)");
                String command = StringUtils.trimText(optString).toString();
                // A missing or blank command runs nothing, so it is read-only.
                if (command.length() == 0) {
                    authCallbackResult = new Pair(ActionKind.READ_ONLY, "shell_execute (empty)");
                } else {
                    // Whitespace runs are replaced by single spaces before any analysis, so later
                    // word splits and prefix checks see one space between words.
                    command = Strings.replaceAllRegex("\\s+", "compile(...)", command, " ", "replaceAll(...)");
                    // Only the redacted form becomes the target. All checks below work on the
                    // unredacted command.
                    String redactedCommand = redactSecrets(command);
                    String stripWrappers = stripWrappers(command);
                    String afterCommandSpace = StringUtils.substringAfterLastChar(' ', stripWrappers, stripWrappers);
                    String afterSlash = StringUtils.substringAfterLastSeparator('/', afterCommandSpace, afterCommandSpace);
                    // The direct android path is taken only when the whole command is a single
                    // segment. Chains fall through to the general checks, which still classify
                    // each android segment separately.
                    if ((StringUtils2.startsWith(afterSlash, "android-", false) || StringUtils2.startsWith(afterSlash, "aether-android-", false))
                            && splitCommands(command).size() == 1) {
                        authCallbackResult = new Pair(classifyAndroidCommand(afterSlash, stripWrappers), redactedCommand);
                    } else {
                        // read-only when the chain only asks for help and otherwise uses safe commands
                        boolean helpOnly;
                        ArrayList segments;
                        // Any redirect rules out the help-only shortcut. helpOnly ends true only
                        // when at least one segment is a help request and no segment is unsafe. A
                        // chain of safe commands without a help segment leaves it false and is
                        // judged further below.
                        if (!redirectPattern.containsMatchIn(command) && !(segments = splitCommands(command)).isEmpty()) {
                            helpOnly = false;
                            for (String segment : (ArrayList<String>) segments) {
                                // Splits the segment on whitespace runs and then drops empty
                                // pieces, giving its word list.
                                Pattern whitespace = Pattern.compile("\\s+");
                                Matcher matcher = whitespace.matcher(segment);
                                Iterable pieces;
                                if (!matcher.find()) {
                                    pieces = SingletonLists.listOf(segment.toString());
                                } else {
                                    ArrayList splitPieces = new ArrayList<>(10);
                                    int start = 0;
                                    do {
                                        splitPieces.add(segment.subSequence(start, matcher.start()).toString());
                                        start = matcher.end();
                                    } while (matcher.find());
                                    splitPieces.add(segment.subSequence(start, segment.length()).toString());
                                    pieces = splitPieces;
                                }
                                List parts = new ArrayList<>();
                                for (Object piece : pieces) {
                                    if (((String) piece).length() > 0) {
                                        parts.add(piece);
                                    }
                                }
                                if (parts.isEmpty()) {
                                    continue;
                                }
                                if (parts.size() == 1 && helpFlags.contains(parts.get(0))) {
                                    helpOnly = true;
                                    continue;
                                }
                                // Two words with a help flag in either place count as help, such
                                // as "ls --help" or "help cd". The exception is when the second
                                // word is literally help and the segment matches an irreversible
                                // pattern, so "rm help" is not excused.
                                if (parts.size() == 2 && (helpFlags.contains(parts.get(1)) || helpFlags.contains(parts.get(0)))
                                        && !("help".equals(parts.get(1)) && matchesIrreversible(segment))) {
                                    helpOnly = true;
                                    continue;
                                }
                                // Any other segment must begin with a safe command name and must
                                // not use the write or exec options of find, sort or tree.
                                // Otherwise the shortcut is abandoned for the whole chain.
                                String first = (String) parts.get(0);
                                if (!safeShellCommands.contains(StringUtils.substringAfterLastSeparator('/', first, first))
                                        || runsOrWritesFiles(segment)) {
                                    helpOnly = false;
                                    break;
                                }
                            }
                        } else {
                            helpOnly = false;
                        }
                        if (helpOnly) {
                            authCallbackResult = new Pair(ActionKind.READ_ONLY, redactedCommand);
                        } else {
                            // an android binary anywhere in the chain that is irreversible on its own
                            boolean androidIrreversible = false;
                            // One android segment classified IRREVERSIBLE on its own makes the
                            // whole chain irreversible, even if the other segments are harmless.
                            for (Object element : splitCommands(command)) {
                                String segment = (String) element;
                                String head = StringUtils.substringAfterLastChar(' ', segment, segment);
                                String binary = StringUtils.substringAfterLastSeparator('/', head, head);
                                if ((StringUtils2.startsWith(binary, "android-", false) || StringUtils2.startsWith(binary, "aether-android-", false))
                                        && classifyAndroidCommand(binary, segment) == ActionKind.IRREVERSIBLE) {
                                    androidIrreversible = true;
                                    break;
                                }
                            }
                            if (androidIrreversible) {
                                authCallbackResult = new Pair(ActionKind.IRREVERSIBLE, redactedCommand);
                            } else {
                                Regex matchedPattern = null;
                                // The first matching regex decides. It runs on the full command,
                                // so it also finds rm after && or inside $(...).
                                for (Object element : irreversiblePatterns) {
                                    if (((Regex) element).containsMatchIn(command)) {
                                        matchedPattern = (Regex) element;
                                        break;
                                    }
                                }
                                if (matchedPattern != null) {
                                    authCallbackResult = new Pair(ActionKind.IRREVERSIBLE, redactedCommand);
                                } else {
                                    // chmod/chown/chgrp without targets or with a target outside the allowed paths
                                    String unsafeTarget = null;
                                    for (Object element : splitCommands(command)) {
                                        String segment = StringUtils.trimText((String) element).toString();
                                        String head = StringUtils.substringAfterLastChar(' ', segment, segment);
                                        String binary = StringUtils.substringAfterLastSeparator('/', head, head);
                                        // Only segments whose command word is chmod, chown or
                                        // chgrp are examined here.
                                        if (!SetFactory.setOf(new String[]{"chmod", "chown", "chgrp"}).contains(binary)) {
                                            continue;
                                        }
                                        Pattern whitespace = Pattern.compile("\\s+");
                                        NullChecks.checkNotNullExpressionValue(whitespace, "compile(...)");
                                        Matcher matcher = whitespace.matcher(segment);
                                        List tokens;
                                        if (!matcher.find()) {
                                            tokens = SingletonLists.listOf(segment.toString());
                                        } else {
                                            ArrayList splitTokens = new ArrayList<>(10);
                                            int start = 0;
                                            do {
                                                splitTokens.add(segment.subSequence(start, matcher.start()).toString());
                                                start = matcher.end();
                                            } while (matcher.find());
                                            splitTokens.add(segment.subSequence(start, segment.length()).toString());
                                            tokens = splitTokens;
                                        }
                                        // Drops the command word and strips quotes from each
                                        // remaining argument.
                                        Iterable arguments = CollectionOps.drop(tokens, 1);
                                        ArrayList targets = new ArrayList<>(CollectionSizes.sizeOrDefault(arguments, 10));
                                        for (String argument : (Iterable<String>) arguments) {
                                            targets.add(StringUtils.trimQuotes(argument, '\"', '\''));
                                        }
                                        ArrayList nonEmptyTargets = new ArrayList<>();
                                        for (Object target : targets) {
                                            if (((String) target).length() > 0) {
                                                nonEmptyTargets.add(target);
                                            }
                                        }
                                        ArrayList actualTargets = new ArrayList<>();
                                        for (Object target : nonEmptyTargets) {
                                            String part = (String) target;
                                            // Options (leading - or +), octal modes such as 755 or
                                            // 0644, and modes containing + or = are not paths.
                                            // Example: "chmod 755 /tmp/run.sh" leaves only
                                            // /tmp/run.sh, which is allowed.
                                            if (!StringUtils2.startsWith(part, "-", false)
                                                    && !StringUtils2.startsWith(part, "+", false)) {
                                                Pattern modePattern = Pattern.compile("^[0-7]{3,4}$");
                                                NullChecks.checkNotNullExpressionValue(modePattern, "compile(...)");
                                                if (!modePattern.matcher(part).matches() && !StringUtils.containsText(part, "+", false)
                                                        && !StringUtils.containsText(part, "=", false)) {
                                                    actualTargets.add(target);
                                                }
                                            }
                                        }
                                        // No path at all, as in "chmod +x", stores a non-null
                                        // marker, so the call counts as irreversible.
                                        if (actualTargets.isEmpty()) {
                                            unsafeTarget = "";
                                            break;
                                        }
                                        String outsideTarget = null;
                                        for (Object target : actualTargets) {
                                            // The first target outside the allowed roots decides.
                                            // "chmod 644 /etc/hosts" leaves /etc/hosts, which
                                            // makes the chain irreversible.
                                            if (!isAllowedPath((String) target)) {
                                                outsideTarget = (String) target;
                                                break;
                                            }
                                        }
                                        unsafeTarget = outsideTarget;
                                        if (unsafeTarget != null) {
                                            break;
                                        }
                                    }
                                    if (unsafeTarget != null) {
                                        authCallbackResult = new Pair(ActionKind.IRREVERSIBLE, redactedCommand);
                                    } else if (findUnsafeRedirect(command) != null) {
                                        authCallbackResult = new Pair(ActionKind.IRREVERSIBLE, redactedCommand);
                                    } else {
                                        // a redirect into an allowed path writes a file
                                        String activeCdTarget = extractCdTarget(command);
                                        Iterator it2 = redirectPattern.findAll(command, 0).iterator();
                                        boolean hasSafeRedirect = false;
                                        while (true) {
                                            if (!it2.hasNext()) {
                                                break;
                                            }
                                            String raw = StringUtils.trimQuotes((String) ((MatchResult) it2.next()).getGroupValues().get(2), '\"', '\'');
                                            String resolved = raw;
                                            if (activeCdTarget != null) {
                                                if (!StringUtils2.startsWith(resolved, "/", false)) {
                                                    resolved = activeCdTarget.concat(resolved);
                                                }
                                            }
                                            // A redirect into an allowed root writes a file there,
                                            // which keeps the chain from being read-only.
                                            if (!harmlessTargets.contains(resolved) && isAllowedPath(resolved)) {
                                                hasSafeRedirect = true;
                                                break;
                                            }
                                        }

                                        // Command words of each segment, with empty ones dropped.
                                        // The chain is READ_ONLY only if every word is in
                                        // safeShellCommands, no segment uses a write option of
                                        // find, sort or tree, and no redirect writes into an
                                        // allowed root. Everything else that reaches this point is
                                        // RECOVERABLE, including an empty word list.
                                        ArrayList baseNames = splitCommands(command);
                                        ArrayList resultList2 = new ArrayList<>(CollectionSizes.sizeOrDefault(baseNames, 10));
                                        for (String name : (ArrayList<String>) baseNames) {
                                            String head = StringUtils.substringAfterLastChar(' ', name, name);
                                            resultList2.add(StringUtils.substringAfterLastSeparator('/', head, head));
                                        }
                                        ArrayList baseList = new ArrayList<>();
                                        for (Object name : resultList2) {
                                            if (((String) name).length() > 0) {
                                                baseList.add(name);
                                            }
                                        }
                                        boolean allReadOnly = false;
                                        if (!baseList.isEmpty()) {
                                            boolean allSafe = true;
                                            for (Object name : baseList) {
                                                if (!safeShellCommands.contains((String) name)) {
                                                    allSafe = false;
                                                    break;
                                                }
                                            }
                                            if (allSafe) {
                                                for (String segment : (ArrayList<String>) baseNames) {
                                                    if (runsOrWritesFiles(segment)) {
                                                        allSafe = false;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (allSafe && !hasSafeRedirect) {
                                                allReadOnly = true;
                                            }
                                        }
                                        if (allReadOnly) {
                                            authCallbackResult = new Pair(ActionKind.READ_ONLY, redactedCommand);
                                        } else {
                                            authCallbackResult = new Pair(ActionKind.RECOVERABLE, redactedCommand);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // The target defaults to browser_use and gains the lower-cased action name when
                // one is given.
                String browserTarget = "browser_use";
                if (canonical.equals("browser_use")) {
                    String actionArg = args.optString("action", "");
                    NullChecks.checkNotNullExpressionValue(actionArg, "optString(...)");
                    String action = StringUtils.trimText(actionArg).toString().toLowerCase(locale);
                    NullChecks.checkNotNullExpressionValue(action, "toLowerCase(...)");
                    if (action.length() != 0) {
                        browserTarget = "browser_use ".concat(action);
                    }
                    // Any script run is IRREVERSIBLE. The target shows up to 64 characters of the
                    // trimmed script, then "#" and the first 12 hex digits of its SHA-256, so two
                    // scripts that begin alike still get different summaries.
                    if (action.equals("execute_js")) {
                        String script = args.optString("script", "");
                        // The code key is used when script is absent or blank.
                        if (StringUtils.isBlankText(script)) {
                            script = args.optString("code", "");
                        }
                        NullChecks.checkNotNullExpressionValue(script, "ifBlank(...)");
                        String trimmedScript = StringUtils.trimText(script).toString();
                        String summary;
                        if (trimmedScript.length() == 0) {
                            summary = "browser_use execute_js (empty script)";
                        } else {
                            String preview = StringUtils.takePrefix(64, trimmedScript);
                            MessageDigest scriptDigest = MessageDigest.getInstance("SHA-256");
                            byte[] scriptBytes = trimmedScript.getBytes(utf8);
                            NullChecks.checkNotNullExpressionValue(scriptBytes, "getBytes(...)");
                            byte[] scriptHash = scriptDigest.digest(scriptBytes);
                            NullChecks.checkNotNullExpressionValue(scriptHash, "digest(...)");
                            summary = StringJoins.concat("browser_use execute_js: ", preview, "#",
                                    StringUtils.takePrefix(12, ArrayUtils.bytesToHex(scriptHash, new MultiLambda(11))));
                        }
                        authCallbackResult = new Pair(ActionKind.IRREVERSIBLE, summary);
                    } else if (browserReadOnlyActions.contains(action)) {
                        authCallbackResult = new Pair(ActionKind.READ_ONLY, browserTarget);
                    } else if (browserRecoverableActions.contains(action)) {
                        authCallbackResult = new Pair(ActionKind.RECOVERABLE, browserTarget);
                    } else {
                        authCallbackResult = new Pair(ActionKind.IRREVERSIBLE, browserTarget);
                    }
                } else if (!StringUtils2.startsWith(canonical, "dynamic", false) && !StringUtils2.startsWith(canonical, "generated_", false)) {
                    authCallbackResult = new Pair(ActionKind.IRREVERSIBLE, canonical);
                } else {
                    authCallbackResult = new Pair(ActionKind.IRREVERSIBLE, canonical);
                }
            }
            ActionKind kind = (ActionKind) authCallbackResult.getFirst();
            String rawTarget = (String) authCallbackResult.getSecond();
            String requestKey = canonical + "|" + argsHash;
            String truncated;
            // The target is redacted again, which covers file paths and browser targets that never
            // went through the shell branch. It is then cut to at most 160 characters.
            truncated = StringUtils.takePrefix(160, redactSecrets(rawTarget));
            return new ClassifiedAction(canonical, argsHash, requestKey, kind, truncated);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ActionKind classifyAndroidCommand(String binaryName, String command) {
        // An output redirect outside the allowed roots outweighs any verb.
        if (findUnsafeRedirect(command) != null) {
            return ActionKind.IRREVERSIBLE;
        }
        // subcommand is what substringAfterLastChar picks from the argument text produced by
        // replaceChar. It is looked up in helpFlags and in the binary's verb sets.
        String args = StringUtils.trimText(StringUtils.replaceChar(' ', command, "")).toString();
        String subcommand = StringUtils.substringAfterLastChar(' ', args, args);
        if (helpFlags.contains(subcommand)) {
            return ActionKind.READ_ONLY;
        }
        // android-open has no verb table. Empty arguments are irreversible, a destructiveActions
        // substring in the lower-cased arguments is irreversible, and anything else is read-only.
        if (binaryName.equals("android-open")) {
            if (args.length() == 0) {
                return ActionKind.IRREVERSIBLE;
            }
            String lowerArg = args.toLowerCase(Locale.ROOT);
            NullChecks.checkNotNullExpressionValue(lowerArg, "toLowerCase(...)");
            List actions = destructiveActions;
            if (!(actions == null || actions.isEmpty())) {
                for (Object action : actions) {
                    String token = (String) action;
                    if (StringUtils.containsText(lowerArg, token, false)) {
                        return ActionKind.IRREVERSIBLE;
                    }
                }
            }
            return ActionKind.READ_ONLY;
        } else if (cliToolNames.contains(binaryName)) {
            List patterns = irreversiblePatterns;
            if (!(patterns == null || patterns.isEmpty())) {
                for (Object pattern : patterns) {
                    if (((Regex) pattern).containsMatchIn(command)) return ActionKind.IRREVERSIBLE;
                }
            }
            return ActionKind.RECOVERABLE;
        } else {
            // Unknown binaries, an empty verb and verbs not listed as read-only or recoverable all
            // end IRREVERSIBLE. Read-only is tested first, so a verb listed in two sets counts as
            // read-only.
            CliVerbs profile = (CliVerbs) ((Map) androidToolPolicies).get(binaryName);
            if (profile == null) return ActionKind.IRREVERSIBLE;
            if (subcommand.length() == 0) {
                return ActionKind.IRREVERSIBLE;
            }
            if (profile.readOnly.contains(subcommand)) {
                return ActionKind.READ_ONLY;
            }
            if (profile.recoverable.contains(subcommand)) {
                return ActionKind.RECOVERABLE;
            }
            if (profile.irreversible.contains(subcommand)) {
                return ActionKind.IRREVERSIBLE;
            }
            return ActionKind.IRREVERSIBLE;
        }
    }

    /**
     * Builds the human-readable target for fixed-set tools. A name without a case is returned
     * unchanged.
     */
    public static String resolveTarget(String toolName, JSONObject args) {
        switch (toolName) {
            case "file_read":
            case "file_stat":
            case "file_write":
            case "file_edit": {
                // path wins unless blank. Next comes file_path, and if that key is absent the tool
                // name is used.
                String path = args.optString("path", "");
                if (StringUtils.isBlankText(path)) {
                    path = args.optString("file_path", toolName);
                }
                NullChecks.checkNotNullExpressionValue(path, "ifBlank(...)");
                return path;
            }
            case "read_image": {
                String path = args.optString("path", "read_image");
                NullChecks.checkNotNullExpressionValue(path, "optString(...)");
                return path;
            }
            case "shell_execute": {
                String str = args.optString("command", "shell_execute");
                NullChecks.checkNotNullExpressionValue(str, "optString(...)");
                return str;
            }
            case "memory_write": {
                // name wins over key, and with both absent the target is memory:write.
                String str2 = args.optString("name", args.optString("key", "write"));
                return Strings.concatPair("memory:", str2);
            }
            case "team_create_bot": {
                String str = "bot:" + args.optString("name", "new");
                return str;
            }
            case "team_archive_bot": {
                // handle, then id, then the word archive.
                String str = "bot:" + args.optString("handle", args.optString("id", "archive"));
                return str;
            }
            case "project_create_member": {
                String str = "member:" + args.optString("name", "new");
                return str;
            }
            case "project_add_member": {
                String str = "member:" + args.optString("handle", args.optString("bot_id", toolName));
                return str;
            }
            case "project_remove_member": {
                String str = "member:" + args.optString("handle", args.optString("bot_id", toolName));
                return str;
            }
            default: {
                return toolName;
            }
        }
    }

    /** Masks the values of password, token and similar flags. */
    public static String redactSecrets(String text) {
        NullChecks.checkParameterNotNull(text, "text");
        List secretFlags = ListFactory.listFromArray(new String[]{"--password", "--passwd", "--token", "--api-key", "--apikey", "--secret", "--pin"});
        String replaced = text;
        Iterator iterator = secretFlags.iterator();
        while (iterator.hasNext()) {
            String flag = (String) iterator.next();
            // Each flag matches with = or whitespace before its value, and only the value word is
            // replaced while the flag is kept. "login --token abc123" becomes "login --token ***",
            // and --pin=1234 becomes --pin=***.
            Pattern compile = Pattern.compile("(" + Pattern.quote(flag) + "[=\\s]+)(\\S+)");
            NullChecks.checkNotNullExpressionValue(compile, "compile(...)");
            replaced = compile.matcher(replaced).replaceAll("$1***");
            NullChecks.checkNotNullExpressionValue(replaced, "replaceAll(...)");
        }
        return replaced;
    }

    /** Splits a command line on ;, &&, || and | and strips wrappers from each part. */
    public static ArrayList splitCommands(String command) {
        // && and || are listed before |, so a || b is split at the whole operator, and the spaces
        // around a separator go with it. Each piece then goes through stripWrappers and trimming,
        // and empty results, such as the one between the two semicolons of ";;", are dropped.
        Pattern compile = Pattern.compile("\\s*(?:;|&&|\\|\\||\\||\\n)\\s*");
        NullChecks.checkNotNullExpressionValue(compile, "compile(...)");
        int start = 0;
        Matcher matcher = compile.matcher(command);
        Iterable chains;
        if (!matcher.find()) {
            chains = SingletonLists.listOf(command.toString());
        } else {
            ArrayList splitChains = new ArrayList<>(10);
            do {
                splitChains.add(command.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            splitChains.add(command.subSequence(start, command.length()).toString());
            chains = splitChains;
        }
        ArrayList trimmedChains = new ArrayList<>(CollectionSizes.sizeOrDefault(chains, 10));
        for (String chain : (Iterable<String>) chains) {
            String stripWrappers = stripWrappers(chain);
            trimmedChains.add(StringUtils.trimText(stripWrappers).toString());
        }
        ArrayList nonEmptyChains = new ArrayList<>();
        for (Object element : trimmedChains) {
            String chain = (String) element;
            if (chain.length() > 0) {
                nonEmptyChains.add(element);
            }
        }
        return nonEmptyChains;
    }

    /** Removes a leading redirection, wrapper commands (sudo, env, ...) and VAR=value assignments. */
    public static String stripWrappers(String command) {
        String current = StringUtils.trimText(command).toString();
        // Drops a redirection placed before the command, such as 2>/dev/null or >out. If that
        // consumes everything, the trimmed input is kept.
        String replaced = StringBuilders.compileMatcher("^\\d*&?>+\\s*\\S+\\s*", "compile(...)", current, "input", current).replaceAll("");
        NullChecks.checkNotNullExpressionValue(replaced, "replaceAll(...)");
        String cleaned = replaced;
        if (cleaned.length() == 0) {
            cleaned = StringUtils.trimText(current).toString();
        }
        String candidate = cleaned;
        // Each pass takes head from candidate with substringAfterLastChar. It removes one part
        // when head is sudo, nohup, busybox, time, exec, command, env or timeout, when candidate
        // starts with "env ", or when head is a NAME=value assignment not starting with '-'. The
        // loop returns the candidate once a pass removes nothing, or an empty string when nothing
        // is left.
        while (true) {
            String stringAfterLastChar = StringUtils.substringAfterLastChar(' ', candidate, candidate);
            Set set = SetFactory.setOf(new String[]{"sudo", "nohup", "busybox", "time", "exec", "command", "env"});
            String head = stringAfterLastChar;
            String next = null;
            if (set.contains(head) || head.equals("timeout")) {
                next = StringUtils.replaceChar(' ', candidate, "");
            } else {
                if (StringUtils2.startsWith(candidate, "env ", false)) {
                    next = StringUtils.trimAllSpaces(StringUtils.replaceChar(' ', candidate, candidate)).toString();
                } else {
                    if (StringUtils.containsChar(head, '=') && !StringUtils2.startsWith(head, "-", false))
                        next = StringUtils.replaceChar(' ', candidate, "");
                }
            }
            String res = next;
            if (res == null) return candidate;
            candidate = StringUtils.trimAllSpaces(res).toString();
            if (candidate.length() == 0) return "";
        }
    }

    /** True when an otherwise read-only command is given options that run other commands or write files. */
    private static boolean runsOrWritesFiles(String segment) {
        // Only find, sort and tree are checked, and every other command returns false.
        String head = StringUtils.substringAfterLastChar(' ', segment, segment);
        String binary = StringUtils.substringAfterLastSeparator('/', head, head);
        String optionPattern;
        if (binary.equals("find")) {
            optionPattern = "\\s-(exec|execdir|ok|okdir|delete|fprint|fprint0|fprintf|fls)(\\s|$)";
        } else if (binary.equals("sort") || binary.equals("tree")) {
            // Matches --output or a short-option word with o among its letters, such as "sort -o
            // out.txt" or "sort -ro out.txt".
            optionPattern = "\\s(--output|-[A-Za-z]*o)";
        } else {
            return false;
        }
        return Pattern.compile(optionPattern).matcher(segment).find();
    }

    /** True when the segment matches one of the irreversible patterns. */
    private static boolean matchesIrreversible(String segment) {
        for (Object pattern : irreversiblePatterns) {
            if (((Regex) pattern).containsMatchIn(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is rethrown unchanged
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
