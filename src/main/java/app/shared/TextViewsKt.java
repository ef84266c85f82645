/*
 * Sets list item text line limits after layout. Posting to the view's queue defers the check until
 * the title has been laid out, so getLineCount() reflects the wrapped text. The description's
 * visibility and line limit depend on whether the title wraps and on whether the device is a
 * single-pane tablet. On such tablets the title is also capped at two lines.
 */
package app.shared;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrito.cnet.Application;

import kotlin.jvm.internal.Intrinsics;
public final class TextViewsKt {
    public static final void postDescriptionLayout(final AppCompatTextView appCompatTextView, final AppCompatTextView descriptionTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<this>");
        Intrinsics.checkNotNullParameter(descriptionTextView, "descriptionTextView");
        appCompatTextView.post(new Runnable() {
            @Override
            public final void run() {
                // Runs after the current layout pass; before layout, getLineCount() would return 0
                // and every title would count as one line.
                TextViewsKt.adjustDescriptionLines(appCompatTextView, descriptionTextView);
            }
        });
    }

    public static final void adjustDescriptionLines(AppCompatTextView view, AppCompatTextView descriptionTextView) {
        Intrinsics.checkNotNullParameter(view, "$this_listItemWithPriceFormatting");
        Intrinsics.checkNotNullParameter(descriptionTextView, "$descriptionTextView");
        Application.Companion companion = Application.Companion;
        int maxLines = 1;
        // On single-pane tablets the description is hidden once the title wraps
        if (companion.isTablet() && !companion.isMultiPane()) {
            boolean titleWraps = view.getLineCount() > 1;
            if (titleWraps) {
                // View.GONE hides the description, and the early return leaves its maxLines as it
                // was.
                descriptionTextView.setVisibility(8);
                return;
            }
            // View.VISIBLE restores a description an earlier call on this view may have hidden.
            // Single-line mode is turned off, and maxLines ends at 1.
            descriptionTextView.setVisibility(0);
            descriptionTextView.setSingleLine(titleWraps);
        } else {
            boolean titleWraps = view.getLineCount() > 1;
            // For example, a two-line title makes the description single-line with maxLines 1,
            // while a one-line title allows a two-line description.
            descriptionTextView.setSingleLine(titleWraps);
            if (!titleWraps) {
                maxLines = 2;
            }
        }
        descriptionTextView.setMaxLines(maxLines);
    }

    public static final void postTitleTruncation(final AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<this>");
        Application.Companion companion = Application.Companion;
        // Only single-pane tablets post the truncation; elsewhere, the title keeps its current
        // line settings.
        if (companion.isTablet() && !companion.isMultiPane()) {
            appCompatTextView.post(new Runnable() {
                @Override
                public final void run() {
                    TextViewsKt.truncateTitle(appCompatTextView);
                }
            });
        }
    }

    public static final void truncateTitle(AppCompatTextView listItemWithoutPriceFormatting) {
        Intrinsics.checkNotNullParameter(listItemWithoutPriceFormatting, "$this_listItemWithoutPriceFormatting");
        // Caps the title at two lines and marks overflow with an ellipsis at the end.
        listItemWithoutPriceFormatting.setMaxLines(2);
        listItemWithoutPriceFormatting.setEllipsize(TextUtils.TruncateAt.END);
    }
}
