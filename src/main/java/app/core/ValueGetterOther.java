// The default branch of ValueGetter (app/core/ValueGetter.java), moved here unchanged: it boxes an Offset through
// PackedOffset and reads DefaultValues, copies of Compose's Offset and its defaults that stay out of the build. No
// file constructs ValueGetter. It moves back there once those calls are joined to the real Offset.
package app.core;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.State;

final class ValueGetterOther {
    int kind;
    State state;

    Object invoke() {
        switch (this.kind) {
            default:
                Point2F point2f3 = DefaultValues.UNSPECIFIED;
                return new PackedOffset(((Offset) this.state.getValue()).getPackedValue());
        }
    }
}
