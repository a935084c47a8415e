@file:JvmName("UiDivider")

package com.priviren.app.compose

import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/*
 * material3 HorizontalDivider and VerticalDivider for the Java sources: they take a Dp and a Color, so
 * their JVM names are mangled; these take the float dp and the packed colour, with the same parameters
 * in the same order.
 */

@JvmName("HorizontalDivider")
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Float = DividerDefaults.Thickness.value,
    color: Long = DividerDefaults.color.value.toLong(),
) {
    androidx.compose.material3.HorizontalDivider(modifier, Dp(thickness), Color(color.toULong()))
}

@JvmName("VerticalDivider")
@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Float = DividerDefaults.Thickness.value,
    color: Long = DividerDefaults.color.value.toLong(),
) {
    androidx.compose.material3.VerticalDivider(modifier, Dp(thickness), Color(color.toULong()))
}
