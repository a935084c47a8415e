package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Status of a verifier in the verifier_index table, stored as its value text. A row whose status
 * text matches no entry is read as SHADOW.
 */
public enum EvalStatus {
    SHADOW("shadow");

    public static final List<EvalStatus> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;

    EvalStatus(String value) {
        this.value = value;
    }
}
