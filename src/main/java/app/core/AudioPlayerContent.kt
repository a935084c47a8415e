@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core
import androidx.compose.material3.ColorScheme as WH
import androidx.compose.runtime.Composer as SM

import com.priviren.app.compose.UiCalls

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.Composer
import com.priviren.app.AetherApp
import kotlinx.coroutines.CoroutineScope as iV
import androidx.compose.runtime.MutableFloatState as KP0
import androidx.navigation.NavHostController as ScreenState
import app.core.ActionHandler2 as PlayerClickAction
import app.core.ChatRepository as Repository
import app.core.FileCacheStore as FileCache
import app.core.ListDetailScreenKt.listDetailScreen as ScreenContent
import app.core.ActionLambda5 as StopPlaybackAction
import app.core.BootSequenceProvider as ProgressValue

/**
 * One class stands in for five content bodies, picked by `branch`. Each public constructor sets
 * `branch` and fills only the fields that branch reads, and the primary constructor is private, so
 * the `!!` reads in `invoke` hold only while each branch reads just its own constructor's fields.
 */
class AudioPlayerContent private constructor(
    private val branch: Int,
    private val context: Context? = null,
    private val onRetry: Pd0? = null,
    private val scope: iV? = null,
    private val eventBus: EventBus? = null,
    private val errorState: NG0? = null,
    private val loadingState: NG0? = null,
    private val messageState: NG0? = null,
    private val player: MediaPlayer? = null,
    private val path: String? = null,
    private val progressState: KP0? = null,
    private val statusState: NG0? = null,
    private val screenState: ScreenState? = null,
    private val repository: Repository? = null,
    private val settingsStore: SettingsStore? = null,
    private val fileCache: FileCache? = null,
    private val reflectionDao: ReflectionDao? = null,
    private val title: String? = null,
    private val subtitle: String? = null,
    private val cache: FileCache? = null,
    private val firstState: NG0? = null,
    private val secondState: NG0? = null,
    private val thirdState: NG0? = null,
    private val fourthState: NG0? = null,
    private val fifthState: NG0? = null,
    private val sixthState: NG0? = null,
    private val seventhState: NG0? = null,
) : Function2<Composer, Int, Unit> {

    constructor(
        onRetry: Pd0,
        scope: iV,
        context: Context,
        eventBus: EventBus,
        errorState: NG0,
        loadingState: NG0,
        messageState: NG0,
    ) : this(
        branch = 0,
        context = context,
        onRetry = onRetry,
        scope = scope,
        eventBus = eventBus,
        errorState = errorState,
        loadingState = loadingState,
        messageState = messageState,
    )

    constructor(
        screenState: ScreenState,
        repository: Repository,
        settingsStore: SettingsStore,
        fileCache: FileCache,
        eventBus: EventBus,
        reflectionDao: ReflectionDao,
        context: Context,
    ) : this(
        branch = 1,
        context = context,
        eventBus = eventBus,
        screenState = screenState,
        repository = repository,
        settingsStore = settingsStore,
        fileCache = fileCache,
        reflectionDao = reflectionDao,
    )

    constructor(
        errorState: NG0,
        path: String,
        player: MediaPlayer,
        loadingState: NG0,
        progressState: KP0,
        messageState: NG0,
        statusState: NG0,
    ) : this(
        branch = 2,
        errorState = errorState,
        loadingState = loadingState,
        messageState = messageState,
        player = player,
        path = path,
        progressState = progressState,
        statusState = statusState,
    )

    constructor(
        title: String,
        onRetry: Pd0,
        cache: FileCache,
        context: Context,
        subtitle: String,
        errorState: NG0,
        loadingState: NG0,
    ) : this(
        branch = 3,
        context = context,
        onRetry = onRetry,
        errorState = errorState,
        loadingState = loadingState,
        title = title,
        subtitle = subtitle,
        cache = cache,
    )

    constructor(
        firstState: NG0,
        secondState: NG0,
        thirdState: NG0,
        fourthState: NG0,
        fifthState: NG0,
        sixthState: NG0,
        seventhState: NG0,
    ) : this(
        branch = 4,
        firstState = firstState,
        secondState = secondState,
        thirdState = thirdState,
        fourthState = fourthState,
        fifthState = fifthState,
        sixthState = sixthState,
        seventhState = seventhState,
    )

    override fun invoke(composer: Composer, changed: Int) {
        val empty = MM.a
        val sm = composer as SM
        // Skip when nothing changed since the last composition.
        if ((changed and 3) == 2 && sm.skipping) {
            sm.skipToGroupEnd()
            return
        }
        // Branch 0, from the first constructor, is not listed by number. It falls through to
        // `else`, as would any other value.
        when (branch) {
            2 -> {
                val modifier = tE0.a
                val error = errorState!!
                // A non-null error wins. Only the error text is drawn, and the player controls,
                // progress bar and file name are all left out until the error value goes back to
                // null.
                if (error.value as String? != null) {
                    sm.startReplaceGroup(-533274354)
                    TA1.b(
                        "Audio error: ${error.value as String?}",
                        UiCalls.padding(modifier, 12f),
                        (sm.consume(XH.a_4) as WH).error.value.toLong(),
                        cJ0.L(12),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        sm, 3120, 0, 131056,
                    )
                    sm.endReplaceGroup()
                } else {
                    sm.startReplaceGroup(-532940484)
                    val padding = 12f
                    val columnModifier = UiCalls.padding(modifier, padding)
                    val verticalArrangement = vk.c
                    val horizontalAlignment = a1.y
                    val columnPolicy = eI.a(verticalArrangement, horizontalAlignment, sm, 0)
                    val columnHash = sm.compositeKeyHashCode.hashCode()
                    val columnLocals = sm.currentCompositionLocalMap
                    val columnMaterialized = Iv.D(sm, columnModifier)
                    val constructor = HM.b
                    sm.startReusableNode()
                    if (sm.inserting) {
                        sm.createNode(constructor)
                    } else {
                        sm.useNode()
                    }
                    val setMeasurePolicy = HM.f
                    xJ0.O(sm, setMeasurePolicy, columnPolicy)
                    val setLocals = HM.e
                    xJ0.O(sm, setLocals, columnLocals)
                    val setHash = HM.g
                    if (sm.inserting || sm.rememberedValue() != columnHash) {
                        Ih1.r(columnHash, sm, columnHash, setHash)
                    }
                    val setModifier = HM.d
                    xJ0.O(sm, setModifier, columnMaterialized)

                    val rowAlignment = a1.w
                    val rowPolicy = N51.a(vk.a, rowAlignment, sm, 48)
                    val rowHash = sm.compositeKeyHashCode.hashCode()
                    val rowLocals = sm.currentCompositionLocalMap
                    val rowMaterialized = Iv.D(sm, modifier)
                    sm.startReusableNode()
                    if (sm.inserting) {
                        sm.createNode(constructor)
                    } else {
                        sm.useNode()
                    }
                    xJ0.O(sm, setMeasurePolicy, rowPolicy)
                    xJ0.O(sm, setLocals, rowLocals)
                    if (sm.inserting || sm.rememberedValue() != rowHash) {
                        Ih1.r(rowHash, sm, rowHash, setHash)
                    }
                    xJ0.O(sm, setModifier, rowMaterialized)

                    sm.startReplaceGroup(1400063367)
                    val mediaPlayer = player!!
                    val playerChanged = sm.changedInstance(mediaPlayer)
                    var onToggle = sm.rememberedValue()
                    // `playing` is captured by both the toggle action and the play/pause icon, so
                    // both read the same state.
                    val playing = loadingState!!
                    // The toggle action is keyed only on the player instance. It is rebuilt on
                    // first composition or when a different `MediaPlayer` is passed. A new
                    // `loadingState` alone does not rebuild it, so the stored action keeps the
                    // state it was created with.
                    if (playerChanged || onToggle === empty) {
                        onToggle = PlayerClickAction(mediaPlayer, 10, playing)
                        sm.updateRememberedValue(onToggle)
                    }
                    sm.endReplaceGroup()
                    val buttonModifier = Iv.r(UiCalls.size(modifier, 36f), H51.a)
                    val colorScheme = XH.a_4
                    iU.h(
                        onToggle as Pd0,
                        UiCalls.background(buttonModifier, (sm.consume(colorScheme) as WH).primary.value.toLong(), ks.e),
                        false,
                        null,
                        null,
                        ks.d0(-1045673132, PlayPauseIconContent(playing, 3), sm),
                        sm,
                        196608,
                        28,
                    )
                    eI0.o(sm, UiCalls.width(modifier, padding))
                    if (!(1.0f > 0.0)) {
                        Kj0.a("invalid weight; must be greater than zero")
                    }
                    val weight = yI0.G(1.0f, Float.MAX_VALUE)
                    val element = LayoutWeights.weight(weight, true)

                    val innerPolicy = eI.a(verticalArrangement, horizontalAlignment, sm, 0)
                    val innerHash = sm.compositeKeyHashCode.hashCode()
                    val innerLocals = sm.currentCompositionLocalMap
                    val innerMaterialized = Iv.D(sm, element)
                    sm.startReusableNode()
                    if (sm.inserting) {
                        sm.createNode(constructor)
                    } else {
                        sm.useNode()
                    }
                    xJ0.O(sm, setMeasurePolicy, innerPolicy)
                    xJ0.O(sm, setLocals, innerLocals)
                    if (sm.inserting || sm.rememberedValue() != innerHash) {
                        Ih1.r(innerHash, sm, innerHash, setHash)
                    }
                    xJ0.O(sm, setModifier, innerMaterialized)

                    sm.startReplaceGroup(1782892156)
                    var progressValue = sm.rememberedValue()
                    val progress = progressState!!
                    // The progress value has no key at all. It is built once and keeps the
                    // `progressState` from the first composition for as long as this slot stays in
                    // the composition.
                    if (progressValue === empty) {
                        progressValue = ProgressValue(progress, 4)
                        sm.updateRememberedValue(progressValue)
                    }
                    sm.endReplaceGroup()
                    val fullWidth = UiCalls.fillMaxWidth(modifier, 1.0f)
                    val barHeight = 4f
                    MU0.b(
                        progressValue as Pd0,
                        Iv.r(UiCalls.height(fullWidth, barHeight), H51.b(2f)),
                        0L, 0L, 0, 0.0f, null,
                        sm, 6, 124,
                    )
                    // This spacer has the same height as the progress bar (4), which keeps the gap
                    // under the bar equal to the bar itself.
                    eI0.o(sm, UiCalls.height(modifier, barHeight))

                    val timesModifier = UiCalls.fillMaxWidth(modifier, 1.0f)
                    val timesPolicy = N51.a(vk.g, a1.v, sm, 6)
                    val timesHash = sm.compositeKeyHashCode.hashCode()
                    val timesLocals = sm.currentCompositionLocalMap
                    val timesMaterialized = Iv.D(sm, timesModifier)
                    sm.startReusableNode()
                    if (sm.inserting) {
                        sm.createNode(constructor)
                    } else {
                        sm.useNode()
                    }
                    xJ0.O(sm, setMeasurePolicy, timesPolicy)
                    xJ0.O(sm, setLocals, timesLocals)
                    if (sm.inserting || sm.rememberedValue() != timesHash) {
                        Ih1.r(timesHash, sm, timesHash, setHash)
                    }
                    xJ0.O(sm, setModifier, timesMaterialized)
                    val message = messageState!!
                    val messageText = message.value as String?
                    val messageSize = cJ0.L(11)
                    TA1.b(
                        messageText, null, (sm.consume(colorScheme) as WH).onSurfaceVariant.value.toLong(), messageSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        sm, 3072, 0, 131058,
                    )
                    // Message and status are drawn side by side in the times row, in that order,
                    // at the same size and color.
                    val statusText = statusState!!.value as String?
                    val statusSize = cJ0.L(11)
                    TA1.b(
                        statusText, null, (sm.consume(colorScheme) as WH).onSurfaceVariant.value.toLong(), statusSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        sm, 3072, 0, 131058,
                    )
                    sm.endNode()
                    sm.endNode()

                    sm.startReplaceGroup(1400127787)
                    // `loadingState` is used as the play flag here. Its value must be a non-null
                    // Boolean, or this cast throws. The stop button is shown only while it is
                    // true.
                    if (playing.value as Boolean) {
                        eI0.o(sm, UiCalls.width(modifier, 8f))
                        sm.startReplaceGroup(1400131788)
                        val stopChanged = sm.changedInstance(mediaPlayer)
                        var onStop = sm.rememberedValue()
                        // The stop action follows the same rule as the toggle action. It captures
                        // `playing`, `progress` and `message` but is rebuilt only when the player
                        // instance changes.
                        if (stopChanged || onStop === empty) {
                            onStop = StopPlaybackAction(mediaPlayer, playing, progress, message, 18)
                            sm.updateRememberedValue(onStop)
                        }
                        sm.endReplaceGroup()
                        iU.h(
                            onStop as Pd0,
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
                    sm.endNode()

                    val source = path!!
                    // Only the text after the last slash is shown. For example,
                    // "/music/a/track.mp3" shows "track.mp3". A path with no slash shows in full,
                    // and one ending in a slash shows an empty name.
                    val fileName = source.substringAfterLast("/")
                    val fileNameSize = cJ0.L(11)
                    val fileNameColor = (sm.consume(colorScheme) as WH).onSurfaceVariant.value.toLong()
                    // The file name sits under the whole control row, with top padding equal to
                    // the bar height.
                    TA1.b(
                        fileName,
                        UiCalls.padding(modifier, 0.0f, barHeight, 0.0f, 0.0f, 13),
                        fileNameColor,
                        fileNameSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                        sm, 3120, 3072, 122864,
                    )
                    sm.endNode()
                    sm.endReplaceGroup()
                }
            }

            1 -> {
                // The application context must be `AetherApp`, or this cast throws before any
                // content is drawn.
                val contentRepository = (context!!.applicationContext as AetherApp).container.teamRepository
                val usageRepository = (context.applicationContext as AetherApp).container.teamProjectRepository
                ScreenContent(
                    null,
                    screenState!!,
                    repository!!,
                    settingsStore!!,
                    fileCache!!,
                    eventBus!!,
                    reflectionDao!!,
                    contentRepository,
                    usageRepository,
                    sm,
                    6,
                )
            }

        }
    }
}
