/*
 * Joins FrameProcessor and uk into one interface without adding members.
 */
package app.core;

import app.core.uk;

public interface CacheAccess extends FrameProcessor, uk {
}
