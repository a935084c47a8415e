// Two kinds of DrawingAction (app/core/DrawingAction.java, an R8-merged lambda class behind a kind switch), moved
// unchanged from DrawingActionOther.java, with the imports only they used. Both are foundation's text cursor handle
// (androidx.compose.foundation.text.selection, AndroidCursorHandle.android.kt / CursorHandle), under R8's names:
// - kind 2 is the Modifier.drawWithCache block of Modifier.drawCursorHandle(): radius = size.width / 2,
//   createHandleImage(radius) (Kl0.B, Ce the ImageBitmap), ColorFilter.tint(handleColor) (ColorDrawAction kind 5,
//   BlendMode 5 = SrcIn), then onDrawWithContent (fw.a) with ActionFunction kind 0, which draws the content, translates
//   by the radius and rotates 45 degrees about Offset.Zero before drawing the image. Its builder, ComposeLambdaDispatcher
//   kind 0, is drawCursorHandle's composed body (LocalTextSelectionColors' handle colour, remembered by that colour).
// - kind 5 is CursorHandle's semantics block: this[SelectionHandleInfoKey] (za1.c) = SelectionHandleInfo(Handle.Cursor,
//   position, SelectionHandleAnchor.Middle, visible = true).
// The real foundation (on the class path) serves what they stand for, so this file stays out of the build under
// "copy of a library class".
package app.core;

import app.core.Ce;
import app.core.fw;
import app.core.Kl0;
import app.core.ag0;
import app.core.hb1;
import app.core.ib1;
import app.core.xa1;
import app.core.ya1;
import app.core.za1;
import kotlin.Unit;

abstract class DrawingActionLibraryCopies {
    public final int kind;
    public final long value;

    DrawingActionLibraryCopies(int type, long color) {
        this.kind = type;
        this.value = color;
    }

    public final Object invoke(Object obj) {
        long j = this.value;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 2: {
                fw cacheScope = (fw) obj;
                float radius = Float.intBitsToFloat((int) (cacheScope.a_4.d() >> 32)) / 2.0F;
                Ce ce = Kl0.B(cacheScope, radius);
                ColorDrawAction colorAction = new ColorDrawAction(5, j);
                return cacheScope.a(new ActionFunction(radius, ce, colorAction, 0));
            }
            case 5: {
                ib1 semantics = (ib1) obj;
                hb1 key = za1.c;
                ag0 handle = ag0.Cursor;
                xa1 anchor = xa1.Middle;
                long position = this.value;
                semantics.c(key, new ya1(handle, position, anchor, true));
                return unit;
            }
            default:
                return null;
        }
    }
}
