/*
 * Joins the BaseSource, Annotated and ResetSource contracts into one interface that adds no
 * members.
 */
package app.core;

public interface ComboSource extends BaseSource, Annotated, ResetSource {
}
