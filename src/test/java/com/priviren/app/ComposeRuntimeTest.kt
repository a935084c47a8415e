/*
 * Builds a title slot as a composable lambda wrapped by composableLambdaInstance. It invokes the
 * slot that TopAppBarContent returns inside a plain ComponentActivity, passing a pass-through
 * Transformer2 and the current composer. The test passes when the title text reaches the semantics
 * tree.
 */
package com.priviren.app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.core.TopAppBarContent
import app.core.Transformer2
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Composes the app's Java slot composable TopAppBarContent through the real Compose runtime. */
@RunWith(RobolectricTestRunner::class)
class ComposeRuntimeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun topAppBarContentComposesItsTitleSlot() {
        // The title slot as the Java code builds it: a composable lambda invoked as (Composer, Int).
        val body: @Composable () -> Unit = { BasicText("Sessions") }
        // The wrapper is created with key 1 and tracked set to true, so it can be called with the
        // (Composer, Int) signature.
        val title = composableLambdaInstance(1, true, body)
        // This scope returns the modifier unchanged, so it adds nothing to the layout.
        val rowScope = object : Transformer2 {
            override fun transform(modifier: Modifier, flag: Boolean) = modifier
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The last argument, 0, passes no changed flags.
        activity.setContent { TopAppBarContent(0, title).invoke(rowScope, currentComposer, 0) }
        compose.onNodeWithText("Sessions").assertExists()
    }
}
