/*
 * Lets a view holder carry an optional handler for clicks on a view model.
 */
package com.elrito.android.ui.contentrendering

interface ContentInteractionViewHolder {
    var contentInteractionHandler: Handler?

    interface Handler {
        /**
         * Takes no action by default.
         */
        fun onClick(viewModel: ViewModel) {
        }
    }
}
