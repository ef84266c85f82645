/*
 * Renders one chart cell: a text view placed in the grid at its row and column, with HTML text.
 * Its border background depends on position, and cells outside the first column get horizontal
 * padding. Each setter stores its value, sets a dirty bit (1 column, 2 row, 4 text, 8 full
 * refresh) and requests a rebind. executeBindings then recomputes only what those bits affect. No
 * observable objects are registered, so changes arrive only through the setters or setVariable.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class GeekboxChartItemBindingImpl
        extends GeekboxChartItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatTextView mboundView0;
    private long mDirtyFlags = -1L;

    public GeekboxChartItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GeekboxChartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = ((AppCompatTextView) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int column = this.mColumn;
        int row = this.mRow;
        String text = this.mText;
        boolean firstRow = true;
        float padding = 0.0F;
        // 0xB means column, row or full refresh, any of which can change the cell's placement and
        // background.
        long positionFlags = dirtyFlags & 0xBL;
        boolean firstColumn;
        if (positionFlags != 0L) {
            firstColumn = column == 0;
            if (firstColumn) {
                // Bits 0x20 and 0x10 record first column versus later column for the border choice
                // below.
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // Mask 9 (column or full refresh) gates the padding, so a row change alone leaves the
            // padding unchanged.
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= firstColumn ? 128L : 64L;
            }
            // only cells after the first column get horizontal padding
            if ((dirtyFlags & 9L) != 0L && !firstColumn) {
                padding = this.mboundView0.getResources().getDimension(R.dimen.content_rendering_geekbox_chart_data_padding);
            }
        } else {
            firstColumn = false;
        }
        Drawable borderDrawable;
        Drawable topBorderDrawable;
        // Entered only when a position bit was set, since 0x10 and 0x20 are added only in the
        // branch above.
        if ((dirtyFlags & 0x30L) != 0L) {
            if (row != 0) {
                firstRow = false;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= firstRow ? 512L : 256L;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                dirtyFlags |= firstRow ? 2048L : 1024L;
            }
            // A later column gets the left border in row 0 and the corner border in other rows; a
            // first column gets no border in row 0 and the top border in other rows. Example: row
            // 2, column 0 yields the top border; row 0, column 3 yields the left border.
            borderDrawable = (dirtyFlags & 0x10L) != 0L
                    ? firstRow ? AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.geekbox_chart_border_left)
                    : AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.geekbox_chart_border_corner) : null;
            topBorderDrawable = (dirtyFlags & 0x20L) != 0L && !firstRow
                    ? AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.geekbox_chart_border_top) : null;
        } else {
            borderDrawable = null;
            topBorderDrawable = null;
        }
        long backgroundFlags = dirtyFlags & 0xBL;
        if (backgroundFlags != 0L) {
            // For a first-column cell the top-border result replaces borderDrawable, which is null
            // in that case.
            if (firstColumn) {
                borderDrawable = topBorderDrawable;
            }
        } else {
            borderDrawable = null;
        }
        if (backgroundFlags != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, borderDrawable);
            // Places the cell at its row and column in the parent grid, under the same position
            // bits as the background so the two stay in step.
            ViewKt.setGridSpec(this.mboundView0, row, column, 119);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // padding stays 0 for column 0, so moving a cell back to the first column clears the
            // padding set earlier.
            ViewBindingAdapter.setPaddingStart(this.mboundView0, padding);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, padding);
        }
        // 0xC means text or full refresh.
        if ((dirtyFlags & 0xCL) != 0L) {
            AppCompatTextView textView = this.mboundView0;
            // Link underlining follows the content_rendering_underline_links boolean resource,
            // read on each text rebind; unlike the heading bindings, no movement method is
            // supplied.
            TextViewKt.setHtmlText(textView, text, null, textView.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask executeBindings tests, so this one bit refreshes the
            // background, placement, padding and text.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setColumn(int column) {
        this.mColumn = column;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.column);
        super.requestRebind();
    }

    @Override
    public void setRow(int row) {
        this.mRow = row;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.row);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.column == variableId) {
            // The variable must be an Integer; it is unboxed before being passed to setColumn.
            setColumn(((Integer) variable).intValue());
            return true;
        }
        if (BR.row == variableId) {
            setRow(((Integer) variable).intValue());
            return true;
        }
        if (BR.text == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
