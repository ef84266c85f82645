package com.elrito.android.ui.contentrendering;

import kotlin.jvm.internal.Intrinsics;

public interface ContentInteractionViewHolder {
    Handler getContentInteractionHandler();

    void setContentInteractionHandler(Handler handler);

    interface Handler {

        final class DefaultImpls {
            /**
             * Passes viewModel to Intrinsics.g and takes no other action.
             */
            public static void onClick(Handler handler, ViewModel viewModel) {
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            }
        }

        void onClick(ViewModel viewModel);
    }
}
