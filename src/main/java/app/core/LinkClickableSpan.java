package app.core;

import androidx.compose.ui.text.LinkAnnotation;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickableSpan extends ClickableSpan {
    public final LinkAnnotation link;

    public LinkClickableSpan(LinkAnnotation link) {
        this.link = link;
    }

    /**
     * Forwards the click to the link's listener; a link without a listener ignores clicks.
     */
    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        LinkListener listener = this.link.getListener();
        if (listener != null) {
            listener.handleClick(this.link);
        }
    }
}
