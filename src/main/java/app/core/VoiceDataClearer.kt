/*
 * Deletes all rows from four correction tables in one transaction, reclaims free pages, and then
 * clears the candidate cache.
 */
package app.core

import android.util.Log

internal suspend fun clearVoiceData() {
    val vc = VoiceDataHolder.dbHelper
    if (vc != null) {
        val db = vc.database
        if (db != null) {
            // Any failure is logged here and does not stop the cache from being cleared.
            runCatching {
                db.beginTransaction()
                // The finally block ends the transaction, so if a delete throws, none of the four
                // deletions is committed.
                try {
                    db.execSQL("DELETE FROM confusion_dictionary")
                    db.execSQL("DELETE FROM typed_vocabulary")
                    db.execSQL("DELETE FROM correction_events")
                    db.execSQL("DELETE FROM correction_meta")
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // This runs only after the transaction has ended, and it frees up to 1000 unused
                // pages.
                db.rawQuery("PRAGMA incremental_vacuum(1000)", null).use { it.moveToFirst() }
                Log.i("VoiceCorrectionDB", "[Privacy] all correction learning data cleared")
            }.onFailure { Log.e("VoiceCorrectionDB", "clearAll failed", it) }
        }
    }
    VoiceDataHolder.candidateCache?.clearCandidateCache()
}
