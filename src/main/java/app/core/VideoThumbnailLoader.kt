/*
 * Loads a video thumbnail into a DelegatingMutableState. With no file it logs and sets the state
 * to null; otherwise it runs VideoThumbnailTask on the IO dispatcher and stores its result.
 */
package app.core

import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 抽取本地视频的缩略图：没有文件时把目标状态置空，
 * 否则在 IO 调度器上抽取并写入目标状态。
 */
internal class VideoThumbnailLoader(private val file: File?) {
    suspend fun load(target: DelegatingMutableState) {
        if (file == null) {
            Log.d("MdMedia", "video thumbnail skipped (no file)")
            target.value = null
            return
        }
        target.value = withContext(Dispatchers.IO) { VideoThumbnailTask(file, null).invokeSuspend(Unit) }
    }
}
