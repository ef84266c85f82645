/*
 * Decides for each article whether to show a disclosure line and which HTML text it holds. bind
 * reads four string values from the content's tracking data and scans the body chunks. It shows
 * the line only for listicle or buy-button content, a promo-banner tag, or a review asset type. It
 * then picks one disclosure string by a fixed precedence, may append a how-we-test string, and
 * either restores the item's visible layout or collapses it through hideDisclosure.
 */
package com.elrito.cnet.contentrendering.viewholder;

import app.analytics.AnalyticsEvents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContentRenderingDisclosureBinding;

import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.BodyChunkType;
import com.elrito.android.mobileapi.model.Tracking;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.DisclosureViewModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.ArraysKt;

public final class DisclosureViewHolder extends ViewHolder<DisclosureViewModel> {

    private final ContentRenderingDisclosureBinding binding;

    public DisclosureViewHolder(ContentRenderingDisclosureBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public ContentRenderingDisclosureBinding getBinding() {
        return binding;
    }

    @Override
    public void bind(DisclosureViewModel viewModel) {
        // A tracking entry may be missing or of another type, and anything that is not a String
        // becomes null. The same pattern repeats for the next three keys.
        Object contentTagUntyped = null;
        Tracking tagQueyTracking = viewModel.getContent().getTracking();
        if (tagQueyTracking != null) {
            contentTagUntyped = tagQueyTracking.get(AnalyticsEvents.DataKey.ContentTag.toString());
        }
        final String contentTag = (contentTagUntyped instanceof String) ? (String) contentTagUntyped : null;

        Object assetTypeUntyped = null;
        Tracking assetTypeTracking = viewModel.getContent().getTracking();
        if(assetTypeTracking != null) {
            assetTypeUntyped = assetTypeTracking.get(AnalyticsEvents.DataKey.AssetType.toString());
        }
        final String assetType = (assetTypeUntyped instanceof String) ? (String) assetTypeUntyped : null;

        Object assetSubTypeUntyped = null;
        Tracking assetSubTypeTracking = viewModel.getContent().getTracking();
        if (assetSubTypeTracking != null) {
            assetSubTypeUntyped = assetSubTypeTracking.get(AnalyticsEvents.DataKey.AssetSubType.toString());
        }
        final String assetSubType = (assetSubTypeUntyped instanceof String) ? (String) assetSubTypeUntyped : null;

        Object topicSlugUntyped = null;
        Tracking topicSlugTracking = viewModel.getContent().getTracking();
        if (topicSlugTracking != null) {
            topicSlugUntyped = topicSlugTracking.get(AnalyticsEvents.DataKey.TopicSlug.toString());
        }
        final String topicSlug = (topicSlugUntyped instanceof String) ? (String) topicSlugUntyped : null;

        boolean hasListicleChunks = false;
        // Only whether any CnetListicle or BuyButton chunk exists matters. Null body chunks count
        // as none.
        Iterable<BodyChunk> bodyChunks = viewModel.getContent().getBodyChunks();
        if (bodyChunks != null) {
            Collection<BodyChunk> listicleChunks = new ArrayList<>();
            for (BodyChunk bodyChunk : bodyChunks) {
                if (bodyChunk.getType() == BodyChunkType.CnetListicle ||
                    bodyChunk.getType() == BodyChunkType.BuyButton) {
                    listicleChunks.add(bodyChunk);
                }
            }
            hasListicleChunks = !listicleChunks.isEmpty();
        }

        boolean hasPromoBanner = false;
        boolean hasDeals = false;
        // Both checks are substring matches, so any tag containing bl-promo-banner or any subtype
        // containing deals counts. A null value counts as no match.
        if(contentTag != null) {
            hasPromoBanner = contentTag.contains("bl-promo-banner");
        }
        if(assetSubType != null) {
            hasDeals = assetSubType.contains("deals");
        }
        // Deals alone does not show the disclosure; it only changes the text once one of these
        // three conditions holds. The asset type must equal content_review exactly.
        if (hasListicleChunks || hasPromoBanner || "content_review".equals(assetType)) {

            // Without a context every topic array falls back to empty, so no topic check can match
            // and the HTML is set to null.
            String[] healthTopics = null;
            if (viewModel.getContext() != null) {
                healthTopics = viewModel.getContext().getResources().getStringArray(R.array.health_topics);
            }
            if (healthTopics == null) {
                healthTopics = new String[0];
            }

            String[] fitnessTopics = null;
            if (viewModel.getContext() != null) {
                fitnessTopics = viewModel.getContext().getResources().getStringArray(R.array.fitness_topics);
            }
            if (fitnessTopics == null) {
                fitnessTopics = new String[0];
            }

            String[] sleepTopics = null;
            if (viewModel.getContext() != null) {
                sleepTopics = viewModel.getContext().getResources().getStringArray(R.array.sleep_topics);
            }
            if (sleepTopics == null) {
                sleepTopics = new String[0];
            }

            String[] insuranceTopics = null;
            if (viewModel.getContext() != null) {
                insuranceTopics = viewModel.getContext().getResources().getStringArray(R.array.insurance_topics);
            }
            if (insuranceTopics == null) {
                insuranceTopics = new String[0];
            }

            //default text
            viewModel.setHtml(viewModel.getContext() != null ? viewModel.getContext().getString(R.string.disclosure_default) : null);

            //deals disclosure
            if (hasDeals) {
                // Each later setHtml overwrites the default text. Precedence is deals first, then
                // health topics, credit-cards, life-insurance and other insurance topics. For
                // example, a deals subtype on a credit-cards slug gets the deals text.
                viewModel.setHtml(viewModel.getContext() != null ? viewModel.getContext().getString(R.string.disclosure_deals) : null);
            }
            //health content
            else if (ArraysKt.contains(healthTopics, topicSlug)) {
                // Fitness and sleep are checked only for slugs also listed as health topics. A
                // health slug in neither list gets the wellness text.
                if (ArraysKt.contains(fitnessTopics, topicSlug)) {
                    viewModel.setHtml(viewModel.getContext() != null ? viewModel.getContext().getString(R.string.disclosure_fitness) : null);
                } else if (ArraysKt.contains(sleepTopics, topicSlug)) {
                    viewModel.setHtml(viewModel.getContext() != null ? viewModel.getContext().getString(R.string.disclosure_sleep) : null);
                } else {
                    viewModel.setHtml(viewModel.getContext() != null ? viewModel.getContext().getString(R.string.disclosure_wellness) : null);
                }
            }
            //credit card content
            else if ("credit-cards".equals(topicSlug)) {
                viewModel.setHtml(viewModel.getContext() != null ? viewModel.getContext().getString(R.string.disclosure_credit_cards) : null);
            }
            //life insurance content
            else if ("life-insurance".equals(topicSlug)) {
                viewModel.setHtml(viewModel.getContext() != null ? viewModel.getContext().getString(R.string.disclosure_insurance_life) : null);
            }
            //non-life insurance content
            else if (ArraysKt.contains(insuranceTopics, topicSlug)) {
                viewModel.setHtml(viewModel.getContext() != null ? viewModel.getContext().getString(R.string.disclosure_insurance) : null);
            }

            String howWeTest = null;

            // How-we-test text is skipped for deals content. Otherwise at most one topic string is
            // chosen, with computer topics checked first and then exact slug matches.
            if (!hasDeals) {

                String[] computerTopics = null;
                if (viewModel.getContext() != null) {
                    computerTopics = viewModel.getContext().getResources().getStringArray(R.array.computer_topics);
                }
                if (computerTopics == null) {
                    computerTopics = new String[0];
                }

                if (ArraysKt.contains(computerTopics, topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_computers) : null;
                } else if ("internet-routers".equals(topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_routers) : null;
                } else if ("broadband".equals(topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_broadband) : null;
                } else if ("grills".equals(topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_grills) : null;
                } else if ("mattress".equals(topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_mattress) : null;
                } else if ("meal-kits".equals(topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_meal_kits) : null;
                } else if ("projectors".equals(topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_projectors) : null;
                } else if ("tvs".equals(topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_tvs) : null;
                } else if ("vacuum-cleaners".equals(topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_vacuum_cleaners) : null;
                } else if ("vpn".equals(topicSlug)) {
                    howWeTest = viewModel.getContext() != null ? viewModel.getContext().getString(R.string.how_we_test_vpn) : null;
                }

                // The string is appended after a separator, so for internet-routers the HTML
                // becomes the disclosure text, then " | ", then the routers text. howWeTest is
                // non-null only when a context exists, so the HTML was also set from that context
                // in this call.
                if (howWeTest != null) {
                    viewModel.setHtml(viewModel.getHtml() + " | " + howWeTest);
                }
            }

            // A recycled holder may have been collapsed by hideDisclosure, so visibility and
            // full-width, wrap-content layout params are restored. This happens before super.bind
            // receives the model with its final HTML.
            itemView.setVisibility(View.VISIBLE);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            super.bind(viewModel);

        } else {
            // The hidden case skips super.bind, so the binding is not updated with this model.
            hideDisclosure();
        }
    }

    /**
     * hide the disclosure view
     */
    public final void hideDisclosure() {
        // GONE together with 0x0 layout params makes the collapsed row take no size. bind restores
        // both when the disclosure is shown again.
        itemView.setVisibility(View.GONE);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
    }
}
