// Members of AppUtils7 (app/core/AppUtils7.java, an R8-merged class behind a kind switch) that are copies of okio and
// okhttp code, moved unchanged from AppUtils7Other.java. Nothing in the sources calls them, and the real libraries
// (okio 3.9, okhttp 4.12, on the class path) serve what they stand for, so this file stays out of the build under
// "copy of a library class":
// - wrapBytes, decodeHex, encodeUtf8: okio's ByteString.of, String.decodeHex and String.encodeUtf8 (ByteChecks is
//   okio's checkOffsetAndCount, AbstractWebElement.hexToInt okio's decodeHexDigit);
// - scheduleTimeout, awaitNextTimeout: okio.AsyncTimeout's watchdog queue (WatchdogNode is okio.AsyncTimeout,
//   QueueDrainThread its Watchdog thread);
// - newCacheEntry, cipherSuiteFor: okhttp3.CipherSuite.forJavaName and its INSTANCES cache;
// - isSupported, createAdapter: okhttp's socket adapter factory for Conscrypt (GMS) sockets and the OpenSSL socket
//   adapter (SocketAdapterFactory, SocketPlatform, TlsSocketAdapter, OpenSslSocketAdapter).
package app.core;

import okio.ByteString;
import okhttp3.CipherSuite;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLSocket;

import kotlin.text.Charsets;

/**
 * Static helpers for byte strings, timeout scheduling and cipher suites sit beside instance
 * methods that let an object act as the socket adapter factory and platform hook; the static
 * members use no instance state.
 */
public final class AppUtils7LibraryCopies implements SocketAdapterFactory, SocketPlatform {
    public final int kind;

    public AppUtils7LibraryCopies(int i) {
        this.kind = i;
    }

    public static ByteString wrapBytes(byte[] bArr) {
        ByteString byteString = ByteString.EMPTY;
        int length = bArr.length;
        ByteChecks.checkOffsetAndCount(bArr.length, 0, length);
        return new ByteString(ArrayUtils.copyOfRange(bArr, 0, length));
    }

    /**
     * Creates a fresh suite and puts it in the shared INSTANCES map under str, replacing any entry
     * already there; unlike cipherSuiteFor it does no lookup and no TLS_/SSL_ alias check first.
     */
    public static final CipherSuite newCacheEntry(AppUtils7 appUtils7, String str) {
        CipherSuite cipherSuite = new CipherSuite(str);
        CipherSuite.INSTANCES.put(str, cipherSuite);
        return cipherSuite;
    }

    // Inserts the node into the deadline-ordered watchdog queue, starting the watchdog thread on first use.
    public static final void scheduleTimeout(WatchdogNode watchdogNode, long j, boolean z) {
        // Callers must already hold LOCK: the queue rooted at HEAD is shared with the watchdog
        // thread, and CONDITION.signal below throws IllegalMonitorStateException when the lock is
        // not held.
        ReentrantLock reentrantLock = WatchdogNode.LOCK;
        // HEAD is an empty sentinel whose next is the earliest node; the thread is created once,
        // together with it, and made a daemon so a pending timeout never keeps the process alive.
        if (WatchdogNode.HEAD == null) {
            WatchdogNode.HEAD = new WatchdogNode();
            Thread queueDrainThread = new QueueDrainThread("Okio Watchdog");
            queueDrainThread.setDaemon(true);
            queueDrainThread.start();
        }
        long nanoTime = System.nanoTime();
        // j is a relative timeout in nanoseconds and z says the node also has a deadline; with
        // both, the sooner wins. Example: j = 5 s with the deadline 2 s away gives timeoutAt = now
        // + 2 s.
        if (j != 0 && z) {
            watchdogNode.timeoutAt = Math.min(j, watchdogNode.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (j != 0) {
            watchdogNode.timeoutAt = j + nanoTime;
        } else if (z) {
            watchdogNode.timeoutAt = watchdogNode.deadlineNanoTime();
        } else {
            // Neither a timeout nor a deadline is set, so there is nothing to schedule; callers
            // must not pass such a node.
            throw new AssertionError();
        }
        // Ordering uses times relative to now, compared by subtraction, so the order stays right
        // even when nanoTime values wrap past Long.MAX_VALUE.
        long j2 = watchdogNode.timeoutAt - nanoTime;
        WatchdogNode watchdogNode2 = WatchdogNode.HEAD;
        AppUtilsKt2.checkNotNullValue(watchdogNode2);
        WatchdogNode watchdogNode3;
        while (true) {
            watchdogNode3 = watchdogNode2.next;
            // Strict less-than places a node after any with the same time, so ties keep insertion
            // order.
            if (watchdogNode3 == null || j2 < watchdogNode3.timeoutAt - nanoTime) {
                break;
            }
            AppUtilsKt2.checkNotNullValue(watchdogNode3);
            watchdogNode2 = watchdogNode3;
        }
        watchdogNode.next = watchdogNode3;
        watchdogNode2.next = watchdogNode;
        // The watchdog sleeps until the first node's time, so it needs waking only when the new
        // node became first and that sleep is now too long.
        if (watchdogNode2 == WatchdogNode.HEAD) {
            WatchdogNode.CONDITION.signal();
        }
    }

    /**
     * Called by the watchdog with LOCK held. Returns null when the caller should simply check
     * again, HEAD when the queue stayed empty for a full idle period, or the first node, unlinked,
     * once its time has passed.
     */
    public static WatchdogNode awaitNextTimeout() throws InterruptedException {
        WatchdogNode watchdogNode = WatchdogNode.HEAD;
        AppUtilsKt2.checkNotNullValue(watchdogNode);
        WatchdogNode watchdogNode2 = watchdogNode.next;
        if (watchdogNode2 == null) {
            long nanoTime = System.nanoTime();
            WatchdogNode.CONDITION.await(WatchdogNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            WatchdogNode watchdogNode3 = WatchdogNode.HEAD;
            AppUtilsKt2.checkNotNullValue(watchdogNode3);
            // A node may have arrived, or the wait may have ended early through a signal or
            // spurious wakeup; either way nothing is reported and the caller re-enters.
            if (watchdogNode3.next != null || System.nanoTime() - nanoTime < WatchdogNode.IDLE_TIMEOUT_NANOS) {
                return null;
            }
            // HEAD itself is the signal that the watchdog has been idle long enough to stop.
            return WatchdogNode.HEAD;
        }
        long nanoTime2 = System.nanoTime();
        long j = watchdogNode2.timeoutAt - nanoTime2;
        if (j > 0) {
            // The wait ends early when an earlier node is inserted and signals, so the queue is
            // read again on the next call instead of assuming this node is due.
            WatchdogNode.CONDITION.await(j, TimeUnit.NANOSECONDS);
            return null;
        }
        WatchdogNode watchdogNode4 = WatchdogNode.HEAD;
        AppUtilsKt2.checkNotNullValue(watchdogNode4);
        // The due node is unlinked and its next cleared so it no longer points into the queue.
        watchdogNode4.next = watchdogNode2.next;
        watchdogNode2.next = null;
        watchdogNode2.state = 2;
        return watchdogNode2;
    }

    public static ByteString decodeHex(String str) {
        // Each byte takes two characters, so an odd length is rejected up front; an empty string
        // yields an empty ByteString.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException(("Unexpected hex string: ".concat(str)).toString());
        }
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            // The first digit is the high nibble: digits worth 10 and 1 give 10 << 4 + 1 = 161,
            // stored as the byte -95.
            int high = AbstractWebElement.hexToInt(str.charAt(i2)) << 4;
            bArr[i] = (byte) (AbstractWebElement.hexToInt(str.charAt(i2 + 1)) + high);
        }
        return new ByteString(bArr);
    }

    public static ByteString encodeUtf8(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "<this>");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
        ByteString byteString = new ByteString(bytes);
        // Presets the ByteString's cached text so reading it back as a string does not decode the
        // bytes again.
        byteString.utf8 = str;
        return byteString;
    }

    @Override
    public boolean isSupported(SSLSocket sSLSocket) {
        // Only the socket's concrete class-name prefix is checked; createAdapter expects sockets
        // this method accepts.
        return StringUtils2.startsWith(sSLSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public TlsSocketAdapter createAdapter(SSLSocket sSLSocket) {
        Class cls = sSLSocket.getClass();
        Class cls2 = cls;
        // Climbs from the concrete class through its superclasses to the one whose simple name is
        // OpenSSLSocketImpl, in any package; the adapter is built on that class, not on the
        // subclass.
        while (!cls2.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
            if (cls2 == null) {
                // Running out of superclasses without a match means the socket does not extend an
                // OpenSSLSocketImpl.
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new OpenSslSocketAdapter(cls2);
    }

    // Reuses an entry registered under the TLS_/SSL_ alias before creating a new one.
    public synchronized CipherSuite cipherSuiteFor(String javaName) {
        AppUtilsKt2.checkParameterNotNull(javaName, "javaName");
        LinkedHashMap instances = CipherSuite.INSTANCES;
        CipherSuite cipherSuite = (CipherSuite) instances.get(javaName);
        if (cipherSuite == null) {
            String alternateName;
            // Example: TLS_RSA_WITH_AES_128_CBC_SHA missing from the map is retried as
            // SSL_RSA_WITH_AES_128_CBC_SHA; if that is found, the same object is also stored under
            // the TLS_ name, so both keys share one instance.
            if (StringUtils2.startsWith(javaName, "TLS_", false)) {
                String suffix = javaName.substring(4);
                AppUtilsKt2.requireNonNullNamed(suffix, "this as java.lang.String).substring(startIndex)");
                alternateName = "SSL_".concat(suffix);
            } else if (StringUtils2.startsWith(javaName, "SSL_", false)) {
                String suffix = javaName.substring(4);
                AppUtilsKt2.requireNonNullNamed(suffix, "this as java.lang.String).substring(startIndex)");
                alternateName = "TLS_".concat(suffix);
            } else {
                // Without either prefix the second lookup repeats the first and misses, so a new
                // suite is created.
                alternateName = javaName;
            }
            cipherSuite = (CipherSuite) instances.get(alternateName);
            if (cipherSuite == null) {
                cipherSuite = new CipherSuite(javaName);
            }
            // The map is keyed by the name asked for, so the next call with it hits on the first
            // lookup.
            instances.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }
}
