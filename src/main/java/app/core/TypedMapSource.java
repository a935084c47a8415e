/*
 * Joins three provider interfaces and adds asMap, which returns a raw Map.
 */
package app.core;

import java.util.Map;

public interface TypedMapSource extends SourceProvider, DensityProvider, SubtypingResolver {
   Map asMap();
}
