/*
 * Contract that measures one measurable under given constraints and returns the resulting layout.
 */
package app.core;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Measurable;

public interface Ap0 extends uE0 {
    MeasureResult f(MeasureScope scope, Measurable measurable, long constraints);
}
