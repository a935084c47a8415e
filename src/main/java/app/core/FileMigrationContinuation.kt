/*
 * Runs a user's file migration on the background dispatcher by giving a ChatSessionLoader the DAO,
 * the user id, the source and target files and the three mutable state holders.
 */
package app.core

import androidx.compose.runtime.MutableState

import java.io.File
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableLongState

/** 迁移文件 */
suspend fun ChatSessionDao.migrateFile(
    userId: String,
    sourceFile: File,
    targetFile: File,
    onProgress: MutableState<Any?>,
    onSuccess: MutableLongState,
    onError: MutableLongState,
): Unit {
    CoroutineLauncher.withContext(
        DispatcherHolder2.background,
        ChatSessionLoader(
            this,
            userId,
            sourceFile,
            targetFile,
            onProgress,
            onSuccess,
            onError,
            null
        )
    )
}
