@file:JvmName("UiDrawer")

package com.priviren.app.compose

import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
 * material3 ModalNavigationDrawer for the Java sources. It takes a Color, so its JVM name is mangled and Java cannot
 * call it. This function has the same parameters in the same order, with the scrim colour as the packed long the
 * callers hold; the Compose compiler gives it the same trailing composer, changed and default arguments.
 */
@JvmName("ModalNavigationDrawer")
@Composable
fun ModalNavigationDrawer(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    gesturesEnabled: Boolean = true,
    scrimColor: Long = DrawerDefaults.scrimColor.value.toLong(),
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.ModalNavigationDrawer(
        drawerContent = drawerContent, modifier = modifier, drawerState = drawerState, gesturesEnabled = gesturesEnabled,
        scrimColor = Color(scrimColor.toULong()), content = content,
    )
}
