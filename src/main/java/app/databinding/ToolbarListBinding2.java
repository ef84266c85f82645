/*
 * Binds a toolbar-and-list layout to an optional SettingsClickListener. With a handler set, the
 * overlay and action button are shown and the button forwards clicks to the handler. Without one,
 * both views are gone and the button has no click listener. setHandler marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings clears both bits and applies them, reusing a single
 * BackClickListener wrapper across passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsBaseActivity;
import auth.TextGradientUtils;

import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.R;

public class ToolbarListBinding2 extends ToolbarListActionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The toolbar, back button, title and list are found by id into slots 3 to 6. Slots 1 and 2
     * (overlay and action button) are found by binding tag, and slot 0 is the root, which gives
     * the 7 slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first pass that has a handler, then pointed at each new handler
     * instead of allocating another listener.
     */
    public BackClickListener handlerClickListener;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_back_button, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    public ToolbarListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ToolbarListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                ,(View) bindings[1]
                ,(RecyclerView) bindings[6]
                ,(Toolbar) bindings[3]
                ,(AppCompatImageButton) bindings[4]
                ,(AppCompatTextView) bindings[5]
                ,(AppCompatButton) bindings[2]
        );
        this.overlay.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone drives both branches of executeBindings, because the handler mask 0x3
            // includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Id 40 is the only variable taken; other ids return false, and a value of another type
        // makes the cast fail.
        if (40 == variableId) {
            setHandler((SettingsBaseActivity.SettingsClickListener) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable SettingsBaseActivity.SettingsClickListener handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsBaseActivity.SettingsClickListener handler = this.mHandler;
        BackClickListener handlerOnClickListener = null;
        boolean handlerNull = false;
        // This is non-zero when the handler changed (0x1) or a full rebind was requested (0x2).
        long handlerFlags = dirtyFlags & 0x3L;

        if (handlerFlags != 0) {
            if (handler != null) {
                BackClickListener clickListener = this.handlerClickListener;
                if (clickListener == null) {
                    clickListener = new BackClickListener();
                    this.handlerClickListener = clickListener;
                }
                // For example, calling setHandler(null) after a handler was shown sets 0x1. The
                // pass leaves handlerOnClickListener null and handlerNull true, so the overlay and
                // action button are gone and the button's click listener is cleared. The gradient
                // step is skipped because 0x2 is clear.
                handlerOnClickListener = clickListener.withHandler(handler);
            }
            // read handler==null
            if (handler == null) {
                handlerNull = true;
            }
        }
        if (handlerFlags != 0) {
            ViewKt.setIsGone(this.overlay, handlerNull);
            this.actionButton.setOnClickListener(handlerOnClickListener);
            ViewKt.setIsGone(this.actionButton, handlerNull);
        }
        // The gradient colours come from R.array.solidDarkGradient and are applied only on a full
        // rebind, since the handler does not affect them.
        if ((dirtyFlags & 0x02L) != 0) {
            AppCompatButton actionButton = this.actionButton;
            TextGradientUtils.applyGradientColors(actionButton, actionButton.getResources().getIntArray(R.array.solidDarkGradient));
        }
    }

    public static class BackClickListener implements View.OnClickListener {
        public SettingsBaseActivity.SettingsClickListener handler;

        /**
         * Returns null for a null handler so the caller sets no click listener, although the null
         * is still stored in the field.
         */
        public BackClickListener withHandler(SettingsBaseActivity.SettingsClickListener settingsClickListener) {
            this.handler = settingsClickListener;
            return (settingsClickListener == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Whenever executeBindings attached this listener, its handler is non-null, because
            // withHandler returns null rather than this for a null handler.
            this.handler.onClick(arg0);
        }
    }
}
