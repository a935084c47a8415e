/*
 * ProviderException carrying the given reason inside a fixed message template.
 */
package app.core;

public final class ValidationException extends ProviderException {
    public ValidationException(String str) {
        super(StringsAndSpacers.n("响应完整性校验失败，工具调用未执行（reason=", str, "）"), null);
    }
}
