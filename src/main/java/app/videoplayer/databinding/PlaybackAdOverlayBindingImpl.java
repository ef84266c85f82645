/*
 * Binds the ad overlay layout to an AdOverlayViewModel. The ad label is hidden unless the model
 * reports a click-through, a tap on the label asks the model to handle the click-through, and the
 * same model is handed down to the included media controls. Setters and change callbacks only set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later reads and clears
 * those bits, updates only the views they cover, and then runs the included binding.
 */
package app.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.extensions.android.view.ViewKt;

import callback.ClickListenerWrapper;
import callback.ClickListenerWrapper.ClickCallback;

import app.fullscreen.BR;
import com.elrito.cnet.R;
import app.player.AdOverlayComponent.AdOverlayViewModel;

public class PlaybackAdOverlayBindingImpl extends PlaybackAdOverlayBinding implements ClickCallback {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0,
                new String[]{"video_player_media_controls"},
                new int[]{2},
                new int[]{R.layout.video_player_media_controls});
        sViewsWithIds = null;
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener callback;
    /**
     * Bits: 0x1 means the view model was replaced or fully changed, 0x2 the media controls
     * changed, 0x4 hasClickThrough changed, and 0x8 a full invalidation.
     */
    public long mDirtyFlags;

    public PlaybackAdOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    public PlaybackAdOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[1],
                (PlayerControlsBinding) bindings[2]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        adLabel.setTag(null);
        setContainedBinding(mediaControls);
        setRootTag(root);
        // listeners
        callback = new ClickListenerWrapper(this, 1);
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
            // This assigns rather than ORs, so earlier bits are dropped, but 0x8 alone still
            // passes every mask in executeBindings, since 0xD and 0x9 both contain it.
            mDirtyFlags = 8L;
        }
        mediaControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((AdOverlayViewModel) object, fieldId);
            }
            case 1: {
                return onChangeMediaControls((PlayerControlsBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModel(AdOverlayViewModel viewModel, int fieldId) {
        // BR._all means any property may have changed, so it shares bit 0x1 with a new view model.
        // Only hasClickThrough has its own bit, and any other property id returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.hasClickThrough) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMediaControls(PlayerControlsBinding mediaControls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps bits that are set while views update, so
            // they are handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdOverlayViewModel viewModel = mViewModel;
        boolean visibleValue = false;

        // Example: a hasClickThrough change sets only 0x4. Since 0x4 & 0xD is nonzero, label
        // visibility is recomputed. Since 0x4 & 0x9 is zero, the media controls are not handed the
        // model again, and without 0x8 the listener is not reattached.
        if ((dirtyFlags & 0xDL) != 0) {

            // read viewModel.hasClickThrough() ? false : true
            visibleValue = (viewModel != null ? viewModel.hasClickThrough() : false) ? false : true;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.adLabel.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            // With no view model, hasClickThrough counts as false, so visibleValue is true and the
            // label is gone.
            ViewKt.setIsGone(this.adLabel, visibleValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mediaControls.setViewModel(viewModel);
        }
        executeBindingsOn(mediaControls);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mediaControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AdOverlayViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(AdOverlayViewModel viewModel) {
        // Registers the new model under local field 0 so its property changes reach onFieldChange
        // as case 0, then stores it and marks bit 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AdOverlayViewModel viewModel = mViewModel;
        // viewModel.handleAdClickThrough()
        boolean viewModelHasClickThrough = false;
        // A click that arrives before any view model is set does nothing.
        viewModelHasClickThrough = (viewModel) != (null);
        if (viewModelHasClickThrough) {

            viewModel.handleAdClickThrough();
        }
    }

}
