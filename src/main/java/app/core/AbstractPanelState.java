/*
 * Abstract AbstractBinding subtype that adds no members of its own.
 */
package app.core;

public abstract class AbstractPanelState extends AbstractBinding {}
