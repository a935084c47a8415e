@file:JvmName("ModalHost")

package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The page frame AppHelpers4.AccessibilityPermissionScreen draws in: material3's Scaffold, as ScreenScaffold.scaffold gives it to Java. */
@Composable
fun show(
    modifier: Modifier? = null,
    topBar: Function2<Composer, Int, Any?>? = null,
    bottomBar: Function2<Composer, Int, Any?>? = null,
    snackbarHost: Function2<Composer, Int, Any?>? = null,
    floatingActionButton: Function2<Composer, Int, Any?>? = null,
    floatingActionButtonPosition: Int = 0,
    containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = MaterialTheme.colorScheme.onBackground.value.toLong(),
    contentWindowInsets: WindowInsets? = null,
    content: Function3<PaddingValues, Composer, Int, Any?>,
) = scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content)
