/*
 * Density that forwards scale and offset to a DrawState and records a float per key in that
 * state's sparse table, creating the table on first use. Keys sit in insertion order in parallel
 * key, value and state arrays that double when full.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import java.util.Arrays;

public final class SparseFloatTracker implements Density {
    public boolean dirty;
    public final DrawState state;
    public long maxBounds;
    public long minBounds;

    public SparseFloatTracker(DrawState state) {
      this.state = state;
      this.maxBounds = 9223372034707292159L;
      this.minBounds = 0L;
   }

    public final void setTrackedValue(IndexedCallback key, float value) {
      DrawState state = this.state;
      // Created lazily and stored back on the state so later calls share it.
      SparseStateTable table = state.stateTable;
      if (table == null) {
         table = new SparseStateTable();
         state.stateTable = table;
      }

      int index = ArrayUtils.indexOf(table.keys, key);
      // A negative index means the key is absent, so it is appended at the end.
      if (index < 0) {
         int size = table.size;
         IndexedCallback[] keys = table.keys;
         if (size == keys.length) {
            // All three arrays grow together so positions stay aligned; e.g. a full table of 8
            // grows to 16.
            int newSize = size * 2;
            Object[] newKeys = Arrays.copyOf(keys, newSize);
            AppUtilsKt2.checkExpressionValueIsNotNull(newKeys, "copyOf(...)");
            table.keys = (IndexedCallback[]) newKeys;
            float[] newValues = Arrays.copyOf(table.values, newSize);
            AppUtilsKt2.checkExpressionValueIsNotNull(newValues, "copyOf(...)");
            table.values = newValues;
            byte[] newStates = Arrays.copyOf(table.states, newSize);
            AppUtilsKt2.checkExpressionValueIsNotNull(newStates, "copyOf(...)");
            table.states = newStates;
         }

         table.keys[size] = key;
         // Every new entry starts with state 3.
         table.states[size] = 3;
         table.values[size] = value;
         ++table.size;
      } else {
         float[] values = table.values;
         // Exact float equality: an unchanged value turns state 2 into 0 and leaves other states
         // alone, while a different value is stored with state 1.
         if (values[index] == value) {
            byte[] states = table.states;
            if (states[index] == 2) {
               states[index] = 0;
            }
         } else {
            values[index] = value;
            table.states[index] = 1;
         }
      }
   }

    @Override
    public final float getCurrentScale() {
      return this.state.getCurrentScale();
   }

    @Override
    public final float getCurrentOffset() {
      return this.state.getCurrentOffset();
   }
}
