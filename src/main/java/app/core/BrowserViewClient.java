/*
 * Routes WebView callbacks to one of three behaviours chosen by kind, each applied to the owner
 * object. Kind 0 copies each started or visited URL into its state and sends clicked links to
 * LinkInterceptor or ExternalLinkHandler. Kind 1 clears a WebViewHolder's loading flag and
 * refreshes its URL, title and back/forward flags. It also releases the holder's pendingNav
 * channel when a main-frame load finishes or fails, appends browsing history, and serves aether:
 * and minis: requests from local files. Kind 2 records loading, URL and title in a PageLoadState
 * and logs each step, and both finish paths schedule a WebViewResizer after a short delay.
 */
package app.core;

import androidx.compose.ui.modifier.EmptyMap;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;

/**
 * Kind 0 expects a MutableState<Any?> owner, kind 1 a WebViewHolder and kind 2 a PageLoadState. A kind
 * without its own case falls back to the WebViewClient default, except in
 * shouldOverrideUrlLoading, whose default branch still intercepts links.
 */
public final class BrowserViewClient extends WebViewClient {
    // Selects which owner type the client serves and how each callback behaves.
    public final int kind;
    /**
     * Cast to a different type in each callback according to kind, so an owner that does not match
     * its kind throws ClassCastException the first time a cast callback runs.
     */
    public final Object owner;

    /**
     * Nothing here checks that i and obj belong together; the pairing is only enforced by the
     * casts in the callbacks.
     */
    public BrowserViewClient(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        // The reload flag z is ignored, so kind 0 writes the URL again on a reload; the other
        // kinds keep the platform default.
        switch (this.kind) {
            case 0:
                // A null URL leaves the state holding the previous address.
                if (str != null) {
                    ((MutableState) this.owner).setValue(str);
                    return;
                }
                return;
            default:
                super.doUpdateVisitedHistory(webView, str, z);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String str) {
        switch (this.kind) {
            case 1:
                AppUtilsKt2.checkParameterNotNull(view, "view");
                WebViewHolder webViewHolder = (WebViewHolder) this.owner;
                // Loading is cleared before anything else, so the flag drops even if a later step
                // fails.
                webViewHolder.loading.setValue(null, Boolean.FALSE);
                String str2 = "";
                // A null URL is stored as the empty string so the state never holds null.
                webViewHolder.currentUrl.setValue(null, str == null ? "" : str);
                String title = view.getTitle();
                if (title == null) {
                    title = "";
                }
                webViewHolder.currentTitle.setValue(null, title);
                webViewHolder.canGoBack.setValue(null, Boolean.valueOf(view.canGoBack()));
                webViewHolder.canGoForward.setValue(null, Boolean.valueOf(view.canGoForward()));
                // The channel is sent to at most once per load and then cleared, so a later finish
                // or error for the same navigation sends nothing.
                Channel2 channel2 = webViewHolder.pendingNav;
                if (channel2 != null) {
                    channel2.send(Unit.INSTANCE);
                }
                webViewHolder.pendingNav = null;
                String str3 = str == null ? "" : str;
                String title2 = view.getTitle();
                String str4 = title2 != null ? title2 : "";
                // Empty URLs and about:blank never enter history.
                if (str3.length() > 0 && !str3.equals("about:blank")) {
                    BrowserHistoryStore settingsStore = BrowserHistoryStore.Companion.getSettingsStore(view.getContext());
                    if (!(str3.length() == 0)) {
                        ArrayList arrayList = settingsStore.entries;
                        HistoryEntry lastEntry = (HistoryEntry) CollectionUtils.lastOrNull(arrayList);
                        if (!AppUtilsKt2.objectsEqual(lastEntry != null ? lastEntry.url : null, str3)) {
                            String uuid = UUID.randomUUID().toString();
                            long currentTimeMillis = System.currentTimeMillis();
                            try {
                                // java.net.URI throws on malformed input and returns a null host
                                // for hostless forms; both cases leave the stored host as the
                                // empty string.
                                String host = new URI(str3).getHost();
                                if (host != null) {
                                    str2 = host;
                                }
                            } catch (Exception unused) {
                            }
                            arrayList.add(new HistoryEntry(uuid, str3, str4, str2, currentTimeMillis));
                            // Drop entries older than seven days.
                            CollectionAdds.removeWhere(arrayList, new DrawingAction(3, System.currentTimeMillis() - 604800000L));
                            // Persists the list after both the append and the prune.
                            settingsStore.save();
                        }
                    }
                }
                // Scheduled on every finished load of kind 1, whether or not a history entry was
                // written.
                view.postDelayed(new WebViewResizer(view, 0), 80L);
                return;
            case 2:
                AppUtilsKt2.checkParameterNotNull(view, "view");
                AppUtilsKt2.checkParameterNotNull(str, "url");
                PageLoadState pageLoadState = (PageLoadState) this.owner;
                pageLoadState.loading.setValue(Boolean.FALSE);
                String title3 = view.getTitle();
                if (title3 == null) {
                    title3 = "";
                }
                MutableState mutableState3 = pageLoadState.title;
                mutableState3.setValue(title3);
                // Logs the title as read back from the state, passed through StringUtils.truncate
                // with a limit of 60.
                Logger3.instance.log("WebViewHolder", "onPageFinished title=".concat(StringUtils.truncate(60, (String) mutableState3.getValue())));
                // Kind 2 uses a 100 ms delay and WebViewResizer variant 1, where kind 1 uses 80 ms
                // and variant 0.
                view.postDelayed(new WebViewResizer(view, 1), 100L);
                return;
            default:
                super.onPageFinished(view, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String str, Bitmap bitmap) {
        // Kind 1 has no case here, so it never sets its holder's loading flag to true in this
        // method.
        switch (this.kind) {
            case 0:
                if (str != null) {
                    ((MutableState) this.owner).setValue(str);
                    return;
                }
                return;
            case 2:
                AppUtilsKt2.checkParameterNotNull(view, "view");
                AppUtilsKt2.checkParameterNotNull(str, "url");
                PageLoadState pageLoadState = (PageLoadState) this.owner;
                // Loading is raised before the URL is published, so anything reacting to the new
                // URL already sees a load in progress.
                pageLoadState.loading.setValue(Boolean.TRUE);
                pageLoadState.url.setValue(str);
                Logger3.instance.log("WebViewHolder", "onPageStarted url=".concat(StringUtils.truncate(160, str)));
                return;
            default:
                super.onPageStarted(view, str, bitmap);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (this.kind) {
            case 1:
                AppUtilsKt2.checkParameterNotNull(view, "view");
                AppUtilsKt2.checkParameterNotNull(request, "request");
                AppUtilsKt2.checkParameterNotNull(error, "error");
                // Errors for sub-resources such as images are ignored; only a main-frame failure
                // ends loading and releases the pending navigation.
                if (request.isForMainFrame()) {
                    WebViewHolder webViewHolder = (WebViewHolder) this.owner;
                    webViewHolder.loading.setValue(null, Boolean.FALSE);
                    Log.e("BrowserUseManager", "Navigation error: " + ((Object) error.getDescription()));
                    Channel2 channel2 = webViewHolder.pendingNav;
                    if (channel2 != null) {
                        channel2.send(Unit.INSTANCE);
                    }
                    webViewHolder.pendingNav = null;
                    return;
                }
                return;
            default:
                super.onReceivedError(view, request, error);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        File file;
        // Only kind 1 intercepts requests; returning null for any other scheme lets the WebView
        // fetch the request itself.
        switch (this.kind) {
            case 1:
                AppUtilsKt2.checkParameterNotNull(view, "view");
                AppUtilsKt2.checkParameterNotNull(request, "request");
                Uri url = request.getUrl();
                WebResourceResponse webResourceResponse = null;
                if (url == null) {
                    return null;
                }
                String scheme = url.getScheme();
                if (!AppUtilsKt2.objectsEqual(scheme, "aether") && !AppUtilsKt2.objectsEqual(scheme, "minis")) {
                    return null;
                }
                WebViewHolder webViewHolder = (WebViewHolder) this.owner;
                webViewHolder.getClass();
                try {
                    String host = url.getHost();
                    if (host != null) {
                        String path = url.getPath();
                        if (path == null) {
                            path = "";
                        }
                        String str = "/var/aether/" + host + path;
                        // The root is read again on every request, so a change of root takes
                        // effect on the next resource.
                        String str2 = (String) webViewHolder.rootProvider.invoke();
                        Context context = webViewHolder.context;
                        // Any exact .. segment in host plus path leaves file null, which yields
                        // the 404 response below rather than a lookup.
                        if (hasParentSegment(host + path)) {
                            file = null;
                        } else if (str2 != null && context != null) {
                            FileLocator fileLocator = FileLocator.instance;
                            File resolveFile = FileLocator.resolveFile(context, str2, str);
                            if (resolveFile != null) {
                                if (!resolveFile.isFile()) {
                                    resolveFile = null;
                                }
                                file = resolveFile == null ? FileLocator.defaultFile(str) : resolveFile;
                            } else {
                                file = FileLocator.defaultFile(str);
                            }
                        } else {
                            FileLocator fileLocator2 = FileLocator.instance;
                            file = FileLocator.defaultFile(str);
                        }
                        // The file is checked again here because the defaultFile result may not
                        // exist.
                        if (file != null && file.exists() && file.isFile()) {
                            String mimeTypeOf = WebViewHolder.mimeTypeOf(file.getName());
                            // HTML is read fully into memory so injectScript can patch it with the
                            // scriptPatch value; every other type, and HTML without a patch, is
                            // streamed straight from disk.
                            InputStream fileInputStream = (!mimeTypeOf.equals("text/html") || webViewHolder.scriptPatch == null) ? new FileInputStream(file) : WebViewHolder.injectScript(FileUtils.readBytes(file), ((Number) webViewHolder.scriptPatch.value).intValue());
                            // Every served file is labelled UTF-8 and carries
                            // Access-Control-Allow-Origin *, so pages on other origins can fetch
                            // it.
                            return new WebResourceResponse(mimeTypeOf, "UTF-8", 200, "OK", MapUtils.mapOf(new Pair("Access-Control-Allow-Origin", "*")), fileInputStream);
                        }
                        Map map = MapsKt.emptyMap();
                        // The 404 body names host plus path without the /var/aether prefix, e.g.
                        // "File not found: app/missing.js".
                        byte[] bytes = ("File not found: " + host + path).getBytes(Charsets.UTF_8);
                        AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
                        return new WebResourceResponse("text/plain", "UTF-8", 404, "Not Found", map, new ByteArrayInputStream(bytes));
                    }
                } catch (Exception e) {
                    // Failures while opening or reading a file are only logged; execution falls
                    // through to return null.
                    ComposerUtils.logError("aether:// intercept error: ", e.getMessage(), "BrowserUseManager");
                }
                // Reached on a null host or after a caught exception; null lets the WebView handle
                // the request itself.
                return webResourceResponse;
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    private static boolean hasParentSegment(String path) {
        // Only a segment that is exactly .. counts, so names like ... or a..b pass, and empty
        // segments from a double slash are ignored.
        for (String segment : path.split("/")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Context context;
        Uri url;
        String uri;
        boolean handleUri;
        Uri url3;
        // A true result stops the WebView from loading the URL; false lets it navigate normally.
        switch (this.kind) {
            case 0:
                String str = null;
                // Kind 0 tolerates nulls: without a view or a context it returns false and the
                // WebView loads the link itself.
                if (webView != null && (context = webView.getContext()) != null) {
                    if (webResourceRequest != null && (url = webResourceRequest.getUrl()) != null) {
                        str = url.toString();
                    }
                    // LinkInterceptor is asked first; once it accepts a URL, the method returns
                    // true even when the string is null and handle is skipped.
                    if (LinkInterceptor.canHandle(str)) {
                        if (str != null) {
                            LinkInterceptor.handle(context, str);
                        }
                        return true;
                    }
                    Set set = ExternalLinkHandler.webSchemes;
                    // Otherwise ExternalLinkHandler decides, and its result becomes the return
                    // value.
                    return ExternalLinkHandler.handleUri(context, webResourceRequest != null ? webResourceRequest.getUrl() : null, Priority.USER_INITIATED);
                }
                return false;
            case 1:
                AppUtilsKt2.checkParameterNotNull(webView, "view");
                AppUtilsKt2.checkParameterNotNull(webResourceRequest, "request");
                if ((url3 = webResourceRequest.getUrl()) == null) {
                    uri = null;
                } else {
                    uri = url3.toString();
                }
                if (LinkInterceptor.canHandle(uri)) {
                    if (uri != null) {
                        Context context2 = webView.getContext();
                        AppUtilsKt2.requireNonNullNamed(context2, "getContext(...)");
                        LinkInterceptor.handle(context2, uri);
                    }
                    return true;
                }
                Set set2 = ExternalLinkHandler.webSchemes;
                Context context3 = webView.getContext();
                AppUtilsKt2.requireNonNullNamed(context3, "getContext(...)");
                // Kind 1 passes AGENT_BACKGROUND, where kind 0 and the default branch pass
                // USER_INITIATED.
                handleUri = ExternalLinkHandler.handleUri(context3, webResourceRequest.getUrl(), Priority.AGENT_BACKGROUND);
                return handleUri;
            // Reached by kind 2 and any other kind, so every kind intercepts links here, unlike
            // the other callbacks.
            default:
                AppUtilsKt2.checkParameterNotNull(webView, "view");
                AppUtilsKt2.checkParameterNotNull(webResourceRequest, "request");
                if ((url3 = webResourceRequest.getUrl()) == null) {
                    uri = null;
                } else {
                    uri = url3.toString();
                }
                if (LinkInterceptor.canHandle(uri)) {
                    if (uri != null) {
                        Context context4 = webView.getContext();
                        AppUtilsKt2.requireNonNullNamed(context4, "getContext(...)");
                        LinkInterceptor.handle(context4, uri);
                    }
                    return true;
                }
                Set set3 = ExternalLinkHandler.webSchemes;
                Context context5 = webView.getContext();
                AppUtilsKt2.requireNonNullNamed(context5, "getContext(...)");
                handleUri = ExternalLinkHandler.handleUri(context5, webResourceRequest.getUrl(), Priority.USER_INITIATED);
                return handleUri;
        }
    }
}
