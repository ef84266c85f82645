/*
 * Inflates the tap-to-unmute layout into a typed binding. Both static inflate methods go through
 * inflateInternal with that layout and cast the result, and the three-argument form passes the
 * data binding library's default component.
 */
package app.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import app.player.TapToUnmuteOverlay.Settings;

/**
 * Holds the single tap image of the tap-to-unmute layout and the Settings variable a subclass
 * binds to it.
 */
public abstract class TapToUnmuteBinding extends ViewDataBinding {

    public final AppCompatImageView tapImage;

    /**
     * Stays null until a subclass assigns it; nothing in this class reads it.
     */
    public Settings mViewModel;

    public TapToUnmuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView tapImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tapImage = tapImage;
    }

    public static TapToUnmuteBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TapToUnmuteBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot, Object
                                                     component) {
        // The cast holds only if the inflated layout produces a subclass of this binding.
        return (TapToUnmuteBinding) inflateInternal(inflater,
                R.layout.video_player_tap_to_unmute, root, attachToRoot, component);
    }

}
