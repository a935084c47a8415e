/*
 * Renders composable content chosen by a branch number that each public constructor fixes, storing
 * only the fields that branch needs and leaving the rest null. Compose calls invoke with a
 * composer and change flags, and invoke first tries to skip, then dispatches on the branch. Branch
 * 1 reads two repositories from the application's container and hands them to ScreenContent,
 * together with the stored navigation controller, stores and DAO. Any other branch value that
 * reaches invoke throws IllegalStateException, so only an instance built through the branch-1
 * constructor renders on this path.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer

import com.priviren.app.compose.UiCalls

import android.content.Context
import android.media.MediaPlayer
import com.priviren.app.AetherApp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableFloatState
import androidx.navigation.NavHostController
import app.core.ChatRepository as Repository
import app.core.FileCacheStore as FileCache
import app.core.ListDetailScreenKt.listDetailScreen as ScreenContent

/**
 * Every field is nullable with a null default, and the private constructor is reached only through
 * the five public ones. The branch value alone therefore decides which fields are non-null, and
 * invoke unwraps them with !! on that basis.
 */
class AudioPlayerContent private constructor(
    private val branch: Int,
    private val context: Context? = null,
    private val onRetry: Function0<Any?>? = null,
    private val scope: CoroutineScope? = null,
    private val eventBus: EventBus? = null,
    private val errorState: MutableState<Any?>? = null,
    private val loadingState: MutableState<Any?>? = null,
    private val messageState: MutableState<Any?>? = null,
    private val player: MediaPlayer? = null,
    private val path: String? = null,
    private val progressState: MutableFloatState? = null,
    private val statusState: MutableState<Any?>? = null,
    private val screenState: NavHostController? = null,
    private val repository: Repository? = null,
    private val settingsStore: SettingsStore? = null,
    private val fileCache: FileCache? = null,
    private val reflectionDao: ReflectionDao? = null,
    private val title: String? = null,
    private val subtitle: String? = null,
    private val cache: FileCache? = null,
    private val firstState: MutableState<Any?>? = null,
    private val secondState: MutableState<Any?>? = null,
    private val thirdState: MutableState<Any?>? = null,
    private val fourthState: MutableState<Any?>? = null,
    private val fifthState: MutableState<Any?>? = null,
    private val sixthState: MutableState<Any?>? = null,
    private val seventhState: MutableState<Any?>? = null,
) : Function2<Composer, Int, Unit> {

    /**
     * Branch 0 holds a retry callback, a scope, a context, the event bus and three states. Invoke
     * has no case for it and throws.
     */
    constructor(
        onRetry: Function0<Any?>,
        scope: CoroutineScope,
        context: Context,
        eventBus: EventBus,
        errorState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        messageState: MutableState<Any?>,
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

    /**
     * Branch 1 is the only branch invoke renders. It sets context and all six dependencies that
     * the branch-1 case dereferences with !!, so none of those !! calls can fail there.
     */
    constructor(
        screenState: NavHostController,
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

    /**
     * Branch 2 holds the media player, path, progress and three states, and it sets no context.
     */
    constructor(
        errorState: MutableState<Any?>,
        path: String,
        player: MediaPlayer,
        loadingState: MutableState<Any?>,
        progressState: MutableFloatState,
        messageState: MutableState<Any?>,
        statusState: MutableState<Any?>,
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

    /**
     * Branch 3 keeps its file cache in cache, not fileCache, so the branch-1 path never sees it.
     */
    constructor(
        title: String,
        onRetry: Function0<Any?>,
        cache: FileCache,
        context: Context,
        subtitle: String,
        errorState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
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

    /**
     * Branch 4 holds seven states and nothing else.
     */
    constructor(
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        fifthState: MutableState<Any?>,
        sixthState: MutableState<Any?>,
        seventhState: MutableState<Any?>,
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

    /**
     * changed carries Compose's change bits for this call, and only its low two bits are tested
     * here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val empty = MM.a
        val sm = composer as Composer
        // Skip when nothing changed since the last composition.
        if ((changed and 3) == 2 && sm.skipping) {
            // Reuses this group's previous output instead of recomposing. The return keeps the
            // branch code from emitting a second time.
            sm.skipToGroupEnd()
            return
        }
        when (branch) {
            1 -> {
                // applicationContext is cast to AetherApp, so an application of any other type
                // throws ClassCastException here.
                val contentRepository = (context!!.applicationContext as AetherApp).container.teamRepository
                // context is already smart-cast to non-null by the !! on the line above.
                val usageRepository = (context.applicationContext as AetherApp).container.teamProjectRepository
                // Arguments are positional: a leading null, the six stored dependencies, the two
                // container repositories, the composer and the flag value 6.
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

            // Branches 0, 2 (the audio player, built by AppHelpers3Other only), 3 and 4 wait in AudioPlayerContentOther.kt.
            else -> throw IllegalStateException("AudioPlayerContent branch $branch")
        }
    }
}
