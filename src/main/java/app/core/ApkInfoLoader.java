/*
 * Reads an APK file's package metadata and publishes it into two Compose states. The context, file
 * item and the two MutableState holders are captured at construction. create copies them into a
 * fresh instance for each run, and invokeSuspend does all the work in one pass without ever
 * suspending. It builds an ApkInfo, or leaves it null when the archive cannot be read. It then
 * writes the info state and finally sets the done state to true.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result;

public final class ApkInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
public final MutableState doneState;
public final Context context;
public final MutableState infoState;
public final FileItem request;
public Object scope;

/**
 * Arity 2 matches the two arguments invoke receives: the coroutine scope and the continuation.
 */
public ApkInfoLoader(Context context, FileItem fileItem, MutableState infoState, MutableState doneState, Continuation continuation) {
super(2, continuation);
this.context = context;
this.request = fileItem;
this.infoState = infoState;
this.doneState = doneState;
}

@Override
public final Continuation create(Object obj, Continuation continuation) {
MutableState infoState = this.infoState;
MutableState doneState = this.doneState;
// Each run gets its own instance carrying the same captured context, file and states, so one
// loader can be launched more than once.
ApkInfoLoader apkInfoLoader = new ApkInfoLoader(this.context, this.request, infoState, doneState, continuation);
// The scope handed to create is kept here so invokeSuspend can read it back.
apkInfoLoader.scope = obj;
return apkInfoLoader;
}

@Override
public final Object invoke(Object obj, Object obj2) {
return ((ApkInfoLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
}

@Override
public final Object invokeSuspend(Object obj) {
CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
ResultSupport.throwOnFailure(obj);
CoroutineScope coroutineScope = (CoroutineScope) this.scope;
ApkInfo info = null;
try {
PackageManager packageManager = this.context.getPackageManager();
// Flags 0 ask only for the basic package fields. A null result, such as for a file that is not a
// readable APK, skips straight to publishing a null info.
PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(this.request.file.getAbsolutePath(), 0);
if (packageArchiveInfo != null) {
ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
if (applicationInfo != null) {
// An archive's info has no install path; point it at the file so label and icon can be loaded
applicationInfo.sourceDir = this.request.file.getAbsolutePath();
applicationInfo.publicSourceDir = this.request.file.getAbsolutePath();
}
ApplicationInfo applicationInfo2 = packageArchiveInfo.applicationInfo;
String label;
if (applicationInfo2 != null) {
Object labelResult;
try {
labelResult = packageManager.getApplicationLabel(applicationInfo2).toString();
} catch (Throwable th) {
labelResult = ResultSupport.createFailure(th);
}
// Any Throwable from label loading becomes a failure value and maps to a null label, so the parse
// still goes on to package name, versions and icon.
label = (String) (labelResult instanceof Result.Failure ? null : labelResult);
} else {
label = null;
}
String packageName = packageArchiveInfo.packageName;
String versionName = packageArchiveInfo.versionName;
// API 28 and up reads the full 64-bit code, while older releases widen the int versionCode; a code
// of 42 becomes 42L either way.
long longVersionCode = Build.VERSION.SDK_INT >= 28 ? packageArchiveInfo.getLongVersionCode() : packageArchiveInfo.versionCode;
Long versionCode = Long.valueOf(longVersionCode);
ApplicationInfo applicationInfo3 = packageArchiveInfo.applicationInfo;
// minSdk and targetSdk stay null, not 0, when the archive carries no application info.
Integer minSdk = applicationInfo3 != null ? Integer.valueOf(applicationInfo3.minSdkVersion) : null;
ApplicationInfo applicationInfo4 = packageArchiveInfo.applicationInfo;
Integer targetSdk = applicationInfo4 != null ? Integer.valueOf(applicationInfo4.targetSdkVersion) : null;
ApplicationInfo applicationInfo5 = packageArchiveInfo.applicationInfo;
Drawable icon;
if (applicationInfo5 != null) {
Object iconResult;
try {
iconResult = packageManager.getApplicationIcon(applicationInfo5);
} catch (Throwable th) {
iconResult = ResultSupport.createFailure(th);
}
// Icon loading fails the same way the label does: any Throwable gives a null icon instead of
// dropping the whole result.
icon = (Drawable) (iconResult instanceof Result.Failure ? null : iconResult);
} else {
icon = null;
}
info = new ApkInfo(label, packageName, versionName, versionCode, minSdk, targetSdk, icon);
}
} catch (Exception exc) {
// Only Exceptions reach this handler. info stays null and is still published below, so the done
// flag is raised even after a failed parse.
CompositionHelpers.logFailure("APK parse failed: ", exc.getMessage(), AppLog.INSTANCE, "FilePreview");
}
Set imageExtensions = FilePreview.imageExtensions;
// The info is written before the done flag, so whenever done reads true the info state already
// holds this run's result, null or not.
this.infoState.setValue(info);
this.doneState.setValue(Boolean.TRUE);
return Unit.INSTANCE;
}
}
