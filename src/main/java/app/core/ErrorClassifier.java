/*
 * Turns a raw failure message into a FailureDiagnosis that holds a category, a readable detail and
 * a remedy text. It normalizes the message, then tests it against keyword patterns in a fixed
 * priority order.
 */
package app.core;

import java.util.regex.Pattern;
import kotlin.text.Regex;

/**
 * Classifies a failure message into a known category, together with a suggested remedy.
 */
public abstract class ErrorClassifier {
	public static final Regex CREDENTIAL_PATTERN = new Regex(
			"(?i)(登录已过期|请重新登录|重新登录账号|unauthorized|invalid api key|invalid_api_key"
					+ "|authentication|not logged in|token (expired|invalid)|oauth|401|403|api key)");
	public static final Regex UNREACHABLE_PATTERN = new Regex(
			"(?i)(timeout|timed out|connect|network|host|dns|unreachable|no route|socket"
					+ "|502|503|504|econnrefused|service unavailable)");
	public static final Regex SESSION_PATTERN = new Regex(
			"(?i)(成员或会话已不存在|session (not found|missing|deleted)|会话已(删除|不存在)"
					+ "|member (missing|not found)|成员已删除)");

	/**
	 * Null becomes empty, whitespace runs collapse to one space, and the text is trimmed and cut
	 * to 200 characters; only the cut text is matched. Blank text gets the fallback detail 未知原因.
	 * The checks run in order: session, then credentials, then connectivity, then the
	 * model-missing phrase, else OTHER. For example, "timeout: 401" lands in CREDENTIALS because
	 * that pattern is tested before the unreachable one.
	 */
	public static FailureDiagnosis classify(String message) {
		if (message == null) {
			message = "";
		}
		Pattern compile = Pattern.compile("\\s+");
		AppUtilsKt2.requireNonNullNamed(compile, "compile(...)");
		String replaceAll = compile.matcher(message).replaceAll(" ");
		AppUtilsKt2.requireNonNullNamed(replaceAll, "replaceAll(...)");
		String truncated = StringUtils.take(200, StringUtils.trim(replaceAll).toString());
		String detail = StringUtils.isBlank(truncated) ? "未知原因" : truncated;
		return SESSION_PATTERN.containsMatchIn(truncated)
				? new FailureDiagnosis(FailureCategory.SESSION, detail, "打开成员会话看是否被删除；重新创建成员后重派。")
				: CREDENTIAL_PATTERN.containsMatchIn(truncated)
				? new FailureDiagnosis(FailureCategory.CREDENTIALS, detail,
				"去「设置 → 服务管理」检查这个成员用的服务商登录/密钥，重新登录后重派。")
				: UNREACHABLE_PATTERN.containsMatchIn(truncated)
				? new FailureDiagnosis(FailureCategory.UNREACHABLE, detail, "检查网络或服务商状态；稍后重派，不要连续重试消耗配额。")
				: StringUtils.contains(truncated, "成员没有可用的模型/凭据", false)
				? new FailureDiagnosis(FailureCategory.MODEL_MISSING, detail,
				"给这个成员绑定可用模型（成员编辑页 → 模型），或配置一个服务商。")
				: new FailureDiagnosis(FailureCategory.OTHER, detail, "查看任务详情里的工具输出；必要时补上下文重派。");
	}
}
