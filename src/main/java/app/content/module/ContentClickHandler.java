/*
 * Handles taps on rendered content, and only gallery view models react. For a gallery it first
 * registers an embed interaction in the given tag registry, then launches the single-content
 * screen for that gallery's id.
 */
package app.content.module;

import android.content.Context;

import app.analytics.AnalyticsEvents;
import app.analytics.TagQueryRegistry;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel;
import com.elrito.cnet.SingleContentActivity;

/**
 * Opens tapped galleries in {@link SingleContentActivity} and records the embed interaction.
 */
public final class ContentClickHandler implements ContentInteractionViewHolder.Handler {
    public final TagQueryRegistry tagQueryProvider;
    public final Context           context;

    public ContentClickHandler(TagQueryRegistry tagQueryProvider, Context context) {
        this.tagQueryProvider = tagQueryProvider;
        this.context = context;
    }

    @Override
    public void onClick(ViewModel viewModel) {
        // Any other ViewModel type is ignored: no tag is added and no screen is started.
        if (viewModel instanceof GalleryViewModel) {
            // Added before start() is called, so the tag is already in the registry when the new
            // screen is launched.
            tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.Embed, null, null, null);

            // The gallery's id and ContentType.Gallery identify what the launched screen shows.
            new SingleContentActivity.IntentBuilder(context, null).start(((GalleryViewModel) viewModel).getId(),
                    ContentType.Gallery, null);
        }
    }
}
