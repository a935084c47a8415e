/*
 * Bridges an Android ClickableSpan to a Compose LinkAnnotation. A click hands the annotation to
 * its interaction listener, and nothing happens when the link has none.
 */
package app.core;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickableSpan extends ClickableSpan {
    public final LinkAnnotation link;

    public LinkClickableSpan(LinkAnnotation link) {
        this.link = link;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        LinkInteractionListener listener = this.link.getLinkInteractionListener();
        if (listener != null) {
            listener.onClick(this.link);
        }
    }
}
