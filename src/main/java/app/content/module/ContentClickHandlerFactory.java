/*
 * Obtains the content interaction handler from ContentInteractionModule and rejects a null result.
 * The module receives context first and registry second, while ContentClickHandler's constructor
 * takes them the other way round.
 */
package app.content.module;

import android.content.Context;

import app.analytics.TagQueryRegistry;
import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import dagger.internal.Preconditions;

public final class ContentClickHandlerFactory {
    public static ContentInteractionViewHolder.Handler create(
            ContentInteractionModule module, Context context, TagQueryRegistry tagQueryProvider) {
        return Preconditions.checkNotNull(
                module.createContentInteractionHandler(context, tagQueryProvider));
    }
}
