/*
 * Checks for an app update by fetching up to 30 releases from the GitHub releases API with a
 * blocking OkHttp call and mapping the outcome to one UpdateCheckResult value. invokeSuspend never
 * suspends: it builds the request, sorts the HTTP status into cases, parses the JSON array into
 * ReleaseInfo entries, and compares their versions with the hard-coded local version through
 * UpdateChecker2 helpers. create and invoke give each run a fresh instance that holds the scope in
 * L$0. Network exceptions become NetworkUnavailable and other exceptions become UpdateError, so
 * callers get a result value for those cases rather than an exception.
 */
package app.core;

import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;

import app.core.UpdateCheckResult.NetworkUnavailable;
import app.core.UpdateCheckResult.NoApkAvailable;
import app.core.UpdateCheckResult.NoRelease;
import app.core.UpdateCheckResult.RateLimited;
import app.core.UpdateCheckResult.UpToDate;
import app.core.UpdateCheckResult.UpdateAvailable;
import app.core.UpdateCheckResult.UpdateError;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coroutine body of the update check: fetches the GitHub releases list, skips drafts,
 * and maps the response to an update result for the local version.
 */
public final class UpdateChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the value passed in, which invokeSuspend reads back as the CoroutineScope.
     */
    public Object L$0;

    /**
     * arity is passed straight to SuspendLambda; create always uses 2, matching the two arguments
     * of Function2.invoke.
     */
    public UpdateChecker(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // A new instance per call keeps L$0 separate between runs, so the same lambda can be
        // started more than once.
        UpdateChecker updateChecker = new UpdateChecker(2, $completion);
        updateChecker.L$0 = value;
        return updateChecker;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Unit.INSTANCE is a success value, so the throwOnFailure check at the start of
        // invokeSuspend passes on this path.
        return ((UpdateChecker) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            // If $result is a Result failure, its exception is thrown here and ends up in the
            // outer catch.
            kotlin.ResultKt.throwOnFailure($result);
            CoroutineScope this_check = (CoroutineScope) this.L$0;
            AppLogger.INSTANCE.d("UpdateChecker", "GET https://api.github.com/repos/example-owner/example-repo/releases?per_page=30 (local=1.15.6)");
            try {
                Request.Builder builder = new Request.Builder();
                builder.url("https://api.github.com/repos/example-owner/example-repo/releases?per_page=30");
                builder.header("Accept", "application/vnd.github+json");
                builder.header("X-GitHub-Api-Version", "2022-11-28");
                Request build = builder.build();
                // execute() blocks the current thread until the response headers arrive; DNS,
                // connect and timeout exceptions from it fall through to the handlers at the end
                // of this try.
                Response response = UpdateChecker2.httpClient.newCall(build).execute();
                // Starts as NoRelease, and no branch below handles a 404 status, so a 404 yields
                // NoRelease.
                Object noBuildRelease = NoRelease.INSTANCE;
                try {
                    final int status = response.code();
                    AppLogger.INSTANCE.d("UpdateChecker", "HTTP " + status);
                    // 403 and 451 are both reported as RateLimited, and the body is not read for
                    // them.
                    if (status == 403 || status == 451) {
                        AppLogger.INSTANCE.i("UpdateChecker", "GitHub API " + status + " — geo-block or rate-limit");
                        noBuildRelease = RateLimited.INSTANCE;
                    } else if (status != 404) {
                        // Any other status outside 200 to 299 becomes an UpdateError that carries
                        // the code, for example "GitHub API 500".
                        if (!response.isSuccessful()) {
                            String errorMessage = "GitHub API " + status;
                            AppLogger.INSTANCE.i("UpdateChecker", errorMessage);
                            noBuildRelease = new UpdateError(errorMessage);
                        } else {
                            ResponseBody bodyOrNull = response.body();
                            if (bodyOrNull == null) {
                                noBuildRelease = new UpdateError("empty body");
                            } else {
                                // string() reads the whole body into memory; an IOException here
                                // leaves through the inner catch, which closes the response before
                                // rethrowing.
                                String text = bodyOrNull.string();
                                Object parsed;
                                try {
                                    // A body that is not a JSON array, such as a JSON object,
                                    // makes the constructor throw, and the catch stores cJ0.B's
                                    // value instead.
                                    parsed = new JSONArray(text);
                                } catch (Throwable parseFailure) {
                                    parsed = cJ0.B(parseFailure);
                                }
                                // Any Result.Failure value becomes null, and the next check treats
                                // null like an empty list.
                                JSONArray jsonArray = (JSONArray) (parsed instanceof Result.Failure ? null : parsed);
                                if (jsonArray != null && jsonArray.length() != 0) {
                                    ArrayList newer = new ArrayList<>();
                                    int length = jsonArray.length();
                                    // Entries that are not objects, are drafts, or have an empty
                                    // tag_name are skipped; every other entry becomes one
                                    // ReleaseInfo, kept in response order.
                                    for (int index = 0; index < length; index++) {
                                        JSONObject optJSONObject = jsonArray.optJSONObject(index);
                                        if (optJSONObject != null) {
                                            JSONObject r = optJSONObject.optBoolean("draft", false) ? null : optJSONObject;
                                            if (r != null) {
                                                String rawTag = r.optString("tag_name");
                                                Ll0.u(rawTag);
                                                String tag = rawTag;
                                                if (tag.length() != 0) {
                                                    // The first element of the pair is the APK URL and
                                                    // may be null, as the apkUrl null checks below
                                                    // expect; the second is its size as a Number.
                                                    Pair result = UpdateChecker2.findApkAsset(r.optJSONArray("assets"));
                                                    String apkUrl = (String) result.getFirst();
                                                    long fileSize = ((Number) result.getSecond()).longValue();
                                                    String fallbackName = tag;
                                                    String versionName = UpdateChecker2.normalizeVersion(tag);
                                                    String optString = r.optString("name");
                                                    // An empty name falls back to the raw tag, so a
                                                    // release tagged v1.16.0 with no name gets
                                                    // releaseName v1.16.0.
                                                    String releaseName = optString.length() == 0 ? fallbackName : optString;
                                                    // A missing body becomes the empty string.
                                                    String body = r.optString("body", "");
                                                    Ll0.w(body, "optString(...)");
                                                    newer.add(new ReleaseInfo(fileSize, tag, versionName, releaseName, body, apkUrl, r.optBoolean("prerelease", false)));
                                                }
                                            }
                                        }
                                    }
                                    AppLogger logger = AppLogger.INSTANCE;
                                    int size = newer.size();
                                    ArrayList arrayList = newer;
                                    // hasApk only reports whether the highest release has an APK;
                                    // it is set further down and used only in a log line.
                                    boolean hasApk = false;
                                    int apkCount = 0;
                                    if (!arrayList.isEmpty()) {
                                        Iterator iterator = arrayList.iterator();
                                        while (iterator.hasNext()) {
                                            ReleaseInfo element$iv = (ReleaseInfo) iterator.next();
                                            // apkCount feeds only the log line below; each release
                                            // with a non-null apkUrl adds one.
                                            if (element$iv.apkUrl != null && (apkCount = apkCount + 1) < 0) {
                                                ListCalls.x0();
                                            }
                                        }
                                    }
                                    logger.d("UpdateChecker", "non-draft releases=" + size + " (apk-bearing=" + apkCount + ")");
                                    // Reached when the array had entries but every one was
                                    // skipped, for example when all of them are drafts.
                                    if (newer.isEmpty()) {
                                        noBuildRelease = NoRelease.INSTANCE;
                                    } else {
                                        // The local version goes through the same normalizeVersion
                                        // as the release tags, so compareVersions sees both sides
                                        // in the same form.
                                        final String local = UpdateChecker2.normalizeVersion("1.15.6");
                                        // The release chosen with HashComparator(17) is used only
                                        // for logging and for the NoApkAvailable decision;
                                        // first(newer) is the fallback when the max is null.
                                        Object maxRelease = CollectionsKt.maxWithOrNull(newer, new HashComparator(17));
                                        ReleaseInfo highestRelease = (ReleaseInfo) (maxRelease == null ? CollectionsKt.first(newer) : maxRelease);
                                        AppLogger highestLogger = AppLogger.INSTANCE;
                                        String tagName = highestRelease.tagName;
                                        String versionName2 = highestRelease.versionName;
                                        boolean isPrerelease = highestRelease.prerelease;
                                        String highestApkUrl = highestRelease.apkUrl;
                                        if (highestApkUrl != null) {
                                            hasApk = true;
                                        }
                                        highestLogger.d("UpdateChecker", "highest-published tag=" + tagName + " parsed=" + versionName2 + " prerelease=" + isPrerelease + " apk=" + hasApk);
                                        Iterable $this$filterTo$iv$iv = newer;
                                        ArrayList apkReleases = new ArrayList();
                                        // Keeps only releases that have a download URL, so
                                        // UpdateAvailable is never built from a release without an
                                        // APK.
                                        for (Object element$iv$iv : $this$filterTo$iv$iv) {
                                            if (((ReleaseInfo) element$iv$iv).apkUrl != null) {
                                                apkReleases.add(element$iv$iv);
                                            }
                                        }
                                        Iterable $this$filterTo$iv$iv2 = apkReleases;
                                        ArrayList newerForUs = new ArrayList<>();
                                        Iterator apkIterator = $this$filterTo$iv$iv2.iterator();
                                        while (apkIterator.hasNext()) {
                                            Object element$iv$iv2 = apkIterator.next();
                                            ReleaseInfo candidate = (ReleaseInfo) element$iv$iv2;
                                            // Keeps a candidate only when compareVersions against
                                            // local is positive; a result of 0 for an equal
                                            // version drops it.
                                            if (UpdateChecker2.compareVersions(candidate.versionName, local) > 0) {
                                                newerForUs.add(element$iv$iv2);
                                            }
                                        }
                                        // Among the APK-bearing releases that compare above local,
                                        // HashComparator(18) picks the one offered; null means
                                        // none qualified.
                                        Object bestCandidate = CollectionsKt.maxWithOrNull(newerForUs, new HashComparator(18));
                                        if (bestCandidate != null) {
                                            ReleaseInfo best = (ReleaseInfo) bestCandidate;
                                            AppLogger bestLogger = AppLogger.INSTANCE;
                                            bestLogger.d("UpdateChecker", "Update available: " + local + " → " + best.versionName + " (" + best.tagName + ")");
                                            Ll0.u(best.apkUrl);
                                            // apkSize is the asset size that findApkAsset returned
                                            // for this release.
                                            noBuildRelease = new UpdateAvailable(best.tagName, best.versionName, best.releaseName, best.changelog, best.apkUrl, best.apkSize);
                                        } else {
                                            // If the chosen highest release had an APK and
                                            // compared above local, it would already be in
                                            // newerForUs. So this branch gives NoApkAvailable with
                                            // its tag only when that release compares above local
                                            // and has no APK, while no APK-bearing release
                                            // compares above local.
                                            if (UpdateChecker2.compareVersions(versionName2, local) > 0 && highestApkUrl == null) {
                                                AppLogger.INSTANCE.d("UpdateChecker", "Release " + tagName + " > local but no APK asset");
                                                noBuildRelease = new NoApkAvailable(tagName);
                                            } else {
                                                // Every remaining case counts as up to date,
                                                // including a highest release that does not compare
                                                // above local.
                                                AppLogger.INSTANCE.d("UpdateChecker", "Up to date: local=" + local + " highest=" + versionName2);
                                                noBuildRelease = UpToDate.INSTANCE;
                                            }
                                        }
                                    }
                                } else {
                                    AppLogger.INSTANCE.d("UpdateChecker", "releases list empty");
                                    noBuildRelease = NoRelease.INSTANCE;
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // CloseableKt.closeFinally receives the response and the failure before it is rethrown, so the
                    // outer handlers below still see it.
                    CloseableKt.closeFinally(response, th);
                    throw th;
                }
                // On the normal path the response is closed here before the result is returned.
                CloseableKt.closeFinally(response, null);
                return noBuildRelease;
            } catch (UnknownHostException e) {
                Throwable t = e;
                StringBuilder append = new StringBuilder().append("check failed: UnknownHostException: ");
                String message = t.getMessage();
                AppLogger.INSTANCE.e("UpdateChecker", append.append(message).toString());
                return NetworkUnavailable.INSTANCE;
            } catch (ConnectException e2) {
                Throwable t2 = e2;
                StringBuilder append2 = new StringBuilder().append("check failed: ConnectException: ");
                String message2 = t2.getMessage();
                AppLogger.INSTANCE.e("UpdateChecker", append2.append(message2).toString());
                return NetworkUnavailable.INSTANCE;
            } catch (SocketTimeoutException e3) {
                Throwable t3 = e3;
                StringBuilder append3 = new StringBuilder().append("check failed: SocketTimeoutException: ");
                String message3 = t3.getMessage();
                AppLogger.INSTANCE.e("UpdateChecker", append3.append(message3).toString());
                return NetworkUnavailable.INSTANCE;
            } catch (IOException e4) {
                Throwable t4 = e4;
                AppLogger.INSTANCE.e("UpdateChecker", Texts.concat("check failed: ", t4.getClass().getSimpleName(), ": ", t4.getMessage()));
                return NetworkUnavailable.INSTANCE;
            } catch (Exception e5) {
                Throwable t5 = e5;
                AppLogger.INSTANCE.e("UpdateChecker", Texts.concat("check failed: ", t5.getClass().getSimpleName(), ": ", t5.getMessage()));
                String message4 = t5.getMessage();
                // Falls back to the simple class name when getMessage() is null, so a
                // NullPointerException with no message gives UpdateError("NullPointerException").
                if (message4 == null) {
                    message4 = t5.getClass().getSimpleName();
                }
                return new UpdateError(message4);
            }
        } catch (Throwable th2) {
            // Non-Exception throwables and failures from kotlin.ResultKt.throwOnFailure arrive here and are rethrown
            // unchanged without a checked-exception declaration.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the declared
        // RuntimeException return is never produced and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
