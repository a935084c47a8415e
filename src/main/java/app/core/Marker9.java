/*
 * Stateless FrameData implementation with no fields or methods of its own.
 */
package app.core;

public final class Marker9 implements FrameData {}
