/*
 * Installs the bundled Alpine root filesystem for a RootfsManager as a coroutine body, reporting
 * each stage through the manager's archFlow. If the existing tree already passes the architecture
 * check it only reports ArchMatching. Otherwise it wipes rootfsDir, picks the first bundled tar or
 * tar.gz asset and extracts it with byte-based progress. It then writes the .arch marker, creates
 * working directories, calls writeResolvConf and flags a fresh install in shared preferences. Any
 * failure is reported as InstallFailed and rethrown unchanged.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RootfsInstaller extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RootfsManager installer;

    public RootfsInstaller(RootfsManager installer, Continuation continuation2) {
        super(2, continuation2);
        this.installer = installer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs the whole install on the caller's thread. The
        // body passes no continuation to any call, so it completes before invoke returns Unit.
        RootfsInstaller rootfsInstaller = (RootfsInstaller) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        rootfsInstaller.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RootfsInstaller(this.installer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows at once if the resume value is a failure, before any work starts.
        ComposeSupport.throwIfFailure(obj);
        RootfsManager rootfsManager = this.installer;
        boolean zIsArchMatching = rootfsManager.isArchMatching();
        Unit unit = Unit.INSTANCE;
        MutableStateFlow state = rootfsManager.archFlow;
        File file = rootfsManager.rootfsDir;
        if (zIsArchMatching) {
            Log.d("RootfsManager", "Rootfs already installed at " + file);
            state.setValue(ArchMatching.INSTANCE);
            return unit;
        }
        try {
            state.setValue(DefaultHolder2.INSTANCE);
            Log.i("RootfsManager", "Installing Alpine rootfs...");
            // The old tree is removed first, so files from an earlier or mismatched install do not
            // mix with the new ones.
            if (file.exists()) {
                FileUtils.deleteRecursively(file);
            }
            file.mkdirs();
            // Candidates in priority order: the architecture-specific gzip and tar, then the
            // generic gzip and tar.
            List listT0 = ListFactory.listOf(new String[]{"alpine-minirootfs-" + RootfsManager.getArch() + ".tar.gz", "alpine-minirootfs-" + RootfsManager.getArch() + ".tar", "alpine-minirootfs.tar.gz", "alpine-minirootfs.tar"});
            Context context = rootfsManager.context;
            // Pick the first candidate archive that is bundled in the assets
            Iterator it = listT0.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // When every probe fails, obj ends as null and the null check below throws.
                    obj = null;
                    break;
                }
                obj = it.next();
                String str = (String) obj;
                try {
                    // Opening and closing an asset only probes that it exists; any exception moves
                    // on to the next name.
                    context.getAssets().open(str).close();
                    break;
                } catch (Exception unused) {
                }
            }
            String str2 = (String) obj;
            if (str2 == null) {
                throw new IllegalStateException("Bundled Alpine rootfs for " + RootfsManager.getArch() + " is missing from this APK (looked for " + ((String) listT0.get(0)) + ", " + ((String) listT0.get(1)) + ", alpine-minirootfs.tar.gz, alpine-minirootfs.tar). This build did not run scripts/prepare_android_sandbox.sh.");
            }
            // The asset size drives progress. If openFd throws for this asset, length stays 0 and
            // the install continues instead of failing.
            long length = 0;
            try {
                AssetFileDescriptor assetFileDescriptorOpenFd = context.getAssets().openFd(str2);
                long length2;
                try {
                    length2 = assetFileDescriptorOpenFd.getLength();
                } catch (Throwable th) {
                    Closeables.closeWithException(assetFileDescriptorOpenFd, th);
                    throw th;
                }
                Closeables.closeWithException(assetFileDescriptorOpenFd, null);
                length = length2;
            } catch (Exception unused2) {
                length = 0;
            }
            state.setValue(new ExtractingProgress(0.0f));
            InputStream inputStreamOpen = context.getAssets().open(str2);
            try {
                LambdaDispatcher3 callback = new LambdaDispatcher3(20, rootfsManager);
                // ProgressInputStream wraps the raw asset stream, beneath any GZIPInputStream, so
                // it counts compressed bytes against the asset length found above.
                ProgressInputStream progressInputStream = new ProgressInputStream(inputStreamOpen, length, callback);
                // Names ending in .gz are gunzipped while reading; plain .tar names go straight to
                // extractTar.
                if (!StringUtils2.endsWith(str2, ".gz", false)) {
                    RootfsManager.extractTar(progressInputStream, file);
                } else {
                    GZIPInputStream gZIPInputStream = new GZIPInputStream(progressInputStream);
                    try {
                        RootfsManager.extractTar(gZIPInputStream, file);
                    } catch (Throwable th) {
                        // On failure the stream is closed with the error passed along and the same
                        // error is rethrown; on success it is closed with null.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            Closeables.closeWithException(gZIPInputStream, th);
                            throw th2;
                        }
                    }
                    Closeables.closeWithException(gZIPInputStream, null);
                }
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    Closeables.closeWithException(inputStreamOpen, th3);
                    throw th4;
                }
            }
            Closeables.closeWithException(inputStreamOpen, null);
            // ExtractionDone is published before the setup steps below; ArchMatching is published
            // only after all of them succeed.
            state.setValue(ExtractionDone.INSTANCE);
            // The marker is written only after extraction finishes, and the directory was wiped at
            // the start, so an interrupted install leaves no marker.
            FileUtils.writeText(new File(file, ".arch"), RootfsManager.getArch());
            List listT02 = ListFactory.listOf(new String[]{"attachments", "offloads", "workspace", "skills", "memory", "shared", "mounts"});
            Iterator it2 = listT02.iterator();
            // mkdirs results are ignored here and for opt/bin below.
            while (it2.hasNext()) {
                String str3 = (String) it2.next();
                File file2 = new File(file, "var/aether/" + str3);
                file2.mkdirs();
            }
            File file3 = new File(file, "opt/bin");
            file3.mkdirs();
            rootfsManager.writeResolvConf();
            // apply stores rootfs.freshInstall in the mirror_settings preferences without blocking
            // this thread.
            context.getSharedPreferences("mirror_settings", 0).edit().putBoolean("rootfs.freshInstall", true).apply();
            Log.i("RootfsManager", "Rootfs installation complete");
            state.setValue(ArchMatching.INSTANCE);
            return unit;
        } catch (Throwable th5) {
            Log.e("RootfsManager", "Rootfs installation failed", th5);
            String message = th5.getMessage();
            // A throwable with no message falls back to its class's simple name, e.g. an
            // IOException without a message gives "IOException".
            if (message == null) {
                message = th5.getClass().getSimpleName();
            }
            state.setValue(new InstallFailed(message));
            // InstallFailed is set before rethrowing, so archFlow shows the failure even if the
            // caller handles the exception.
            throw sneakyThrow(th5);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passed in, checked or not, is
        // thrown as is rather than wrapped.
        throw (T) thrown;
    }
}
