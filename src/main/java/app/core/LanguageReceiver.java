/*
 * Broadcast receiver that passes the list of supported speech recognition languages back to a
 * waiting thread through a shared AtomicReference and CountDownLatch.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.EmptyList;

/** Receives the supported speech recognition languages from the result extras,
 * stores them in the given reference and counts down the latch.
 */
public final class LanguageReceiver extends BroadcastReceiver {
    public final AtomicReference result;
    public final CountDownLatch latch;

    public LanguageReceiver(AtomicReference result, CountDownLatch latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With false, getResultExtras returns null instead of creating an empty bundle when no
        // extras were set.
        Bundle extras = getResultExtras(false);
        ArrayList languages = extras != null
                ? extras.getStringArrayList("android.speech.extra.SUPPORTED_LANGUAGES")
                : null;
        // Missing extras and a missing list both give an empty list, so after this runs the
        // reference holds a list rather than null.
        List parsed = languages != null
                ? CollectionOps.toList(languages)
                : (List) EmptyList.INSTANCE;
        // The list is stored before countDown, so a thread released by the latch can read it from
        // the reference.
        this.result.set(parsed);
        this.latch.countDown();
    }
}
