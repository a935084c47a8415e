package app.core;

public final class CodedException extends Exception {
    public final String code;
    public final String detail;
    public final int status;

    /**
     * detail also serves as the exception message. code and detail must be non-null; status is not
     * checked.
     */
    public CodedException(int status, String code, String detail) {
        super(detail);
        AppUtilsKt2.checkParameterNotNull(code, "code");
        AppUtilsKt2.checkParameterNotNull(detail, "detail");
        this.status = status;
        this.code = code;
        this.detail = detail;
    }

    /** A refused reflection proposal: [code], [detail] and, in status, the index of the proposal. */
    public CodedException(String code, String detail, int index) {
        this(index, code, detail);
    }
}
