/*
 * Renders one review row: an upper-cased name followed by a space and the text, set as HTML in a
 * single text view, with the link method and an underline setting from resources. The row is
 * hidden when the text is null. Each setter sets one dirty bit (1 link, 2 name, 4 text),
 * invalidateAll sets 8, and executeBindings applies only what those bits select.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;

public class ReviewSummaryRowBindingImpl extends ReviewSummaryRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Neither includes nor id lookups are used; both views are found through their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView textView;

    // variables
    private long mDirtyFlags = -1L;

    public ReviewSummaryRowBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ReviewSummaryRowBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, which every mask in executeBindings includes.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no property change can trigger a rebind.
        return false;
    }

    @Override
    public void setLinkMovementMethod(LinkMovementMethod linkMovementMethod) {
        // Stored and flagged only; the link method reaches the text view on the next
        // executeBindings.
        this.mLinkMovementMethod = linkMovementMethod;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((LinkMovementMethod) variable);
        } else if (BR.name == variableId) {
            setName((String) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        String name = mName;
        String text = mText;

        int nameLength = 0;
        String nameToString = null;
        boolean isTextBlank = false;
        String nameUpperCase = null;

        String fullString = null;
        // 0xf matches any dirty bit, and any bit means the full HTML string is rebuilt and set
        // again.
        long data = dirtyFlags & 0xfL;

        if (data != 0) {
            // 0xa is the name bit or the full-rebind bit, so the length is read only when the
            // leading-text call below will also run.
            if (((dirtyFlags & 0xaL) != 0) && (name != null)) {
                if (name != null) {
                    // read name.length()
                    nameLength = name.length();
                }
            }
            // For example, name "Good" with text "Tasty" gives "GOOD Tasty".
            if (name != null) {
                // read name.toUpperCase()
                nameUpperCase = name.toUpperCase();
            }

            nameToString = nameUpperCase + " ";
            fullString = nameToString + text;

            // Only a null text hides the row; an empty string keeps it visible.
            if (((dirtyFlags & 0xcL) != 0)) {
                // the row is hidden when there is no text
                isTextBlank = text == null;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewKt.setIsGone(this.rootLayout, isTextBlank);
        }
        if (data != 0) {
            // The link method and the underline flag are passed with every rebuild, so a change to
            // the link method alone still resets the HTML text.
            TextViewKt.setHtmlText(this.textView, fullString, linkMovementMethod, this.textView.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AppCompatTextView appCompatTextView = this.textView;
            // The length passed here is taken from the name as it was set, before upper-casing,
            // and is updated only when the name changes or on a full rebind.
            TextViewKt.setLeadingText(appCompatTextView, ViewDataBinding.getColorFromResource(appCompatTextView, R.color.content_rendering_review_summary_leading_text), nameLength, 1);
        }
    }
}
