/*
 * Holds one pointer's current and previous samples and two consumption flags, and consumption can
 * be redirected to another change through consumeDelegate. Setting and reading consumption both
 * follow that delegate chain to its last change, so a change that has a delegate leaves its own
 * flags untouched. toString prints every sample field together with the resolved consumed state
 * and a type name.
 */
package app.core;

import java.util.ArrayList;
import kotlin.collections.EmptyList;

public final class PointerEventChange {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    /**
     * Zero unless the second constructor sets it.
     */
    public long originalEventPosition;
    /**
     * Both flags start at initiallyConsumed, and consuming sets both to true.
     */
    public boolean downConsumed;
    public boolean positionConsumed;
    /**
     * Null unless it is passed in; toString prints null as an empty list.
     */
    public ArrayList historical;
    /**
     * When set, consumption is read from and written to this change instead of this one.
     */
    public PointerEventChange consumeDelegate;

    public PointerEventChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
            long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean initiallyConsumed,
            int type, long scrollDelta) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = 0L;
        this.downConsumed = initiallyConsumed;
        this.positionConsumed = initiallyConsumed;
    }

    /**
     * Passes false for initiallyConsumed, so a change built here starts unconsumed, then stores
     * historical and the original event position.
     */
    public PointerEventChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
            long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical,
            long scrollDelta, long originalEventPosition) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed,
                false, type, scrollDelta);
        this.historical = historical;
        this.originalEventPosition = originalEventPosition;
    }

    /**
     * Recurses to the end of the delegate chain and sets both flags on that last change.
     */
    public final void defaultVertexModifier() {
        PointerEventChange delegate = this.consumeDelegate;
        if (delegate == null) {
            this.downConsumed = true;
            this.positionConsumed = true;
        } else if (delegate != null) {
            delegate.defaultVertexModifier();
        }
    }

    /**
     * A change counts as consumed when either flag is set on the last change of the delegate
     * chain.
     */
    public final boolean getDefaultModifier() {
        PointerEventChange delegate = this.consumeDelegate;

        return delegate != null ? delegate.getDefaultModifier() : this.downConsumed || this.positionConsumed;
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("PointerInputChange(id=");
        sb.append((Object) ("PointerId(value=" + this.id + ")"));
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append((Object) Offsets.format(this.position));
        sb.append(", pressed=");
        sb.append(this.pressed);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(this.previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append((Object) Offsets.format(this.previousPosition));
        sb.append(", previousPressed=");
        sb.append(this.previousPressed);
        sb.append(", isConsumed=");
        sb.append(getDefaultModifier());
        sb.append(", type=");
        // Types 1 to 4 print as Touch, Mouse, Stylus and Eraser; any other value, including 0,
        // prints Unknown.
        int i = this.type;
        if (i == 1) {
            str = "Touch";
        } else if (i == 2) {
            str = "Mouse";
        } else if (i == 3) {
            str = "Stylus";
        } else {
            str = i == 4 ? "Eraser" : "Unknown";
        }
        sb.append((Object) str);
        sb.append(", historical=");
        Object historicalValue = this.historical;
        if (historicalValue == null) {
            historicalValue = EmptyList.INSTANCE;
        }
        sb.append(historicalValue);
        sb.append(",scrollDelta=");
        sb.append((Object) Offsets.format(this.scrollDelta));
        sb.append(')');
        return sb.toString();
    }
}
