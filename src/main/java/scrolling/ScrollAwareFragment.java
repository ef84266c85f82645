package scrolling;

import com.elrito.android.ui.widget.ContentScrollListener;

import me.everything.android.ui.overscroll.IOverScrollDecor;

/**
 * A child fragment that follows its host's content scrolling: the host hands it the scroll
 * listener and the over-scroll decor of its list when the child attaches.
 */
public interface ScrollAwareFragment {
    void setContentScrollListener(ContentScrollListener listener);

    void setListener(IOverScrollDecor listener);
}
