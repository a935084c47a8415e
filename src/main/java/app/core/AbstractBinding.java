/*
 * Abstract subclass of AppUtils3 that adds no members of its own.
 */
package app.core;

public abstract class AbstractBinding extends AppUtils3
{

}
