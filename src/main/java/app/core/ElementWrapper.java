/*
 * Wraps a MapNode through AbstractNode; getBody returns the inherited body and clone returns
 * duplicate().
 */
package app.core;

public final class ElementWrapper extends AbstractNode implements ValueSource {
   @Override
   public final MapNode getBody() {
      return this.body;
   }

   @Override
   public final Object clone() {
      return this.duplicate();
   }

   public ElementWrapper(MapNode body) {
      super(body);
   }
}
