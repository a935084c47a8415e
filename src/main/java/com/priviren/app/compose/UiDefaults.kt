package com.priviren.app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * material3's ButtonDefaults and TopAppBarDefaults for the Java sources, whose first commit holds R8's copies of them
 * (app/core/ThemeDefaults3.java, app/core/ColorSchemeProvider.java, which stay out). Colours are packed longs as in the
 * callers, and `defaults` is R8's mask of the parameters left at their default (bit 0 the first colour, bit 1 the second);
 * a defaulted colour is Color.Unspecified, which the library fills from the colour scheme.
 */
object UiDefaults {
    private fun color(value: Long, defaulted: Boolean): Color = if (defaulted) Color.Unspecified else Color(value.toULong())

    /** ButtonDefaults.ContentPadding (ThemeDefaults3.contentPadding). */
    @JvmStatic val buttonContentPadding: PaddingValues get() = ButtonDefaults.ContentPadding

    /** ButtonDefaults.IconSpacing in dp (ThemeDefaults3.iconSpacing). */
    @JvmStatic val buttonIconSpacing: Float get() = ButtonDefaults.IconSpacing.value

    /** ButtonDefaults.buttonColors(containerColor, contentColor) (ThemeDefaults3.buttonColors). */
    @JvmStatic @Composable
    fun buttonColors(containerColor: Long, contentColor: Long, defaults: Int): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = color(containerColor, defaults and 1 != 0), contentColor = color(contentColor, defaults and 2 != 0))

    /** ButtonDefaults.textButtonColors(containerColor, contentColor) (ThemeDefaults3.colorsForPrimary). */
    @JvmStatic @Composable
    fun textButtonColors(containerColor: Long, contentColor: Long, defaults: Int): ButtonColors =
        ButtonDefaults.textButtonColors(containerColor = color(containerColor, defaults and 1 != 0), contentColor = color(contentColor, defaults and 2 != 0))

    /** ButtonDefaults.outlinedButtonColors(contentColor = contentColor) (ThemeDefaults3.colorsFor). */
    @JvmStatic @Composable
    fun outlinedButtonColors(contentColor: Long): ButtonColors =
        ButtonDefaults.outlinedButtonColors(contentColor = Color(contentColor.toULong()))

    /** TopAppBarDefaults.TopAppBarExpandedHeight in dp (ColorSchemeProvider.defaultStrokeWidth). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic val topAppBarExpandedHeight: Float get() = TopAppBarDefaults.TopAppBarExpandedHeight.value

    /** TopAppBarDefaults.topAppBarColors(containerColor, scrolledContainerColor) (ColorSchemeProvider.createColors). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable
    fun topAppBarColors(containerColor: Long, scrolledContainerColor: Long, defaults: Int): TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = color(containerColor, defaults and 1 != 0),
            scrolledContainerColor = color(scrolledContainerColor, defaults and 2 != 0),
        )
}
