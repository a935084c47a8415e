/*
 * Returns CoreUtils.loadEmojiConsistencySet as a set of int arrays, using an unchecked cast.
 */
package app.core;

import java.util.Set;

public abstract class IntArraySets {
  public static Set<int[]> createSet() {
    return (Set<int[]>) (Set) CoreUtils.loadEmojiConsistencySet();
  }
}
