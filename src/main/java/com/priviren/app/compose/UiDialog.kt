@file:JvmName("UiDialog")

package com.priviren.app.compose

import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/*
 * material3 AlertDialog (the form with confirm and dismiss buttons) for the Java sources. It takes Colors and a Dp,
 * so its JVM name is mangled and Java cannot call it. This function has the same parameters in the same order, with
 * the colours as the packed longs the callers hold and the elevation as its dp value; the Compose compiler gives it
 * the same trailing composer, changed and default arguments.
 */
@JvmName("AlertDialog")
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Long = AlertDialogDefaults.containerColor.value.toLong(),
    iconContentColor: Long = AlertDialogDefaults.iconContentColor.value.toLong(),
    titleContentColor: Long = AlertDialogDefaults.titleContentColor.value.toLong(),
    textContentColor: Long = AlertDialogDefaults.textContentColor.value.toLong(),
    tonalElevation: Float = AlertDialogDefaults.TonalElevation.value,
    properties: DialogProperties = DialogProperties(),
) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissRequest, confirmButton = confirmButton, modifier = modifier, dismissButton = dismissButton,
        icon = icon, title = title, text = text, shape = shape, containerColor = Color(containerColor.toULong()),
        iconContentColor = Color(iconContentColor.toULong()), titleContentColor = Color(titleContentColor.toULong()),
        textContentColor = Color(textContentColor.toULong()), tonalElevation = tonalElevation.dp, properties = properties,
    )
}
