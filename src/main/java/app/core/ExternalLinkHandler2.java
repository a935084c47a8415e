/*
 * Opens URL links clicked in Compose text. A LinkAnnotation.Url with a non-null URL is first
 * offered to ExternalLinkHandler.handleUriString. Only when that returns false is an ACTION_VIEW
 * intent started for it in a new task. Other annotation types and null URLs do nothing.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Set;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

public final class ExternalLinkHandler2 implements LinkInteractionListener {
    public final Context context;

    public ExternalLinkHandler2(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(LinkAnnotation link) {
        Checks.checkParameter(link, "link");
        LinkAnnotation.Url urlLink = link instanceof LinkAnnotation.Url ? (LinkAnnotation.Url) link : null;
        if (urlLink != null) {
            String url = urlLink.getUrl();
            if (url != null) {
                Set handlers = ExternalLinkHandler.webSchemes;
                Priority source = Priority.USER_INITIATED;
                Context context = this.context;
                // Falls back to a plain VIEW intent when the link is not handled in-app.
                if (!ExternalLinkHandler.handleUriString(context, url)) {
                    // Exceptions from startActivity, such as no app being able to open the URL,
                    // are caught and passed to CoreHelpers.createFailure, so a failed launch does
                    // not propagate out of onClick.
                    try {
                        // 268435456 = FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456));
                    } catch (Throwable e) {
                        CoreHelpers.createFailure(e);
                    }
                }
            }
        }
    }
}
