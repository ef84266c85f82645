/*
 * Routes taps on text links to app code. When a holder implementing LinkHandlingViewHolder is
 * created, it receives the single LinkMovementMethod given at construction. That method's
 * onTouchEvent turns a finger-up over a URLSpan into a handleUrl call and consumes the event,
 * leaving all other touches to the platform LinkMovementMethod.
 */
package com.elrito.android.ui.contentrendering.adapterextension;

import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

import kotlin.collections.ArraysKt;

public class LinkHandlingExtension extends BaseExtension<LinkHandlingViewHolder> {

    private final LinkMovementMethod linkMovementMethod;

    public LinkHandlingExtension(LinkMovementMethod linkMovementMethod) {
        this.linkMovementMethod = linkMovementMethod;
    }

    @Override
    public void didCreateViewHolder(Adapter adapter, BindingViewHolder holder) {
        super.didCreateViewHolder(adapter, holder);

        if (holder instanceof LinkHandlingViewHolder) {
            ((LinkHandlingViewHolder) holder).setLinkMovementMethod(getLinkMovementMethod());
        }
    }

    public LinkMovementMethod getLinkMovementMethod() {
        return this.linkMovementMethod;
    }

    /**
     * Subclasses decide what opening a URL means by implementing handleUrl.
     */
    public abstract static class LinkMovementMethod extends android.text.method.LinkMovementMethod {
        public abstract void handleUrl(final String url);

        @Override
        public boolean onTouchEvent(final TextView widget,
                                    final Spannable buffer,
                                    final MotionEvent event) {
            // check if the user tapped the link
            if (event != null && event.getAction() == MotionEvent.ACTION_UP && widget != null) {
                // get the offset of the characters the user tapped on
                final int offset = widget.getOffsetForPosition(event.getX(), event.getY());

                if (buffer != null) {
                    // get URL spans on this body of text
                    final URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);

                    if (spans != null) {
                        // try to open a URL from the spans
                        URLSpan urlSpan = ArraysKt.firstOrNull(spans);

                        if (urlSpan != null) {
                            handleUrl(urlSpan.getURL());
                            // mark this event as handled
                            return true;
                        }
                    }
                }
            }
            // fall back to default android implementation
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
