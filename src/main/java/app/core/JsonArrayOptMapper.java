/*
 * Maps an integer index to a value. Kind 0 reads that position of the captured JSONArray and
 * converts it with CommandClassifier.toJsonLiteral, while other kinds return the captured object
 * unchanged. The argument must be a non-null Integer.
 */
package app.core;

import java.util.Set;

import org.json.JSONArray;

public final class JsonArrayOptMapper implements UnaryFunction {
    public final int kind;
    public final Object value;

    public JsonArrayOptMapper(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Set tools;
        Object captured = this.value;
        Integer index = (Integer) obj;
        switch (this.kind) {
            case 0:
                int position = index;
                tools = CommandClassifier.readOnlyTools;
                // opt gives null instead of throwing for an index outside the array, so
                // toJsonLiteral receives that null.
                return CommandClassifier.toJsonLiteral(((JSONArray) captured).opt(position));
            default:
                index.intValue();
                return captured;
        }
    }
}
