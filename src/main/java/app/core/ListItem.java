/*
 * Tree node pairing an optional text with a required list of children. Equality and hashing
 * compare both, and a null text hashes as 0.
 */
package app.core;

import java.util.List;

public final class ListItem {
  public final String text;
  public final List children;

  public ListItem(String text, List children) {
    AppUtilsKt2.checkParameterNotNull(children, "children");
    this.text = text;
    this.children = children;
  }

  /**
   * Returns a copy with [text] replaced; the children carry over.
   */
  public static ListItem copyWithText(ListItem listItem, String text) {
    // Unlike the constructor, this copy rejects a null text, and it passes on the same children
    // list reference.
    AppUtilsKt2.checkParameterNotNull(text, "text");
    List children = listItem.children;
    AppUtilsKt2.checkParameterNotNull(children, "children");
    return new ListItem(text, children);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof ListItem == false) return false;
    ListItem nodeListItem = (ListItem) other;
    if (AppUtilsKt2.objectsEqual(this.text, nodeListItem.text) == false) return false;
    if (AppUtilsKt2.objectsEqual(this.children, nodeListItem.children) == false) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // For example, a null text with an empty list gives 0 * 31 + children.hashCode().
    int hash = (this.text == null ? 0 : this.text.hashCode()) * 31;
    return hash + this.children.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ListItem(text=");
    sb.append(this.text);
    sb.append(", children=");
    sb.append(this.children);
    sb.append(")");
    return sb.toString();
  }
}
