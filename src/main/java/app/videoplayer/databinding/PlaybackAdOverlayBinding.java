/*
 * Declares the binding for the ad overlay layout: an ad label text view, an included
 * media-controls binding, and the AdOverlayViewModel variable that a concrete subclass observes
 * and pushes into those views. Both static inflate methods end in inflateInternal with the ad
 * overlay layout, and the short form passes the data binding library's default component.
 */
package app.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import app.player.AdOverlayComponent.AdOverlayViewModel;

public abstract class PlaybackAdOverlayBinding extends ViewDataBinding {

    public final AppCompatTextView adLabel;
    public final PlayerControlsBinding mediaControls;

    /**
     * Holds the current view model; the subclass writes it in its setter and reads it when binding
     * views and when handling clicks.
     */
    public AdOverlayViewModel mViewModel;

    public PlaybackAdOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatTextView adLabel, PlayerControlsBinding mediaControls) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLabel = adLabel;
        this.mediaControls = mediaControls;
    }

    public static PlaybackAdOverlayBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaybackAdOverlayBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, Object
                                                           component) {
        return (PlaybackAdOverlayBinding) inflateInternal(inflater,
                R.layout.video_player_playback_ad_overlay, root, attachToRoot, component);
    }

}
