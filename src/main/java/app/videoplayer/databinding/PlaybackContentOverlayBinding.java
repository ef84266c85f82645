/*
 * Declares the binding for the content overlay layout: an included media-controls binding, a title
 * text view, and the MediaControlsViewModel variable that a subclass binds to them. Both inflate
 * methods load the content overlay layout through inflateInternal, and the short one supplies the
 * data binding library's default component.
 */
package app.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import app.player.MediaControlsComponent.MediaControlsViewModel;

public abstract class PlaybackContentOverlayBinding extends ViewDataBinding {

    public final PlayerControlsBinding mediaControls;
    public final AppCompatTextView title;

    /**
     * The subclass's setViewModel writes this and its executeBindings reads it; it stays null
     * until a model is set.
     */
    public MediaControlsViewModel mViewModel;

    public PlaybackContentOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            PlayerControlsBinding mediaControls, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaControls = mediaControls;
        this.title = title;
    }

    public static PlaybackContentOverlayBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaybackContentOverlayBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object
                                                                component) {
        return (PlaybackContentOverlayBinding) inflateInternal(inflater,
                R.layout.video_player_playback_content_overlay, root, attachToRoot, component);
    }

}
