package com.elrito.android.ui.contentrendering;

import ip.Intrinsics;

public interface ContentInteractionViewHolder {
    Handler getContentInteractionHandler();

    void setContentInteractionHandler(Handler handler);

    interface Handler {

        final class DefaultImpls {
            /**
             * Passes viewModel to Intrinsics.g and takes no other action.
             */
            public static void onClick(Handler handler, ViewModel viewModel) {
                Intrinsics.g(viewModel, "viewModel");
            }
        }

        void onClick(ViewModel viewModel);
    }
}
