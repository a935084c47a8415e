/*
 * A single shared serializable instance, reachable through the static instance field.
 */
package app.core;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
	public static final SerializableSingleton instance = new SerializableSingleton();
}
