@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
/*
 * Branches of AudioPlayerContent (app/core/AudioPlayerContent.kt, five content bodies behind `branch`) that no file
 * constructs (files construct branch 1, the sessions route body, and branch 2, the audio player), moved unchanged.
 * They belong to AudioPlayerContent.invoke (they read its private fields) and move back there once what they read
 * exists: branch 3 a titled top bar (TitleTextContent, NavigationIconContent, TopBarActionsContent), branch 4 a
 * confirm button (ConfirmAction, DialogSingletons), branch 0 (the final branch) a top bar with retry
 * (NavigationIconContent, TopBarActionsContent, AppBarSingletons), and the R8-named app bar calls ci.c and tE1.b.
 */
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

internal fun AudioPlayerContent.invokeOther(composer: Composer, changed: Int) {
        val empty = MM.a
        val sm = composer as SM
        when (branch) {
            3 -> {
                // The same title string goes to both the title slot and the actions content, so
                // the two always agree.
                val heading = title!!
                val titleContent = ks.d0(-820046320, TitleTextContent(heading, 20), sm)
                val navigationIcon = ks.d0(-893630898, NavigationIconContent(onRetry!!, 27), sm)
                ci.c(
                    titleContent,
                    null,
                    navigationIcon,
                    ks.d0(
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

            4 -> {
                sm.startReplaceGroup(1949555616)
                var onConfirm = sm.rememberedValue()
                // The confirm action is created once with no key. It keeps the seven states passed
                // on the first composition, and later instances with different states reuse it.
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
                k6.a(
                    onConfirm as Pd0, null, false, null, null, null, null, null, null,
                    DialogSingletons.confirmLabel, sm, 805306374, 510,
                )
            }

            else -> {
                // The navigation icon here wraps `onRetry` the same way the title bar in branch 3
                // does.
                val navigationIcon = ks.d0(771959118, NavigationIconContent(onRetry!!, 4), sm)
                val actions = ks.d0(
                    -1577246267,
                    TopBarActionsContent(scope!!, context!!, eventBus!!, errorState!!, loadingState!!, messageState!!),
                    sm,
                )
                ci.c(
                    AppBarSingletons.title,
                    null,
                    navigationIcon,
                    actions,
                    0.0f,
                    null,
                    tE1.b((sm.consume(XH.a_4) as WH).background.value.toLong(), 0L, sm, 30),
                    sm,
                    3462,
                    178,
                )
            }
        }
}
