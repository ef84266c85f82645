/*
 * Binds the full media controls layout to a FullMediaControlsViewModel: two time text views, a
 * seek bar, a full-screen button, and an included play/pause binding that receives the same model.
 * Each model property has its own bit in mDirtyFlags. setViewModel and onChangeViewModel set bits
 * under a lock and request a rebind, and executeBindings takes a snapshot of them, clears them,
 * reads only the properties whose bits are set, and writes to the matching views. Taps on the
 * full-screen button call back into the model through _internalCallbackOnClick, and the included
 * binding is executed last.
 */
package app.videoplayer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.extensions.android.view.ViewKt;

import adapters.SeekBarAdapter;
import adapters.TextViewAdapter;
import app.fullscreen.BR;
import com.elrito.cnet.R;


import app.player.FullMediaControlsViewModel;
import callback.ClickListenerWrapper;
import callback.ClickListenerWrapper.ClickCallback;

public class VideoPlayerBinding extends PlayerControlsBinding implements ClickCallback {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are nine binding slots: 0 is the root, 5 is the included basic media controls, and
        // 6 to 8 are looked up by the view ids registered in sViewsWithIds.
        INCLUDES = new IncludedLayouts(9);
        INCLUDES.setIncludes(0,
                new String[]{"video_player_basic_media_controls"},
                new int[]{5},
                new int[]{R.layout.video_player_basic_media_controls});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player_bottom_media_controls_container, 6);
        sViewsWithIds.put(R.id.video_player_media_controls_background, 7);
        sViewsWithIds.put(R.id.video_player_playback_time, 8);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener callback;
    /**
     * Bits: 0x1 means the play/pause binding changed and 0x2 the view model was replaced or fully
     * changed. 0x4 through 0x800 are one per model property, in the order onChangeViewModel checks
     * them, and 0x1000 is a full invalidation.
     */
    public long mDirtyFlags;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES,
                sViewsWithIds));
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Passes 2 as the local field count: 0 is the play/pause binding and 1 is the view model,
        // as onFieldChange and setViewModel use them.
        super(bindingComponent, root, 2, (PlayPauseBinding) bindings[5],
                (ConstraintLayout) bindings[6], (AppCompatImageButton) bindings[4],
                (View) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1],
                (ConstraintLayout) bindings[8], (AppCompatSeekBar) bindings[2]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(playPauseBinding);
        fullScreenButton.setTag(null);
        durationText.setTag(null);
        currentTimeText.setTag(null);
        seekBar.setTag(null);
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
        if (playPauseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000, the full-invalidation bit. It is part of every mask in
            // executeBindings, so all views are rewritten and the listener and padding step run
            // again.
            mDirtyFlags = 4096L;
        }
        playPauseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeMediaControlsState((PlayPauseBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((FullMediaControlsViewModel) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeMediaControlsState(PlayPauseBinding playPauseBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(FullMediaControlsViewModel viewModel, int fieldId) {
        // _all shares bit 0x2 with a new view model, so it refreshes every view. Each named
        // property sets only its own bit, and any id not listed returns false with no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.currentTimeText) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.duration) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.position) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.bufferedDuration) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.timeControlsEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.fullScreenEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.seekBarChangeListener) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.durationText) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.fullScreenButtonImage) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.volumeControlsEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock keeps bits set while views update for
            // the next pass; bits ORed into the local copy below never reach the field.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fullScreenButtonInvisibleValue = false;
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = null;
        boolean visibleValue = false;
        FullMediaControlsViewModel viewModel = mViewModel;
        int progress = 0;
        int thumbDrawableResourceValue1 = 0;
        boolean visibleValue0 = false;
        int max = 0;
        String durationTextUIString = null;
        Drawable fullscreenButtonDrawable = null;
        boolean visibleValue1 = false;
        String currentTimeTextUIString = null;
        boolean fullscreenButtonVisibleValue = false;
        boolean timeControlsEnabledValue = false;
        // 0x1FFE is every bit except 0x1, so a change confined to the play/pause binding skips all
        // model reads. Each inner mask is 0x1000 | 0x2 plus one property bit, so a property is
        // reread when it changed, when the model changed, or on a full invalidation.
        if ((dirtyFlags & 0x1FFEL) != 0) {

            // Example: a fullScreenButtonImage change sets 0x400, and only 0x1402 among the inner
            // masks matches it, so only the button drawable is reread and rewritten.
            if ((dirtyFlags & 0x1402L) != 0) {

                // read viewModel.getFullScreenButtonImage()
                fullscreenButtonDrawable = viewModel != null ? viewModel.getFullScreenButtonImage() : null;
            }
            // This flag drives the seek bar, not the button: its negation becomes visibleValue, so
            // the seek bar is made invisible when full screen is disabled or there is no model.
            if ((dirtyFlags & 0x1082L) != 0) {

                // read viewModel.getFullScreenEnabled()
                fullscreenButtonVisibleValue = viewModel != null ? viewModel
                        .getFullScreenEnabled() : false;
                // read !viewModel.getFullScreenEnabled()
                visibleValue = !fullscreenButtonVisibleValue;
            }
            // A null getDurationText() puts the default time string into durationText and
            // passes true to setIsInvisible.
            if ((dirtyFlags & 0x1202L) != 0) {

                // read viewModel.getDurationText()
                durationTextUIString = viewModel != null ? viewModel.getDurationText() : null;

                // read viewModel.getDurationText() == null
                visibleValue0 = (durationTextUIString) == (null);
                dirtyFlags |= visibleValue0 ? 0x4000L : 0x2000L;
            }
            // With a null view model the volume flag counts as false, so fullScreenButton gets
            // setIsInvisible(true).
            if ((dirtyFlags & 0x1802L) != 0) {

                // read !viewModel.getVolumeControlsEnabled()
                fullScreenButtonInvisibleValue = !(viewModel != null ? viewModel
                        .getVolumeControlsEnabled() : false);
            }
            if ((dirtyFlags & 0x1102L) != 0) {

                // read viewModel.getSeekBarChangeListener()
                seekBarChangeListener = viewModel != null ? viewModel.getSeekBarChangeListener()
                        : null;
            }
            // The duration becomes the seek bar maximum; with no model it is 0.
            if ((dirtyFlags & 0x100AL) != 0) {

                // read viewModel.getDuration()
                max = viewModel != null ? viewModel.getDuration() : 0;
            }
            // The buffered duration becomes the secondary progress, 0 without a model.
            if ((dirtyFlags & 0x1022L) != 0) {

                // read viewModel.getBufferedDuration()
                progress = viewModel != null ? viewModel.getBufferedDuration() : 0;
            }
            if ((dirtyFlags & 0x1042L) != 0) {

                // read viewModel.getTimeControlsEnabled()
                timeControlsEnabledValue = viewModel != null ? viewModel.getTimeControlsEnabled() : false;
            }
            // getCurrentTimeText() is shown in currentTimeText. A null value gives the default time
            // string and setIsInvisible(true), as above.
            if ((dirtyFlags & 0x1006L) != 0) {

                // read viewModel.getCurrentTimeText()
                currentTimeTextUIString = viewModel != null ? viewModel.getCurrentTimeText() : null;

                // read viewModel.getCurrentTimeText() == null
                visibleValue1 = (currentTimeTextUIString) == (null);
                dirtyFlags |= visibleValue1 ? 65536L : 32768L;
            }
            // getPosition() feeds the seek bar's primary progress further down; with no model it
            // is 0.
            if ((dirtyFlags & 0x1012L) != 0) {

                // read viewModel.getPosition()
                thumbDrawableResourceValue1 = viewModel != null ? viewModel.getPosition() : 0;
            }
        }
        String durationTextCharSequence = null;
        if ((dirtyFlags & 0x1202L) != 0) {

            // The default string is looked up through the text view's own resources.
            durationTextCharSequence = (visibleValue0) ?
                    (durationText.getResources()
                            .getString(R.string.video_player_default_video_time_string))
                    : (durationTextUIString);
        }
        String currentTimeTextCharSequence = null;
        if ((dirtyFlags & 0x1006L) != 0) {

            currentTimeTextCharSequence = (visibleValue1) ?
                    (currentTimeText.getResources()
                            .getString(R.string.video_player_default_video_time_string))
                    : (currentTimeTextUIString);
        }
        // The play/pause binding is handed the model only when the model itself changed or on a
        // full invalidation, not on single property changes.
        if ((dirtyFlags & 0x1002L) != 0) {
            this.playPauseBinding.setViewModel(viewModel);
        }
        // Only the full-invalidation bit selects this block, so the click listener is attached and
        // the seek bar padding cleared once per invalidateAll, not on each model change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.fullScreenButton.setOnClickListener(callback);
            app.videoplayer.databinding.SeekBarAdapter.clearPadding(this.seekBar, true);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // fullScreenButton shows the view model's full-screen image, and a click on it toggles
            // full screen.
            ImageButtonAdapter.setButtonDrawable(this.fullScreenButton,
                    fullscreenButtonDrawable);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewKt.setIsInvisible(this.fullScreenButton, fullScreenButtonInvisibleValue);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            TextViewAdapter.setTextIfChanged(this.durationText,
                    durationTextCharSequence);
            ViewKt.setIsInvisible(this.durationText, visibleValue0);
        }
        if ((dirtyFlags & 0x1006L) != 0) {
            TextViewAdapter.setTextIfChanged(this.currentTimeText, currentTimeTextCharSequence);
            ViewKt.setIsInvisible(this.currentTimeText, visibleValue1);
        }
        if ((dirtyFlags & 0x100AL) != 0) {
            this.seekBar.setMax(max);
        }
        if ((dirtyFlags & 0x1012L) != 0) {
            SeekBarAdapter.setProgress(this.seekBar, thumbDrawableResourceValue1);
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            // This follows setMax, so when both are updated in one pass the buffered value is not
            // clipped to the previous maximum.
            this.seekBar.setSecondaryProgress(progress);
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            // Receives the raw timeControlsEnabled value, which is false when there is no model.
            app.videoplayer.databinding.SeekBarAdapter.hideThumb(this.seekBar, timeControlsEnabledValue);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            ViewKt.setIsInvisible(this.seekBar, visibleValue);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            // A null listener, as happens with no model, is passed through as null.
            this.seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        }
        // Runs the included binding after it was handed the model under mask 0x1002.
        executeBindingsOn(playPauseBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included play/pause layout so it observes with the same
        // lifecycle.
        playPauseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FullMediaControlsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(FullMediaControlsViewModel viewModel) {
        // Registers the model under local field 1, where onFieldChange routes its changes to
        // onChangeViewModel; bit 0x2 then rereads every property on the next bind.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FullMediaControlsViewModel viewModel = mViewModel;
        // viewModel.toggleFullScreen()
        boolean viewModelGetFullScreenEnabled = false;
        // A click before any model is set does nothing; sourceId is not checked because id 1 is
        // the only click source.
        viewModelGetFullScreenEnabled = (viewModel) != (null);
        if (viewModelGetFullScreenEnabled) {

            viewModel.toggleFullScreen();
        }
    }

}
