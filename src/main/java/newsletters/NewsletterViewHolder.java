/*
 * Binds a NewsletterViewModel into a row's data binding and turns clicks on the row's clickable
 * view into ToggleListener calls. bind sets the binding variable first. It then attaches a click
 * handler that, for a Checkable view, passes the newsletter, the view's checked state and the
 * adapter position to the listener.
 */
package newsletters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.ui.BaseInterestViewHolder;

import com.elrito.cnet.services.firebase.models.Newsletter;

import kotlin.jvm.internal.Intrinsics;

public abstract class NewsletterViewHolder<T extends ViewDataBinding> extends BaseInterestViewHolder<T, NewsletterViewModel> {
    /**
     * Stays null unless set; while it is null, bind attaches no click handler and the row reports
     * no toggles.
     */
    public View clickableView;
    public final ToggleListener listener;

    public NewsletterViewHolder(@LayoutRes int layoutResId, Context context, ViewGroup parent, ToggleListener listener) {
        super(layoutResId, context, parent, null, null, 24, null);
        this.listener = listener;
    }

    public View getClickableView() {
        return this.clickableView;
    }

    public void bind(final NewsletterViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // 127 is the generated binding id of the view model variable
        getBinding().setVariable(127, viewModel);
        final View view = getClickableView();
        if (view != null) {
            // A View holds one click listener, so binding a recycled holder replaces the old
            // handler and the view model it captured.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    NewsletterViewHolder.onClickableViewClicked(NewsletterViewHolder.this, viewModel, clickedView);
                }
            });
        }
    }

    /**
     * Clicks on a view that is not Checkable are dropped, and so are all clicks when no listener
     * was given. The position is read from getAdapterPosition at click time, so it can be
     * RecyclerView.NO_POSITION while the row is being removed.
     */
    public static final void onClickableViewClicked(NewsletterViewHolder this$0, NewsletterViewModel viewModel, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        if (v instanceof Checkable) {
            ToggleListener toggleListener = this$0.listener;
            if (toggleListener != null) {
                toggleListener.onToggle(viewModel.getNewsletter(), ((Checkable) v).isChecked(), this$0.getAdapterPosition());
            }
        }
    }

    public interface ToggleListener {
        void onToggle(Newsletter newsletter, boolean isSelected, int position);
    }
}
