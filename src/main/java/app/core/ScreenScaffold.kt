@file:JvmName("ScreenScaffold")

package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
 * material3 Scaffold for the Java screens (SkillScreenKt.skillFileScreen and the screens still out call it as
 * ScreenScaffold.scaffold): Scaffold's own parameters in its order, the slots as the composable lambdas the callers
 * build, the colours as the packed longs they hold (the default mask gives the theme's); the Compose compiler gives
 * it the trailing composer, changed and default arguments the callers pass.
 */
@Composable
fun scaffold(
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
) {
    Scaffold(
        modifier ?: Modifier,
        { topBar?.invoke(currentComposer, 0) },
        { bottomBar?.invoke(currentComposer, 0) },
        { snackbarHost?.invoke(currentComposer, 0) },
        { floatingActionButton?.invoke(currentComposer, 0) },
        if (floatingActionButtonPosition == 0) FabPosition.End else FabPosition.Center,
        Color(containerColor.toULong()), Color(contentColor.toULong()), contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
    ) { padding -> content.invoke(padding, currentComposer, 0) }
}

/** material3 FloatingActionButton for the Java screens (ScreenContentLambda6 kind 4, the workflows screen's + button). */
@Composable
fun floatingButton(onClick: Thunk, content: Function2<Composer, Int, Any?>) =
    androidx.compose.material3.FloatingActionButton(onClick = { onClick.invoke() }) { content.invoke(currentComposer, 0) }

/** The same scaffold under the name WorkflowHelpers.WorkflowScreen calls it by. */
@JvmName("render")
@Composable
fun scaffoldRender(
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

/** The same scaffold under the name TeamScreensKt.RoomScreen calls it by. */
@JvmName("Scaffold")
@Composable
fun scaffoldUpperCase(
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

/** A settings page with a title and a back arrow around a card body written as a composable lambda class (RechargeScreenKt.RechargeScreen's RechargeScreen). */
@JvmName("screenScaffold")
@Composable
fun ScreenScaffold(title: String, onBack: () -> Unit, content: TripleFunction) =
    SettingsWidgets.SettingsScaffold(title = title, onBack = onBack) { content.invoke(this as ColumnScope, currentComposer, 0) }

/** The same scaffold under the name AppHelpers3.ExtensionDetailScreen calls it by. */
@JvmName("show")
@Composable
fun scaffoldShow(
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
