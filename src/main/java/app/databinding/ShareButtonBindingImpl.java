/*
 * Binds three plain variables to a share-button layout without observing any object: a link
 * movement method, a name and an HTML text. Each setter stores its value, ORs in its bit, notifies
 * and requests a rebind. executeBindings hides the root when the text is null, sets the HTML text
 * on one text view and puts the name on the other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.TextViewAdapter;

import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;

public class ShareButtonBindingImpl extends LinkTextBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are matched by id. The three slots are the root and two text views, whose tags
        // the constructor clears.
        sViewsWithIds = null;
    }
    // bit set of bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ShareButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ShareButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Each mask in executeBindings (0xc, 0xd, 0xa)
                // contains it, so visibility, the HTML text and the name are all rewritten.
                mDirtyFlags = 0x8L;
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
        // Ids 56, 67 and 114 select the link method, the name and the text. Other ids return
        // false.
        if (56 == variableId) {
            setLinkMovementMethod((com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod) variable);
        }
        else if (67 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (114 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkMovementMethod(@Nullable com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
        this.mLinkMovementMethod = linkMovementMethod;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0xd, so a new link method redoes just the HTML text
            // step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0xa, so a new name updates just the name view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x4 is in both 0xc and 0xd, so new text recomputes the root's visibility and
            // resets the HTML text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod = this.mLinkMovementMethod;
        java.lang.String name = this.mName;
        java.lang.String text = this.mText;
        boolean textJavaLangObjectNull = false;

        // For example, setText(null) sets 0x4. 0x4 & 0xc is nonzero, so the null flag becomes true
        // and the root is hidden, and 0x4 & 0xd is nonzero, so setHtmlText also receives null.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read text == null
                    textJavaLangObjectNull = (text) == (null);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Only a null text hides the root; an empty string counts as present.
            ViewKt.setIsGone(this.mboundView0, textJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The underline setting is read from a boolean resource each time this step runs.
            TextViewKt.setHtmlText(this.mboundView2, text, linkMovementMethod, mboundView2.getResources().getBoolean(com.elrito.cnet.R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The name goes to the superclass's text view, separate from the HTML view in slot 2.
            TextViewAdapter.setTextIfChanged(this.textView, name);
        }
    }
}
