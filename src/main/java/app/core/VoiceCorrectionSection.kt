package app.core

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.priviren.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The names the system permissions page's voice-correction section (ScreenBlocks kind 24) and its clear dialog
 * (SettingsSectionContent) call that are in no file, written from those callers.
 */

/** The "Correct with a model" switch (kind 4 at its caller): stores the choice in voice_correction_prefs and shows it. */
class CorrectionToggle(private val context: Context, private val enabled: MutableState<Boolean>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val on = value as Boolean
        context.applicationContext.getSharedPreferences("voice_correction_prefs", 0).edit()
            .putBoolean("voiceCorrectionCollectionEnabled", on).apply()
        enabled.value = on
    }
}

/** The Clear row (kind 1 at its caller): opens the clear dialog. */
class ClearAction(private val dialogOpen: MutableState<Boolean>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        dialogOpen.value = true
    }
}

/** The clear dialog's dismissal (kind 0 at its caller): closes it. */
class VoiceCorrectionToggle(private val dialogOpen: MutableState<Boolean>, @JvmField val kind: Int) : Thunk {
    override fun invoke(): Any {
        dialogOpen.value = false
        return Unit
    }
}

/** The clear dialog's confirm button (kind 3 at its caller): Clear empties the correction data (clearVoiceData) and closes the dialog. */
class VoiceCorrectionDialogContent(private val context: Context, private val dialogOpen: MutableState<Boolean>, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = {
            CoroutineScope(Dispatchers.IO).launch { clearVoiceData() }
            dialogOpen.value = false
        }) { Text(stringResource(R.string.voice_correction_clear)) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Any as Function2<Composer, Int, Any?>).invoke(composer, changed).let { }
}

/** The clear dialog's dismiss button (kind 25 at its caller): Cancel closes it. */
class VoiceCorrectionFooter(private val dialogOpen: MutableState<Boolean>, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = { dialogOpen.value = false }) { Text(stringResource(R.string.cancel)) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Any as Function2<Composer, Int, Any?>).invoke(composer, changed).let { }
}

object ModalDefaults {
    /** The clear dialog's title slot as its caller names it: "Clear corrections?" (ScreenContentLambda2 variant 16). */
    @JvmField
    val defaultShape: Function2<Composer, Int, Any?> = composableLambdaInstance(-1478305123, false, ScreenContentLambda2.VOICE_CORRECTION_CLEAR_TITLE)
}

/**
 * The voice-correction learning store that clearVoiceData (VoiceDataClearer.kt) empties: the helper of the open
 * correction database and the recognizer's candidate cache. The recorder that opens them (ScheduledTaskManagerOther's
 * recordCorrection) is out of the build, so here both stay null until something sets them, and a clear finds no table.
 */
object VoiceDataHolder {
    @JvmField var dbHelper: SQLiteOpenHelper? = null
    @JvmField var candidateCache: MutableMap<String, Any?>? = null
}

/** The open database of [VoiceDataHolder.dbHelper], under the name clearVoiceData reads. */
internal val SQLiteOpenHelper.database get() = writableDatabase

/** Drops the cached candidates (clearVoiceData). */
internal fun MutableMap<String, Any?>.clearCandidateCache() = clear()
