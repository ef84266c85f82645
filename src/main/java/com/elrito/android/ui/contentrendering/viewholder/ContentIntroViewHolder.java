package com.elrito.android.ui.contentrendering.viewholder;

import android.view.View;
import android.view.ViewTreeObserver;

import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.databinding.ContentIntroBinding;
import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel;

public class ContentIntroViewHolder extends ViewHolder<ContentViewModel> {
    private final ContentIntroBinding binding;
    private boolean heightScaled;

    public ContentIntroViewHolder(ContentIntroBinding contentIntroBinding) {
        super(contentIntroBinding);
        this.binding = contentIntroBinding;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (heightScaled) {
            return;
        }
        final View root = getBinding().getRoot();
        // Once the root has been measured, shrink it to 90% of its measured height
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes before the view has a nonzero size are skipped. The listener is
                // removed on the first sized pass, so it scales only once per holder.
                if (root.getMeasuredWidth() > 0 && root.getMeasuredHeight() > 0) {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    heightScaled = true;
                    ContentIntroViewHolder.this.getBinding().getRoot().getLayoutParams().height = (int) Math.round(((double) ContentIntroViewHolder.this.getBinding().getRoot().getMeasuredHeight()) * 0.9d);
                }
            }
        });
    }

    @Override
    public ContentIntroBinding getBinding() {
        return this.binding;
    }
}
