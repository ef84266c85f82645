package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public class AboutBinding extends HeaderToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id, and the value is their slot in the
        // bindings array, so the toolbar, back button and logo land in slots 7, 8 and 9.
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.toolbar_back_button, 8);
        viewsWithIds.put(R.id.logo, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public AboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slot 0 is the root layout, slots 1 to 6 are the
        // bound text views and slots 7 to 9 are the id-mapped views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        );
        // Clearing the tags that mapBindings used to find these views keeps them from staying on
        // the views after mapping.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.labelText.setTag(null);
        this.actionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means full rebind and bit 0x1 means the view model changed. Assigning
            // instead of OR-ing loses nothing, because 0x2 already satisfies both branches of
            // executeBindings.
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
            // Only this variable id is handled; any other id returns false so the caller knows the
            // value was not taken.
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
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        tracking2.TrackingLinkMovementMethod viewModel = this.mViewModel;
        // Mask 0x3 matches either bit. After setViewModel alone the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so all four links are rebuilt with the new movement method, which may be
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                com.elrito.android.ui.extensions.TextViewKt.linkify(this.titleText, this.titleText.getResources().getString(R.string.about_url), null, viewModel, true, R.color.textColorPrimary);
                com.elrito.android.ui.extensions.TextViewKt.linkify(this.subtitleText, this.subtitleText.getResources().getString(R.string.about_privacy_policy_url), null, viewModel, true, R.color.textColorPrimary);
                com.elrito.android.ui.extensions.TextViewKt.linkify(this.captionText, this.captionText.getResources().getString(R.string.about_terms_of_use_url), null, viewModel, true, R.color.textColorPrimary);
                com.elrito.android.ui.extensions.TextViewKt.linkify(this.actionText, this.actionText.getResources().getString(R.string.about_ca_do_not_sell_url), null, viewModel, true, R.color.textColorPrimary);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.appcompat.widget.AppCompatTextView descriptionTextView = this.descriptionText;
            String descriptionText = descriptionTextView.getResources().getString(R.string.about_copyright, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
            adapters.TextViewAdapter.setTextIfChanged(descriptionTextView, descriptionText);
            androidx.appcompat.widget.AppCompatTextView labelTextView = this.labelText;
            String labelText = labelTextView.getResources().getString(R.string.about_version, "4.9.3");
            adapters.TextViewAdapter.setTextIfChanged(labelTextView, labelText);
        }
    }
}
