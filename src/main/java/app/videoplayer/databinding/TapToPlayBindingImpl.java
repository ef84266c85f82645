/*
 * Binds the tap-to-play layout to a PlayerMetadata model: the tap image is loaded from the model's
 * image URL, and the included play/pause controls get the same model. Changes only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears the bits,
 * reloads the image or hands over the model again where its bits match, and then runs the included
 * binding.
 */
package app.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.databinding.ImageView;

import app.fullscreen.BR;
import com.elrito.cnet.R;
import app.player.PlayerHolder.PlayerMetadata;

public class TapToPlayBindingImpl extends TapToPlayBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0,
                new String[]{"video_player_basic_media_controls"},
                new int[]{2},
                new int[]{R.layout.video_player_basic_media_controls});
        sViewsWithIds = null;
    }

    public final ConstraintLayout rootLayout;
    /**
     * The bits here differ from the overlays: 0x1 means the play/pause binding changed, 0x2 the
     * view model was replaced or fully changed, 0x4 imageUrl changed, and 0x8 a full invalidation.
     */
    public long mDirtyFlags;

    public TapToPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    public TapToPlayBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1],
                (PlayPauseBinding) bindings[2]);
        mDirtyFlags = -1L;
        tapImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(mediaControls);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mediaControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites earlier bits, but 0x8 alone passes both masks 0xE and 0xA, so all
            // views refresh.
            mDirtyFlags = 8L;
        }
        mediaControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the play/pause binding and 1 is the view model, the reverse of the two
        // overlay bindings; setViewModel registers under 1 to match.
        switch (localFieldId) {
            case 0: {
                return onChangeMediaControls((PlayPauseBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((PlayerMetadata) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeMediaControls(PlayPauseBinding mediaControls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(PlayerMetadata viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock leaves bits set mid-bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerMetadata viewModel = mViewModel;
        String tapImageImageUrl = null;

        // Example: an imageUrl change sets 0x4, which is inside 0xE but not 0xA, so the image is
        // reloaded while the controls keep their model.
        if ((dirtyFlags & 0xEL) != 0) {

            if (viewModel != null) {
                // read viewModel.getImageUrl()
                tapImageImageUrl = viewModel.getImageUrl();
            }
        }
        if ((dirtyFlags & 0xEL) != 0) {
            // With no view model the URL passed is null, and the five trailing arguments are null
            // on every call here.
            ImageView.loadImageFromUrl(this.tapImage, tapImageImageUrl, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xAL) != 0) {
            this.mediaControls.setViewModel(viewModel);
        }
        // This runs after setViewModel above, so the included binding works with the current
        // model.
        executeBindingsOn(mediaControls);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included controls observe with the same lifecycle.
        mediaControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PlayerMetadata) variable);
        }
        else {
            // Unknown variable ids return false and change nothing.
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(PlayerMetadata viewModel) {
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
