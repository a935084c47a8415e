/*
 * Abstract type that adds no members of its own to AbstractBinding.
 */
package app.core;

public abstract class AbstractRequestBase extends AbstractBinding
{
}
