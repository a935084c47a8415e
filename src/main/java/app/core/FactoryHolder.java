/*
 * Shares one MapTable built with 0 and creates new default ones.
 */
package app.core;

/** MapTable 的共享空实例与工厂方法。 */
public abstract class FactoryHolder {
    public static final MapTable EMPTY = new MapTable(0);
    public static MapTable create() { return new MapTable(); }
}
