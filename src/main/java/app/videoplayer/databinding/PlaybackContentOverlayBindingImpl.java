/*
 * Binds the content overlay layout to a MediaControlsViewModel: the title text view shows the
 * model's title, and the included media controls receive the same model. Setters and
 * property-change callbacks only mark bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings takes a snapshot of those bits, clears them, updates the views each bit covers,
 * and then runs the included binding.
 */
package app.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextViewAdapter;
import app.fullscreen.BR;
import com.elrito.cnet.R;
import app.player.MediaControlsComponent.MediaControlsViewModel;

public class PlaybackContentOverlayBindingImpl extends PlaybackContentOverlayBinding {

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
    /**
     * Bits: 0x1 means the view model was replaced or fully changed, 0x2 the media controls
     * changed, 0x4 the title changed, and 0x8 a full invalidation. The -1 set in the constructor
     * is replaced by invalidateAll.
     */
    public long mDirtyFlags;

    public PlaybackContentOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    public PlaybackContentOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 2, (PlayerControlsBinding) bindings[2],
                (AppCompatTextView) bindings[1]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(mediaControls);
        title.setTag(null);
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
        // Pending work in the included controls also counts as pending here.
        if (mediaControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any earlier bits, but 0x8 alone matches both masks used in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 8L;
        }
        mediaControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((MediaControlsViewModel) object, fieldId);
            }
            case 1: {
                return onChangeMediaControls((PlayerControlsBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModel(MediaControlsViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.title) {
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
            // Reading and clearing under the lock keeps bits set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaControlsViewModel viewModel = mViewModel;
        String titleTextUIString = null;

        // Example: a title change sets 0x4, which hits 0xD but not 0x9, so only the title text is
        // refreshed and the controls keep their current model.
        if ((dirtyFlags & 0xDL) != 0) {

            if (viewModel != null) {
                // read viewModel.getTitle()
                titleTextUIString = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mediaControls.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            // With no view model the title string stays null, and that null is passed on to
            // setTextIfChanged.
            TextViewAdapter.setTextIfChanged(this.title, titleTextUIString);
        }
        executeBindingsOn(mediaControls);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included layout so it observes with the same lifecycle.
        mediaControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MediaControlsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(MediaControlsViewModel viewModel) {
        // Local field 0 tracks the model, so its property changes arrive in onFieldChange as case
        // 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
