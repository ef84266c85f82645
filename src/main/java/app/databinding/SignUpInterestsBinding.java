/*
 * Binds the interests step of sign-up on top of RecyclerScreenBinding: four views are found by id,
 * and two tagged views, the empty text and the retry button, get fixed content. The only dirty bit
 * set here is the full-rebind bit from invalidateAll. executeBindings uses it to apply the
 * gradient to the retry button and set the description text. The view model setter keeps its value
 * in a field without touching the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.R;

public class SignUpInterestsBinding extends RecyclerScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.interests_container, 3);
        viewsWithIds.put(R.id.sign_up_interest_title, 4);
        viewsWithIds.put(R.id.sign_up_interest_list, 5);
        // These fill slots 3 to 6; slots 1 and 2 are the tagged text and button and slot 0 is the
        // root, seven slots in all.
        viewsWithIds.put(R.id.loading_indicator, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public SignUpInterestsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public SignUpInterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (LoadingIndicator) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Besides the root, only the two views that executeBindings changes have tags to clear.
        this.retryButton.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; this class sets no other bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any id other than this one returns false and leaves the field unchanged.
            if (56 == variableId) {
                setViewModel((tracking2.TrackingLinkMovementMethod) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tracking2.TrackingLinkMovementMethod ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only when the full-rebind bit is set; the gradient colors are read from a resource
        // array each time this runs.
        if ((dirtyFlags & 0x2L) != 0) {
                auth.TextGradientUtils.applyGradientColors(this.retryButton, this.retryButton.getResources().getIntArray(R.array.colorGradient));
            androidx.appcompat.widget.AppCompatTextView emptyTextView = this.emptyText;
            String descriptionText = emptyTextView.getResources().getString(R.string.authentication_interests_description);
            adapters.TextViewAdapter.setTextIfChanged(emptyTextView, descriptionText);
        }
    }
}
