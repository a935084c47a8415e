/*
 * Converts each Android MotionEvent into a zk0 holding one PS0 record per pointer, and gives every
 * Android pointer id a long track id that lasts across events. Two sparse maps persist between
 * calls: trackIds maps pointer ids to track ids, and stylusIds flags pointers of mouse tool type
 * and pointers that are hovering. Both maps are cleared on cancel or outside actions, and also
 * when a single-pointer event comes from a different tool type or source than the one before.
 * nextTrackId only ever increases, so a track id is never handed out twice. pointerBuffer is
 * cleared and refilled on every call before it is wrapped.
 */
package app.core;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

import app.core.PS0;
import app.core.Pg0;
import app.core.RK0;
import app.core.yd;
import app.core.zk0;

public final class PointerEventTracker {
    public int lastSource;
    public int lastToolType;
    public long nextTrackId;
    public final ArrayList<PS0> pointerBuffer = new ArrayList<>();
    public final SparseBooleanArray stylusIds = new SparseBooleanArray();
    public final SparseLongArray trackIds = new SparseLongArray();

    public PointerEventTracker() {
        // -1 matches no real tool type or source, so the first single-pointer event always passes
        // through the reset branch.
        this.lastToolType = -1;
        this.lastSource = -1;
    }

    public final zk0 convert(MotionEvent motionEvent, yd positionMapper) {
        int action = motionEvent.getActionMasked();
        SparseLongArray sparseLongArray = this.trackIds;
        SparseBooleanArray sparseBooleanArray = this.stylusIds;
        // ACTION_CANCEL (3) and ACTION_OUTSIDE (4) drop every mapping and return null instead of
        // an event, so callers must handle null.
        if (action == 3 || action == 4) {
            sparseLongArray.clear();
            sparseBooleanArray.clear();
            return null;
        }
        if (motionEvent.getPointerCount() == 1) {
            int toolType = motionEvent.getToolType(0);
            int source = motionEvent.getSource();
            // A lone pointer from a new tool type or source discards the old mappings. Because
            // nextTrackId is not reset, the new pointer still gets an id that has not been used
            // before.
            if (toolType != this.lastToolType || source != this.lastSource) {
                this.lastToolType = toolType;
                this.lastSource = source;
                sparseBooleanArray.clear();
                sparseLongArray.clear();
            }
        }
        int actionMasked = motionEvent.getActionMasked();
        // On ACTION_DOWN (0) or ACTION_POINTER_DOWN (5), an unseen pointer gets the next track id,
        // and a pointer of tool type 3 (TOOL_TYPE_MOUSE) is flagged in stylusIds. A pointer id
        // that is reused after release therefore gets a new track id.
        if (actionMasked == 0 || actionMasked == 5) {
            int actionIndex = motionEvent.getActionIndex();
            int pointerId = motionEvent.getPointerId(actionIndex);
            if (sparseLongArray.indexOfKey(pointerId) < 0) {
                long trackId = this.nextTrackId;
                long nextId = 1 + trackId;
                this.nextTrackId = nextId;
                sparseLongArray.put(pointerId, trackId);
                if (motionEvent.getToolType(actionIndex) == 3) {
                    sparseBooleanArray.put(pointerId, true);
                }
            }
        } else if (actionMasked == 9) {
            int hoverPointerId = motionEvent.getPointerId(0);
            if (sparseLongArray.indexOfKey(hoverPointerId) < 0) {
                long trackId = this.nextTrackId;
                this.nextTrackId = 1 + trackId;
                sparseLongArray.put(hoverPointerId, trackId);
            }
        }
        // Hover covers actions 9, 7 and 10 (enter, move, exit); 8 is ACTION_SCROLL.
        boolean isHover = actionMasked == 9 || actionMasked == 7 || actionMasked == 10;
        boolean isScroll = actionMasked == 8;
        if (isHover) {
            sparseBooleanArray.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        // ACTION_UP (1) concerns the one remaining pointer, at index 0. ACTION_POINTER_UP (6)
        // names its own index. For any other action, -1 matches no index.
        int upIndex = -1;
        if (actionMasked != 1) {
            if (actionMasked == 6) {
                upIndex = motionEvent.getActionIndex();
            }
        } else {
            upIndex = 0;
        }
        ArrayList<PS0> arrayList = this.pointerBuffer;
        arrayList.clear();
        int pointerCount = motionEvent.getPointerCount();
        for (int index = 0; index < pointerCount; index++) {
            // A pointer counts as down unless it is hovering, it is the one being lifted, or the
            // event is a scroll with no button held. For example, ACTION_SCROLL with
            // getButtonState() == 0 gives down = false.
            boolean down = !isHover && index != upIndex && (!isScroll || motionEvent.getButtonState() != 0);
            int pointerId = motionEvent.getPointerId(index);
            int keyIndex = sparseLongArray.indexOfKey(pointerId);
            long trackId;
            // A pointer whose down event was never seen, such as a MOVE arriving after a reset, is
            // given a new track id here so that every record has one.
            if (keyIndex >= 0) {
                trackId = sparseLongArray.valueAt(keyIndex);
            } else {
                trackId = this.nextTrackId;
                this.nextTrackId = trackId + 1L;
                sparseLongArray.put(pointerId, trackId);
            }
            float pressure = motionEvent.getPressure(index);
            float x = motionEvent.getX(index);
            float y = motionEvent.getY(index);
            long packedX = Float.floatToRawIntBits(x);
            // The x bits go in the upper 32 bits and the y bits in the lower 32. Masking y with
            // 0xffffffffL keeps sign extension of a negative int from overwriting x.
            long position = Float.floatToRawIntBits(y) & 0xffffffffL | packedX << 32;
            long basePosition = RK0.b(0.0F, 3, position);
            long rawPosition;
            // getRawX and getRawY without an index cover pointer 0 only. Per-index raw coordinates
            // need API 29, so below that rawPosition comes from positionMapper.v applied to the
            // local position.
            if (index == 0) {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                long packedRawX = Float.floatToRawIntBits(rawX);
                rawPosition = Float.floatToRawIntBits(rawY) & 0xffffffffL | packedRawX << 32;
                position = positionMapper.I(rawPosition);
            } else if (Build.VERSION.SDK_INT >= 29) {
                float rawX = motionEvent.getRawX(index);
                float rawY = motionEvent.getRawY(index);
                long packedRawX = Float.floatToRawIntBits(rawX);
                rawPosition = Float.floatToRawIntBits(rawY) & 0xffffffffL | packedRawX << 32;
                position = positionMapper.I(rawPosition);
            } else {
                rawPosition = positionMapper.v(position);
            }
            int toolType = motionEvent.getToolType(index);
            int type;
            // Android tool types are remapped: finger 1 to 1, stylus 2 to 3, mouse 3 to 2, eraser
            // 4 to 4, and unknown or any other value to 0.
            if (toolType != 0) {
                if (toolType == 1) {
                    type = 1;
                } else if (toolType == 2) {
                    type = 3;
                } else if (toolType == 3) {
                    type = 2;
                } else if (toolType == 4) {
                    type = 4;
                } else {
                    type = 0;
                }
            } else {
                type = 0;
            }
            int historySize = motionEvent.getHistorySize();
            ArrayList history = new ArrayList<>(historySize);
            int historyCount = motionEvent.getHistorySize();
            for (int historyIndex = 0; historyIndex < historyCount; historyIndex++) {
                float historicalX = motionEvent.getHistoricalX(index, historyIndex);
                float historicalY = motionEvent.getHistoricalY(index, historyIndex);
                // only finite coordinates are kept
                if ((Float.floatToRawIntBits(historicalX) & 0x7fffffff) < 2139095040
                        && (Float.floatToRawIntBits(historicalY) & 0x7fffffff) < 2139095040) {
                    long historicalPosition = (long) Float.floatToRawIntBits(historicalX) << 32
                            | Float.floatToRawIntBits(historicalY) & 0xffffffffL;
                    long historicalEventTime = motionEvent.getHistoricalEventTime(historyIndex);
                    history.add(new Pg0(historicalEventTime, historicalPosition, historicalPosition));
                }
            }
            long scrollDelta;
            // For a scroll, horizontal AXIS_HSCROLL (10) goes in the upper half and the negated
            // AXIS_VSCROLL (9) in the lower half. Adding 0.0F turns a negated zero into positive
            // zero.
            if (motionEvent.getActionMasked() == 8) {
                float horizontal = motionEvent.getAxisValue(10);
                float vertical = -motionEvent.getAxisValue(9) + 0.0F;
                long packedHorizontal = Float.floatToRawIntBits(horizontal);
                scrollDelta = Float.floatToRawIntBits(vertical) & 0xffffffffL | packedHorizontal << 32;
            } else {
                scrollDelta = 0L;
            }
            // This reads the flag after this call's own updates, so a pointer that just started
            // hovering is already marked.
            boolean isStylus = sparseBooleanArray.get(motionEvent.getPointerId(index), false);
            long eventTime = motionEvent.getEventTime();
            arrayList.add(new PS0(trackId, eventTime, rawPosition, position, down, pressure, type, isStylus, history, scrollDelta, basePosition));
        }
        int actionMasked2 = motionEvent.getActionMasked();
        // A lifted pointer loses its mapping unless it is flagged, that is, a mouse or hovering
        // pointer; flagged pointers keep their track id.
        if (actionMasked2 == 1 || actionMasked2 == 6) {
            int upPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            if (!sparseBooleanArray.get(upPointerId, false)) {
                sparseLongArray.delete(upPointerId);
                sparseBooleanArray.delete(upPointerId);
            }
        }
        // When more ids are mapped than pointers are present, any mapped id missing from this
        // event is removed from both maps. The loop walks backwards so that removeAt does not
        // shift entries it has not yet visited.
        if (sparseLongArray.size() > motionEvent.getPointerCount()) {
            for (int size = sparseLongArray.size() - 1; -1 < size; size--) {
                int keyAt = sparseLongArray.keyAt(size);
                int pointerIndex = 0;
                int pointerCount2 = motionEvent.getPointerCount();
                while (true) {
                    if (pointerIndex >= pointerCount2) {
                        sparseLongArray.removeAt(size);
                        sparseBooleanArray.delete(keyAt);
                        break;
                    }
                    if (motionEvent.getPointerId(pointerIndex) == keyAt) {
                        break;
                    }
                    pointerIndex++;
                }
            }
        }
        motionEvent.getEventTime();
        return new zk0(arrayList, 9, motionEvent);
    }
}
