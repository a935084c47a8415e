@file:JvmName("UiBadge")

package com.priviren.app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/*
 * material3 Badge for the Java sources: Badge takes its colours as Color, so its JVM name is mangled. The
 * callers' badges use the default modifier and colours (the copy of Badge in app.core replaced them by the
 * defaults), so this function takes the content alone.
 */

@JvmName("Badge")
@Composable
fun Badge(content: (@Composable RowScope.() -> Unit)?) {
    androidx.compose.material3.Badge(content = content)
}
