/*
 * Shows one onboarding page chosen by the PAGE_INDEX argument. Index 0 shows the icon and hides
 * the title, and any other index does the reverse. The title and subtitle texts both come from
 * string arrays at that index.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.View;

import app.databinding.ImageTitleBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import base.BaseBindingFragment;

public final class TextBlurbFragment extends BaseBindingFragment<ImageTitleBinding> {

    public static final Companion Companion = new Companion(null);

    public TextBlurbFragment() {
        super(com.elrito.cnet.R.layout.onboarding_text_blurb_page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without PAGE_INDEX the bundle is treated as absent, and the view is left as
            // inflated.
            if (!bundle.containsKey("PAGE_INDEX")) {
                bundle = null;
            }
            if (bundle != null) {
                int index = bundle.getInt("PAGE_INDEX");
                View icon = getBinding().icon;
                if (index == 0) {
                    icon.setVisibility(View.VISIBLE);
                    getBinding().title.setVisibility(View.GONE);
                } else {
                    icon.setVisibility(View.GONE);
                    getBinding().title.setVisibility(View.VISIBLE);
                }
                // The title text is set even while the title is hidden, and the index must be
                // within the bounds of both arrays.
                getBinding().title.setText(getResources().getStringArray(com.elrito.cnet.R.array.onboarding_page_icons)[index]);
                getBinding().subtitle.setText(getResources().getStringArray(com.elrito.cnet.R.array.onboarding_page_strings)[index]);
            }
        }
    }

    /**
     * Holds no members and exists only as the static Companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
