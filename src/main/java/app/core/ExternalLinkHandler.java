package app.core;

import kotlin.collections.SetsKt;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.priviren.app.R;

import java.util.Locale;
import java.util.Set;

import kotlin.Result;
import app.core.K31;
import app.core.cJ0;
import app.core.fm1;

/**
 * Decides how a URL is handled by its scheme: web schemes stay in the
 * WebView, the others are handed to other apps or blocked.
 *
 * Origin filtering:
 *   USER_INITIATED → unknown schemes are opened via ACTION_VIEW
 *   any other origin → unknown schemes are blocked
 */
public abstract class ExternalLinkHandler {

    /**
     * Web-handled schemes (HTTP/HTTPS) and the about:/file: pseudo-schemes,
     * which are left to the WebView.
     */
    public static final Set<String> webSchemes =
            SetsKt.setOf(new String[]{"http", "https", "about", "file"});

    /** Schemes that always launch via ACTION_VIEW regardless of origin. */
    public static final Set<String> APP_SCHEMES =
            SetsKt.setOf(new String[]{
                "tel", "mailto", "sms", "smsto", "mms", "mmsto", "geo", "market",
                "whatsapp", "tg", "weixin"
            });

    /** Special Android scheme that carries an arbitrary intent. */
    public static final String INTENT_SCHEME = "intent";

    /** Package-targeting scheme; parsed into an intent like intent:. */
    public static final String ANDROID_APP_SCHEME = "android-app";

    /**
     * Single entry point for handling an external URL.
     *
     * @param context Context for launching Activities and showing Toasts.
     * @param uri     URL to dispatch.
     * @param origin  Where the URL came from; user-initiated URLs with an
     *                unknown scheme are opened instead of blocked.
     * @return true if the URL was consumed (caller should swallow navigation).
     */
    public static boolean handleUri(Context context, Uri uri, Priority origin) {
        // A null URI is not consumed, so the caller goes on with its own navigation.
        if (uri == null) return false;

        String scheme = uri.getScheme();
        // A URI with no scheme, such as a relative reference, is also left to the caller.
        if (scheme == null) return false;

        scheme = scheme.toLowerCase(Locale.ROOT);

        if (webSchemes.contains(scheme)) return false; // let WebView handle it

        // The order of checks matters. intent: and android-app: are parsed before the app schemes
        // are tested, and app schemes open whatever the origin. Only a scheme found in no set
        // depends on origin.
        UrlAction action;
        if (webSchemes.contains(scheme)) {
            action = UrlAction.LOAD_IN_WEBVIEW;
        } else if (scheme.equals(INTENT_SCHEME) || scheme.equals(ANDROID_APP_SCHEME)) {
            action = UrlAction.PARSE_URI;
        } else if (APP_SCHEMES.contains(scheme)) {
            action = UrlAction.VIEW_INTENT;
        } else if (origin == Priority.USER_INITIATED) {
            action = UrlAction.VIEW_INTENT;
        } else {
            action = UrlAction.BLOCK;
        }

        switch (action) {
            case LOAD_IN_WEBVIEW:
                return false; // caller should continue navigation

            case VIEW_INTENT:
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is set because the context may not be an Activity. Starting an activity
                // from any other context requires this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // An ActivityNotFoundException shows the no-app toast. Any other failure is
                    // only logged.
                    context.startActivity(intent);
                } catch (android.content.ActivityNotFoundException ignored) {
                    // No app handles this scheme
                    FormatUtils.showToast(context, R.string.external_link_no_app, context, 0);
                } catch (Exception e) {
                    Logger3.INSTANCE.info("BrowserExternalScheme", "ACTION_VIEW failed for " + uri + ": " + e.getMessage());
                }
                // Consumed even when no app could open it, so the WebView never tries to load a
                // non-web scheme.
                return true;

            case PARSE_URI:
                String rawUrl = uri.toString();
                Object parsed;
                try {
                    // Any throwable from parsing is caught here and kept in parsed, so nothing
                    // escapes to the caller.
                    parsed = Intent.parseUri(rawUrl, Intent.URI_INTENT_SCHEME);
                } catch (Throwable t) {
                    parsed = cJ0.B(t);
                }
                Throwable err = K31.a(parsed);
                // A parse failure is only logged. No toast is shown and the URL still counts as
                // consumed.
                if (err != null) {
                    Logger3.INSTANCE.info("BrowserExternalScheme", FormatUtils.joinStrings("parseUri failed for ", rawUrl, ": ", err.getMessage()));
                } else {
                    Intent sanitized = (Intent) parsed;
                    // Strip the selector override, keep the intent browsable
                    sanitized.setSelector(null);
                    sanitized.setComponent(null);
                    // BROWSABLE limits the targets to activities that declare they can be opened
                    // from a browser link.
                    sanitized.addCategory(Intent.CATEGORY_BROWSABLE);
                    sanitized.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The fallback is read before the launch, because it is used only if the
                    // launch fails.
                    String fallback = sanitized.getStringExtra("browser_fallback_url");
                    try {
                        context.startActivity(sanitized);
                        return true;
                    } catch (android.content.ActivityNotFoundException ignored) {
                        Logger3.INSTANCE.debug("BrowserExternalScheme", "No app handles " + rawUrl + "; fallback=" + (fallback != null));
                    } catch (Exception e1) {
                        Logger3.INSTANCE.info("BrowserExternalScheme", FormatUtils.joinStrings("startActivity failed for ", rawUrl, ": ", e1.getMessage()));
                    }
                    // Try the fallback URL before giving up
                    if (fallback != null && !fm1.Z0(fallback)) {
                        try {
                            // The fallback opens as a plain ACTION_VIEW of that URL, without the
                            // BROWSABLE category.
                            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(fallback));
                            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(fallbackIntent);
                            return true;
                        } catch (Exception e2) {
                            Logger3.INSTANCE.info("BrowserExternalScheme", FormatUtils.joinStrings("fallback ", fallback, " failed: ", e2.getMessage()));
                        }
                    }
                    // Reached when the intent could not start and there was no usable fallback or
                    // it failed too.
                    FormatUtils.showToast(context, R.string.external_link_no_app, context, 0);
                }
                // Consumed whether or not parsing succeeded.
                return true;

            case BLOCK:
                Logger3.INSTANCE.debug("BrowserExternalScheme", "blocked unknown scheme: " + scheme + " (uri=" + uri + ", origin=" + origin + ")");
                // The toast names the blocked scheme.
                Toast.makeText(context, context.getString(R.string.external_link_blocked, scheme), Toast.LENGTH_SHORT).show();
                return true;

            default:
                throw new NoMatchingBranchException(0);
        }
    }
    
    /** Convenience overload for raw URL strings. */
    public static boolean handleUriString(Context context, String url) {
        // A raw string always counts as user-initiated, so an unknown scheme is opened, not
        // blocked.
        Priority origin = Priority.USER_INITIATED;
        if (url == null || fm1.Z0(url)) {
            return false;
        }
        Object parsed;
        try {
            parsed = Uri.parse(url);
        } catch (Throwable t) {
            parsed = cJ0.B(t);
        }
        Uri uri = (Uri) (parsed instanceof Result.Failure ? null : parsed);
        // If parsing threw, nothing is dispatched and false is returned.
        if (uri == null) return false;
        return handleUri(context, uri, origin);
    }
}
