/*
 * Contract for two float operations: ease maps one float and lerp takes two.
 */
package app.chat;

public interface FloatOps {
    float ease(float f);

    float lerp(float f, float f2);
}
