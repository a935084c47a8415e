/*
 * Holds fixed name sets for classifying tools and shell commands. It also derives a short,
 * repeatable fingerprint of a tool call from the tool name and its normalized input.
 */
package app.core;

import java.security.MessageDigest;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.SetsKt;

/** Tool and shell command sets, plus fingerprinting of tool calls. */
public abstract class ToolCallPolicy {
	public static final Set READ_TOOLS = SetsKt.setOf(new String[]{"file_read", "read_image", "memory_get",
			"question", "list_dir", "memory_write", "bot_memory_write", "team_brief_write",
			"team_memory_write", "team_dispatch", "team_task_status", "team_member_create"});
	public static final Set WRITE_TOOLS = SetsKt.setOf(new String[]{"file_write", "file_edit"});
	public static final Set READ_ONLY_COMMANDS = SetsKt.setOf(new String[]{"ls", "cat", "head", "tail",
			"grep", "egrep", "rg", "find", "wc", "pwd", "date", "whoami", "echo", "uname", "env", "printenv",
			"stat", "file", "which", "du", "df", "ps", "id", "hostname", "sed"});
	public static final List UNSAFE_SHELL_PATTERNS = ListFactory.listOf(new String[]{">", ">>", "| tee",
			"tee ", " rm ", "rm ", " mv ", "mv ", " cp ", "cp ", "mkdir", "touch", "chmod", "chown",
			"dd ", "truncate", "-i ", "-i'", "-i\"", "sed -i", "sed --in-place", ">>"});

	/**
	 * Null input counts as empty, and whitespace runs collapse to one space before trimming, so
	 * "ls  -la\n" and "ls -la" give the same fingerprint. The tool name is not normalized.
	 */
	public static String fingerprint(String toolName, String input) {
		try {
			AppUtilsKt2.checkParameterNotNull(toolName, "toolName");
			if (input == null) {
				input = "";
			}
			Pattern compile = Pattern.compile("\\s+");
			AppUtilsKt2.requireNonNullNamed(compile, "compile(...)");
			String replaceAll = compile.matcher(input).replaceAll(" ");
			AppUtilsKt2.requireNonNullNamed(replaceAll, "replaceAll(...)");
			String trimmed = StringUtils.trim(replaceAll).toString();
			MessageDigest instance = MessageDigest.getInstance("SHA-256");
			// The name and the input are joined with | and then hashed with SHA-256 over their
			// UTF-8 bytes.
			byte[] bytes = Strings.concat(toolName, "|", trimmed).getBytes(Charsets.UTF_8);
			AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
			byte[] digest = instance.digest(bytes);
			AppUtilsKt2.checkNotNullValue(digest);
			// Each digest byte is rendered by the SelectorMapper, and the joined text is cut to
			// its first 32 characters.
			return StringUtils.take(32, ArrayUtils.joinToString(digest, new SelectorMapper(17)));
		} catch (Throwable e) {
			// Any failure is rethrown unchanged without wrapping, including the checked
			// NoSuchAlgorithmException that getInstance declares and a null toolName rejected
			// above.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
