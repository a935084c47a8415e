/*
 * ValueSource over a MapNode: getSnapshot returns the inherited map, and clone delegates to copy.
 */
package app.core;

public final class SnapshotDelegate extends AbstractNode implements ValueSource {
   @Override
   public final MapNode getSnapshot() {
      return this.map;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public SnapshotDelegate(MapNode node) {
      super(node);
   }
}
