/*
 * Kotlin Function type taking five untyped arguments and returning one untyped result.
 */
package app.core;
import kotlin.Function;

/** 五参函数接口。 */
public interface FiveArgFunction extends Function {
    Object invoke5(Object a1, Object a2, Object a3, Object a4, Object a5);
}
