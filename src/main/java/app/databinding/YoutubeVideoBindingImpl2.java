/*
 * Concrete YouTube video binding that owns two child bindings, one for an iframe player layout and
 * one for a native player layout, both included under the root. It holds the view model, hands it
 * to both children whenever the model is replaced or the binding is invalidated, and then runs the
 * children's pending bindings within its own pass. Invalidation, pending-binding checks and the
 * lifecycle owner are forwarded to both children, so the parent and its children stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

public class YoutubeVideoBindingImpl2 extends YoutubeVideoBinding4  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and the two included layouts at 1 and 2, both placed under
        // slot 0 by setIncludes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"template_youtube_video_iframe", "template_youtube_video_native"},
                        new int[] {1, 2},
                        new int[] {R.layout.template_youtube_video_iframe,
                                R.layout.template_youtube_video_native});
        // No id mapping is needed, since all three slots come from the include table.
        sViewsWithIds = null;
    }
    // bit flags of the bindings that must be re-evaluated
    public long mDirtyFlags = -1L;
    @NonNull
    public final com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoIframeBinding iframeContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding nativeContainer;

    public YoutubeVideoBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public YoutubeVideoBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model registered in setViewModel. No views are passed up
        // because the base class declares none.
        super(bindingComponent, root, 1
            );
        this.iframeContainer = (com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoIframeBinding) bindings[1];
        setContainedBinding(this.iframeContainer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nativeContainer = (com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding) bindings[2];
        setContainedBinding(this.nativeContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and 0x1 marks the view model.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full rebind also re-runs every child expression.
        iframeContainer.invalidateAll();
        nativeContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while either child is pending, even when its own mask is
        // zero.
        if (iframeContainer.hasPendingBindings()) {
            return true;
        }
        if (nativeContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the module's generated binding ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0 marks the model dirty; any other property notification is
                    // ignored, because no expression here reads a model property.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel viewModel = mViewModel;
            // Mask 0x3 covers both bits: after invalidateAll (0x2) or setViewModel (0x1), the same
            // model, possibly null, is handed to both children.
            if ((dirtyFlags & 0x3L) != 0) {
            this.iframeContainer.setViewModel(viewModel);
            this.nativeContainer.setViewModel(viewModel);
        }
        // Runs even when this pass set nothing, so children that became dirty on their own are
        // still executed.
        this.executeBindingsOn(iframeContainer);
        this.executeBindingsOn(nativeContainer);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iframeContainer.setLifecycleOwner(lifecycleOwner);
        nativeContainer.setLifecycleOwner(lifecycleOwner);
    }
}
