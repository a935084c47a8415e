/*
 * Composable content lambda that draws one text of a RevertMessage through UiText.Text. Kind 0
 * shows the title, and any other kind shows the body. Both branches read the second argument as
 * change flags and either emit the text or skip the group when the composer allows it.
 */
package app.core;

import com.priviren.app.compose.UiText;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentFunction implements Function2 {
    public final int kind;
    public final RevertMessage message;

    public ContentFunction(RevertMessage revertMessage, int i) {
        this.kind = i;
        this.message = revertMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer sm = (Composer) obj;
                // Masking with 3 keeps only the low two bits of the change flags, so higher bits
                // never affect the skip decision.
                int intValue = ((Number) obj2).intValue() & 3;
                // Skip when nothing changed and the composer allows skipping
                if (intValue != 2 || !sm.getSkipping()) {
                    UiText.Text(this.message.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sm, 0, 0, 131070);
                    break;
                } else {
                    sm.skipToGroupEnd();
                    break;
                }
            // Every kind other than 0 lands here, so 1 or any other value shows the body.
            default:
                Composer sm2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue() & 3;
                if (intValue2 != 2 || !sm2.getSkipping()) {
                    UiText.Text(this.message.body, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sm2, 0, 0, 131070);
                    break;
                } else {
                    sm2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
