/*
 * FrameData implementation that declares no members and adds no behaviour of its own.
 */
package app.core;

public final class NoOpImpl implements FrameData {}
