/*
 * Concrete binding for video_player_view. It maps the layout's views into an eight-slot array,
 * hands them to VideoPlayerViewBinding, and keeps the unmute image loaded from the player's image
 * URL. setPlayer, and change callbacks from the registered player, set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, then reloads the
 * image if any bit was set.
 */
package app.videoplayer.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.BR;
import com.elrito.cnet.R;

import com.elrito.android.ui.databinding.ImageView;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.android.videoplayer.VideoPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

public class VideoPlayerViewDataBinding extends VideoPlayerViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 7. Slots 0 and 1, the root and the unmute image, are not in
        // this table, which is why 8 slots are requested.
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.video_surface, 3);
        sViewsWithIds.put(R.id.video_subtitles, 4);
        sViewsWithIds.put(R.id.shutter, 5);
        sViewsWithIds.put(R.id.loading_indicator, 6);
        sViewsWithIds.put(R.id.video_overlay, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public VideoPlayerViewDataBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public VideoPlayerViewDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: adContainer is slot 2,
        // unmuteImage 1, loadingIndicator 6, shutter 5, videoOverlay 7, subtitles 4 and
        // videoSurface 3.
        super(
                bindingComponent,
                root,
                1,
                (FrameLayout) bindings[2],
                (AppCompatImageView) bindings[1],
                (LoadingIndicator) bindings[6],
                (View) bindings[5],
                (FrameLayout) bindings[7],
                (SubtitleView) bindings[4],
                (SurfaceView) bindings[3]
        );
        this.unmuteImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 has no variable behind it; it forces the next executeBindings to run the image
            // load even before any player is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPlayer((VideoPlayerView.PlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayer(@Nullable VideoPlayerView.PlaylistViewModel player) {
        // Registers the new player as observed local field 0 so its notifications reach
        // onFieldChange, replacing the earlier player's registration.
        updateRegistration(0, player);
        this.player = player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayer((VideoPlayerView.PlaylistViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all sets bit 0x1 and an imageUrl change sets 0x2; other property ids return false and
     * cause no rebind.
     */
    public final boolean onChangePlayer(VideoPlayerView.PlaylistViewModel player, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing inside the lock keeps bits set by other threads during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String playerUnmuteImageUrl = null;
        VideoPlayerView.PlaylistViewModel player = this.player;

        // 0x7 covers all three bits, so any one of them reloads the image. For example, a lone
        // imageUrl change gives 0x2, and 0x2 & 0x7 = 0x2, so the new URL is read from the player.
        if ((dirtyFlags & 0x7L) != 0) {
            if (player != null) {
                playerUnmuteImageUrl = player.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no player the URL stays null and is still passed on.
            ImageView.loadImageFromUrl(this.unmuteImage, playerUnmuteImageUrl, null, null, 25, 100, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): player.imageUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
