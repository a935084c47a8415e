/*
 * Composes the body of an AudioPlayerContent that its branch field selects, reading that object's
 * fields directly: branch 2 draws an audio player, branch 3 a titled top app bar, branch 4 a
 * confirm button, and any other value a top bar with a retry navigation icon and an actions slot.
 * Each branch asserts with !! only the fields it reads, so an instance given a branch whose fields
 * were never set throws NullPointerException. The player builds its layout nodes by hand on the
 * composer, as nested column and row nodes. Click actions are kept in composer slots so
 * recompositions reuse them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
/*
 * Branches of AudioPlayerContent (app/core/AudioPlayerContent.kt, five content bodies behind `branch`) that no in-build
 * file constructs (the build constructs branch 1, the sessions route body; branch 2, the audio player, is built only by
 * the excluded AppHelpers3Other), moved unchanged.
 * They belong to AudioPlayerContent.invoke (they read its private fields) and move back there once what they read
 * exists: branch 2 the audio player (built only by AppHelpers3Other, excluded; it waits for PlayPauseIconContent,
 * PlayerSingletons and ActionHandler2 kind 10, ActionLambda5 kind 18, BootSequenceProvider kind 4), branch 3 a titled top bar (TitleTextContent, NavigationIconContent, TopBarActionsContent), branch 4 a
 * confirm button (ConfirmAction, DialogSingletons), branch 0 (the final branch) a top bar with retry
 * (NavigationIconContent, TopBarActionsContent, AppBarSingletons), and the R8-named app bar calls TopAppBars.c and tE1.b.
 */
package app.core

import com.priviren.app.compose.UiProgress
import com.priviren.app.compose.UiText

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import com.priviren.app.compose.UiCalls
import android.content.Context
import android.media.MediaPlayer
import com.priviren.app.AetherApp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableFloatState
import androidx.navigation.NavHostController
import app.core.ActionHandler2 as PlayerClickAction
import app.core.BootSequenceProvider as ProgressValue
import app.core.ActionLambda5 as StopPlaybackAction

internal fun AudioPlayerContent.invokeOther(composer: Composer, changed: Int) {
        // empty is what each remembered slot below is compared with by identity; a match means no
        // action is stored yet, so one is built and stored.
        val empty = MM.a
        val sm = composer as Composer
        // Any value other than 2, 3 or 4 reaches the final else top bar, e.g. 0 or 1.
        when (branch) {
            2 -> {
                val modifier = ModifierValues.a
                // errorState must be set for branch 2 even when no error is shown, because its
                // value decides which layout is drawn.
                val error = errorState!!
                // A non-null error text replaces the whole player with one padded line in the
                // scheme's error colour; the controls are composed only while the error value is
                // null.
                if (error.value as String? != null) {
                    sm.startReplaceGroup(-533274354)
                    UiText.Text(
                        "Audio error: ${error.value as String?}",
                        UiCalls.padding(modifier, 12f),
                        (sm.consume(ColorSchemeLocal.a_4) as ColorScheme).error.value.toLong(),
                        cJ0.L(12),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        sm, 3120, 0, 131056,
                    )
                    sm.endReplaceGroup()
                } else {
                    sm.startReplaceGroup(-532940484)
                    // 12 is both the column's padding and the width of the gap between the play
                    // button and the progress column.
                    val padding = 12f
                    val columnModifier = UiCalls.padding(modifier, padding)
                    // The column stacks from the top (ArrangementValues.c is Top); the inner
                    // column at innerPolicy reuses the same arrangement and alignment.
                    val verticalArrangement = ArrangementValues.c
                    val horizontalAlignment = a1.y
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, sm, 0)
                    val columnHash = sm.compositeKeyHashCode.hashCode()
                    val columnLocals = sm.currentCompositionLocalMap
                    val columnMaterialized = ModifierCalls.D(sm, columnModifier)
                    val constructor = ComposeUiNodeSetters.b
                    sm.startReusableNode()
                    // While inserting, a new node is created from constructor; on recomposition
                    // the existing node is reused with useNode instead.
                    if (sm.inserting) {
                        sm.createNode(constructor)
                    } else {
                        sm.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeSetters.f
                    ComposerAndNavCalls.O(sm, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNodeSetters.e
                    ComposerAndNavCalls.O(sm, setLocals, columnLocals)
                    val setHash = ComposeUiNodeSetters.g
                    // The hash step runs only on insertion or when the slot's remembered value
                    // differs from the current hash, so an unchanged node skips it; the row, inner
                    // column and times row repeat this check.
                    if (sm.inserting || sm.rememberedValue() != columnHash) {
                        ComposeAndTextHelpers.r(columnHash, sm, columnHash, setHash)
                    }
                    val setModifier = ComposeUiNodeSetters.d
                    ComposerAndNavCalls.O(sm, setModifier, columnMaterialized)

                    // The row runs from the start (ArrangementValues.a is Start). It holds the
                    // play button, a 12 gap and the weighted column, and adds the stop button
                    // while playing.
                    val rowAlignment = a1.w
                    val rowPolicy = RowPolicies.a(ArrangementValues.a, rowAlignment, sm, 48)
                    val rowHash = sm.compositeKeyHashCode.hashCode()
                    val rowLocals = sm.currentCompositionLocalMap
                    val rowMaterialized = ModifierCalls.D(sm, modifier)
                    sm.startReusableNode()
                    if (sm.inserting) {
                        sm.createNode(constructor)
                    } else {
                        sm.useNode()
                    }
                    ComposerAndNavCalls.O(sm, setMeasurePolicy, rowPolicy)
                    ComposerAndNavCalls.O(sm, setLocals, rowLocals)
                    if (sm.inserting || sm.rememberedValue() != rowHash) {
                        ComposeAndTextHelpers.r(rowHash, sm, rowHash, setHash)
                    }
                    ComposerAndNavCalls.O(sm, setModifier, rowMaterialized)

                    // The toggle is keyed on the MediaPlayer instance. A new PlayerClickAction is
                    // stored only when changedInstance reports a different player object or the
                    // slot is still empty; otherwise the stored one is reused.
                    sm.startReplaceGroup(1400063367)
                    val mediaPlayer = player!!
                    val playerChanged = sm.changedInstance(mediaPlayer)
                    var onToggle = sm.rememberedValue()
                    // loadingState feeds the toggle action, the play/pause icon content and the
                    // stop-button test below, so this one state drives all three.
                    val playing = loadingState!!
                    if (playerChanged || onToggle === empty) {
                        onToggle = PlayerClickAction(mediaPlayer, 10, playing)
                        sm.updateRememberedValue(onToggle)
                    }
                    sm.endReplaceGroup()
                    // The button is 36 square and drawn on the scheme's primary colour.
                    val buttonModifier = ModifierCalls.r(UiCalls.size(modifier, 36f), RoundedCornerShapes.a)
                    val colorScheme = ColorSchemeLocal.a_4
                    IconButtonCalls.h(
                        onToggle as Function0<Any?>,
                        UiCalls.background(buttonModifier, (sm.consume(colorScheme) as ColorScheme).primary.value.toLong(), LambdasAndShapes.e),
                        false,
                        null,
                        null,
                        LambdasAndShapes.d0(-1045673132, PlayPauseIconContent(playing, 3), sm),
                        sm,
                        196608,
                        28,
                    )
                    Spacers.spacer(sm, UiCalls.width(modifier, padding))
                    if (!(1.0f > 0.0)) {
                        PreconditionErrors.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the inner column all the row width left after
                    // the 36 button, the 12 gap and, when shown, the 8 gap and 28 stop button.
                    val weight = RangeCoercions.G(1.0f, Float.MAX_VALUE)
                    val element = LayoutWeights.weight(weight, true)

                    // This uses the same policy inputs as the outer column, so the progress bar
                    // and the text row stack from the top.
                    val innerPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, sm, 0)
                    val innerHash = sm.compositeKeyHashCode.hashCode()
                    val innerLocals = sm.currentCompositionLocalMap
                    val innerMaterialized = ModifierCalls.D(sm, element)
                    sm.startReusableNode()
                    if (sm.inserting) {
                        sm.createNode(constructor)
                    } else {
                        sm.useNode()
                    }
                    ComposerAndNavCalls.O(sm, setMeasurePolicy, innerPolicy)
                    ComposerAndNavCalls.O(sm, setLocals, innerLocals)
                    if (sm.inserting || sm.rememberedValue() != innerHash) {
                        ComposeAndTextHelpers.r(innerHash, sm, innerHash, setHash)
                    }
                    ComposerAndNavCalls.O(sm, setModifier, innerMaterialized)

                    // Unlike the toggle, this slot has no key. The ProgressValue is built on the
                    // first composition from that pass's progressState and is kept while the group
                    // lives.
                    sm.startReplaceGroup(1782892156)
                    var progressValue = sm.rememberedValue()
                    val progress = progressState!!
                    if (progressValue === empty) {
                        progressValue = ProgressValue(progress, 4)
                        sm.updateRememberedValue(progressValue)
                    }
                    sm.endReplaceGroup()
                    // barHeight (4) sets both the bar's height and the spacer under it, so the gap
                    // below the bar equals its thickness.
                    val fullWidth = UiCalls.fillMaxWidth(modifier, 1.0f)
                    val barHeight = 4f
                    UiProgress.LinearProgressIndicator(
                        progressValue as Function0<Any?>,
                        ModifierCalls.r(UiCalls.height(fullWidth, barHeight), RoundedCornerShapes.b(2f)),
                        0L, 0L, 0, 0.0f, null,
                        sm, 6, 124,
                    )
                    Spacers.spacer(sm, UiCalls.height(modifier, barHeight))

                    // The times row spreads its two texts to both ends (ArrangementValues.g is
                    // SpaceBetween): messageText at the start and statusText at the end.
                    val timesModifier = UiCalls.fillMaxWidth(modifier, 1.0f)
                    val timesPolicy = RowPolicies.a(ArrangementValues.g, a1.v, sm, 6)
                    val timesHash = sm.compositeKeyHashCode.hashCode()
                    val timesLocals = sm.currentCompositionLocalMap
                    val timesMaterialized = ModifierCalls.D(sm, timesModifier)
                    sm.startReusableNode()
                    if (sm.inserting) {
                        sm.createNode(constructor)
                    } else {
                        sm.useNode()
                    }
                    ComposerAndNavCalls.O(sm, setMeasurePolicy, timesPolicy)
                    ComposerAndNavCalls.O(sm, setLocals, timesLocals)
                    if (sm.inserting || sm.rememberedValue() != timesHash) {
                        ComposeAndTextHelpers.r(timesHash, sm, timesHash, setHash)
                    }
                    ComposerAndNavCalls.O(sm, setModifier, timesMaterialized)
                    // Both texts take the scheme's onSurfaceVariant colour and the same remaining
                    // arguments; only the state they read differs, and its value is passed on as
                    // String?.
                    val message = messageState!!
                    val messageText = message.value as String?
                    val messageSize = cJ0.L(11)
                    UiText.Text(
                        messageText, null, (sm.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), messageSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        sm, 3072, 0, 131058,
                    )
                    val statusText = statusState!!.value as String?
                    val statusSize = cJ0.L(11)
                    UiText.Text(
                        statusText, null, (sm.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), statusSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        sm, 3072, 0, 131058,
                    )
                    // These two endNode calls close the times row and then the inner column, in
                    // reverse of the order they were opened.
                    sm.endNode()
                    sm.endNode()

                    // The stop button and its 8 gap exist only while playing.value is true. This
                    // replace group keeps the stop action's slot apart from the rest as the button
                    // appears and goes away.
                    sm.startReplaceGroup(1400127787)
                    if (playing.value as Boolean) {
                        Spacers.spacer(sm, UiCalls.width(modifier, 8f))
                        sm.startReplaceGroup(1400131788)
                        // Keyed like the toggle on the MediaPlayer instance; the stored
                        // StopPlaybackAction holds the player with the playing, progress and
                        // message states.
                        val stopChanged = sm.changedInstance(mediaPlayer)
                        var onStop = sm.rememberedValue()
                        if (stopChanged || onStop === empty) {
                            onStop = StopPlaybackAction(mediaPlayer, playing, progress, message, 18)
                            sm.updateRememberedValue(onStop)
                        }
                        sm.endReplaceGroup()
                        IconButtonCalls.h(
                            onStop as Function0<Any?>,
                            UiCalls.size(modifier, 28f),
                            false,
                            null,
                            null,
                            PlayerSingletons.stopIcon,
                            sm,
                            196656,
                            28,
                        )
                    }
                    sm.endReplaceGroup()
                    // Closes the row; the outer column stays open for the file-name line.
                    sm.endNode()

                    val source = path!!
                    // Shows only the last path segment, e.g. "a/b/take.m4a" gives "take.m4a". A
                    // path with no slash is shown whole, and one ending in a slash gives an empty
                    // name.
                    val fileName = source.substringAfterLast("/")
                    val fileNameSize = cJ0.L(11)
                    val fileNameColor = (sm.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                    UiText.Text(
                        fileName,
                        UiCalls.padding(modifier, 0.0f, barHeight, 0.0f, 0.0f, 13),
                        fileNameColor,
                        fileNameSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                        sm, 3120, 3072, 122864,
                    )
                    // Closes the outer column; the endReplaceGroup after it ends the non-error
                    // group opened at the start of the player.
                    sm.endNode()
                    sm.endReplaceGroup()
                }
            }

            // Branch 3: the title content shows heading, and the navigation icon gets onRetry. The
            // actions slot gets the cache, heading, context and subtitle with the error and
            // loading states.
            3 -> {
                val heading = title!!
                val titleContent = LambdasAndShapes.d0(-820046320, TitleTextContent(heading, 20), sm)
                val navigationIcon = LambdasAndShapes.d0(-893630898, NavigationIconContent(onRetry!!, 27), sm)
                TopAppBars.c(
                    titleContent,
                    null,
                    navigationIcon,
                    LambdasAndShapes.d0(
                        1829623749,
                        TopBarActionsContent(cache!!, heading, context!!, subtitle!!, errorState!!, loadingState!!, 8),
                        sm,
                    ),
                    0.0f,
                    null,
                    null,
                    sm,
                    3462,
                    242,
                )
            }

            // Branch 4: the confirm action is built once, from the seven state fields, while the
            // slot is still empty. Later recompositions reuse it because the slot has no key.
            4 -> {
                sm.startReplaceGroup(1949555616)
                var onConfirm = sm.rememberedValue()
                if (onConfirm === empty) {
                    onConfirm = ConfirmAction(
                        firstState!!,
                        secondState!!,
                        thirdState!!,
                        fourthState!!,
                        fifthState!!,
                        sixthState!!,
                        seventhState!!,
                    )
                    sm.updateRememberedValue(onConfirm)
                }
                sm.endReplaceGroup()
                ButtonCalls.a(
                    onConfirm as Function0<Any?>, null, false, null, null, null, null, null, null,
                    DialogSingletons.confirmLabel, sm, 805306374, 510,
                )
            }

            else -> {
                // The final top bar pairs a retry navigation icon with actions built from scope,
                // context, eventBus and the error, loading and message states. It uses the fixed
                // AppBarSingletons.title, and tE1.b receives the scheme's background colour value.
                val navigationIcon = LambdasAndShapes.d0(771959118, NavigationIconContent(onRetry!!, 4), sm)
                val actions = LambdasAndShapes.d0(
                    -1577246267,
                    TopBarActionsContent(scope!!, context!!, eventBus!!, errorState!!, loadingState!!, messageState!!),
                    sm,
                )
                TopAppBars.c(
                    AppBarSingletons.title,
                    null,
                    navigationIcon,
                    actions,
                    0.0f,
                    null,
                    tE1.b((sm.consume(ColorSchemeLocal.a_4) as ColorScheme).background.value.toLong(), 0L, sm, 30),
                    sm,
                    3462,
                    178,
                )
            }
        }
}
