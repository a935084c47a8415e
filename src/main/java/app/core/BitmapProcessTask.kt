/*
 * Runs a BitmapJob over the controller's items from index 0, passing only whether a bitmap exists,
 * not the bitmap itself.
 */
package app.core

import android.graphics.Bitmap

class BitmapProcessTask(private val owner: ServiceConfig, private val gallery: ServiceController, private val processor: BitmapProcessor, private val options: ProcessOptions, private val bitmap: Bitmap?) {
    suspend fun run(): Any? {
        return BitmapJob(owner, gallery.items, 0, owner, processor, options, bitmap != null).run(owner)
    }
}
