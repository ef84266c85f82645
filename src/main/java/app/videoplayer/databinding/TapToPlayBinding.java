/*
 * Declares the binding for the tap-to-play layout: a tap image view, an included play/pause
 * binding, and the PlayerMetadata variable that a subclass binds to them. Both inflate methods
 * load the tap-to-play layout through inflateInternal, and the shorter one passes the data binding
 * library's default component.
 */
package app.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import app.player.PlayerHolder.PlayerMetadata;

public abstract class TapToPlayBinding extends ViewDataBinding {

    public final PlayPauseBinding mediaControls;
    public final AppCompatImageView tapImage;

    public PlayerMetadata mViewModel;

    /**
     * The constructor takes the image before the controls, the reverse of the field order above,
     * and the subclass passes its views in that order.
     */
    public TapToPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView tapImage, PlayPauseBinding mediaControls) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tapImage = tapImage;
        this.mediaControls = mediaControls;
    }

    public static TapToPlayBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TapToPlayBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot, Object
                                                   component) {
        return (TapToPlayBinding) inflateInternal(inflater,
                R.layout.video_player_tap_to_play, root, attachToRoot, component);
    }

}
