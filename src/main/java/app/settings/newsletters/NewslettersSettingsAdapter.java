/*
 * Newsletter settings list with a master opt-in switch at position 0. When the user is opted in, a
 * spacer and the subscribed newsletters follow, then a by-interest title and the tech newsletters.
 * Row positions are never stored: getSectionPosition and getSectionEnd recompute them from optedIn
 * and the two newsletter lists. The item count, ids, view types, newsletter lookup and binding all
 * derive their answers from those two methods. Toggling the opt-in row flips optedIn and redraws
 * the whole list, and toggles are reported as tap events through the tracking context.
 */
package app.settings.newsletters;

import android.content.Context;
import android.view.ViewGroup;

import app.analytics.AnalyticsEvents.ActionTag;
import app.analytics.AnalyticsEvents.DataKey;
import app.analytics.AnalyticsEvents.ActionType;
import app.analytics.ErrorEvent2;
import app.session.UserContext;

import com.elrito.cnet.R;
import com.elrito.cnet.services.firebase.models.Newsletter;

import remoteconfig.RemoteConfigContext;

import java.util.Collection;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import newsletters.NewsletterViewHolder;
import newsletters.NewslettersAdapter;

import tracking.ContextData;
import tracking.ContextDataProvider;
import tracking.TrackingContext;

public final class NewslettersSettingsAdapter extends NewslettersAdapter<NewsletterViewHolder<?>> {
    /**
     * Receives tap events; when null, tracking is skipped.
     */
    public final TrackingContext eventBus;
    /**
     * Decides which sections exist; onToggle changes it when the opt-in row is switched.
     */
    public boolean optedIn;
    /**
     * Supplies the base context data copied into each tap event; when null, an empty map is used
     * instead.
     */
    public final ContextDataProvider sessionContext;

    /**
     * Ordinals serve as view type ids, and onCreateViewHolder maps them back to layouts.
     */
    public enum RowType {
        Space,
        Title,
        Switch
    }

    /**
     * Ordinals also serve as stable item ids for the rows that hold no newsletter.
     */
    public enum RowSection {
        OptedIn,
        Spacer,
        GlobalNewsletters,
        InterestTitle,
        InterestNewsletters
    }

    public NewslettersSettingsAdapter(Context context, UserContext userContext, RemoteConfigContext remoteConfigContext, Collection<String> collection, ContextDataProvider contextDataProvider, TrackingContext trackingContext, boolean optedIn) {
        super(context, userContext, remoteConfigContext, collection);
        this.sessionContext = contextDataProvider;
        this.eventBus = trackingContext;
        this.optedIn = optedIn;
    }

    // Adapter position of the last row of a section, or null when the section is hidden.
    public final Integer getSectionEnd(RowSection rowSection) {
        Integer sectionPosition = getSectionPosition(rowSection);
        if (sectionPosition == null) {
            return null;
        }
        // Newsletter sections take one row per item: global rows starting at 2 with 3 subscribed
        // newsletters end at 4. Every other section is a single row, so it ends where it starts.
        switch (rowSection) {
            case GlobalNewsletters:
                return Integer.valueOf((sectionPosition.intValue() + getSubscribedNewsletters().size()) - 1);
            case InterestNewsletters:
                return Integer.valueOf((sectionPosition.intValue() + getTechNewsletters().size()) - 1);
            default:
                return sectionPosition;
        }
    }

    // Adapter position of the first row of a section, or null when the section is hidden.
    public final Integer getSectionPosition(RowSection rowSection) {
        switch (rowSection) {
            case OptedIn:
                return 0;
            case Spacer:
                if (this.optedIn) {
                    return 1;
                }
                return null;
            case GlobalNewsletters:
                // Global rows need both opt-in and at least one subscribed newsletter.
                if (this.optedIn && !getSubscribedNewsletters().isEmpty()) {
                    return 2;
                }
                return null;
            case InterestTitle:
                if (!getTechNewsletters().isEmpty()) {
                    // The title follows the last global row, or the spacer when there are no
                    // globals. Both are null when opted out, so the interest section only appears
                    // while opted in. Opted in with no subscriptions gives spacer 1 and title 2.
                    Number sectionEnd = getSectionEnd(RowSection.GlobalNewsletters);
                    if (sectionEnd == null) {
                        sectionEnd = getSectionPosition(RowSection.Spacer);
                    }
                    if (sectionEnd != null) {
                        return Integer.valueOf(sectionEnd.intValue() + 1);
                    }
                }
                return null;
            case InterestNewsletters:
                Number sectionPosition = getSectionPosition(RowSection.InterestTitle);
                if (sectionPosition != null) {
                    return Integer.valueOf(sectionPosition.intValue() + 1);
                }
                return null;
            default:
                // Not reached for any declared enum constant.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Hands the inverted opt-in to the base's save with the callback. optedIn itself is not
     * changed here.
     */
    public final void toggleOptedIn(Function1<? super Boolean, Unit> callback) {
        saveNewsletters(!this.optedIn, callback);
    }

    @Override
    public void onToggle(Newsletter newsletter, boolean checked, int position) {
        super.onToggle(newsletter, checked, position);
        // Only the opt-in row changes optedIn. It redraws everything because the other sections
        // appear or vanish with it. Other rows without a newsletter are not tracked.
        Integer sectionPosition = getSectionPosition(RowSection.OptedIn);
        ActionTag actionTag = ActionTag.Newsletters;
        if (sectionPosition == null || position != sectionPosition.intValue()) {
            if (newsletter == null) {
                return;
            }
        } else {
            this.optedIn = checked;
            notifyDataSetChanged();
            actionTag = ActionTag.NewslettersAll;
        }
        trackNewsletterTap(actionTag, checked, newsletter);
    }

    @Override
    public Newsletter getNewsletterAt(int position) {
        int index;
        Number sectionPosition = getSectionPosition(RowSection.Spacer);
        // At or before the spacer (the opt-in row and the spacer), or when there is no spacer, a
        // newsletter is only returned for positions past the interest title.
        if (sectionPosition == null || position <= sectionPosition.intValue()) {
            Number sectionPosition2 = getSectionPosition(RowSection.InterestTitle);
            if (sectionPosition2 == null || position <= sectionPosition2.intValue()) {
                return null;
            }
            index = position - 3;
        } else {
            Number sectionPosition3 = getSectionPosition(RowSection.InterestTitle);
            if (!(sectionPosition3 == null || position < sectionPosition3.intValue())) {
                if (position <= sectionPosition3.intValue()) {
                    return null;
                }
                // Past the title, the title row is skipped as well: with the title at 5, position
                // 6 becomes index 3.
                index = position - 3;
            } else {
                // Before the title, the opt-in row and the spacer are skipped: with the spacer at
                // 1, position 2 becomes index 0.
                index = position - 2;
            }
        }
        return super.getNewsletterAt(index);
    }

    @Override
    public int getItemCount() {
        // The count is the last row of the final visible newsletter section plus one. Opted in
        // with 3 subscribed and 2 tech newsletters, the interest rows end at 7, giving 8. With
        // neither section visible, only the opt-in row counts, giving 1.
        Integer sectionEnd = getSectionEnd(RowSection.InterestNewsletters);
        if (sectionEnd == null && (sectionEnd = getSectionEnd(RowSection.GlobalNewsletters)) == null) {
            sectionEnd = 0;
        }
        return sectionEnd.intValue() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Fixed rows use their section ordinals (0, 1 and 3). Newsletter rows use the hash of the
        // newsletter id, or the base id when there is no id.
        Integer sectionPosition = getSectionPosition(RowSection.OptedIn);
        if (sectionPosition != null && position == sectionPosition.intValue()) {
            return RowSection.OptedIn.ordinal();
        }
        Integer sectionPosition2 = getSectionPosition(RowSection.Spacer);
        if (sectionPosition2 != null && position == sectionPosition2.intValue()) {
            return RowSection.Spacer.ordinal();
        }
        Integer sectionPosition3 = getSectionPosition(RowSection.InterestTitle);
        if (sectionPosition3 == null || position != sectionPosition3.intValue()) {
            Newsletter newsletterAt = getNewsletterAt(position);
            String id;
            if (newsletterAt == null || (id = newsletterAt.getId()) == null) {
                return super.getItemId(position);
            }
            return (long) id.hashCode();
        }
        return RowSection.InterestTitle.ordinal();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the spacer and title positions get their own types; every other row, the opt-in row
        // included, uses the switch layout.
        Integer sectionPosition = getSectionPosition(RowSection.Spacer);
        if (sectionPosition == null || position != sectionPosition.intValue()) {
            Integer sectionPosition2 = getSectionPosition(RowSection.InterestTitle);
            if (sectionPosition2 == null || position != sectionPosition2.intValue()) {
                return RowType.Switch.ordinal();
            }
            return RowType.Title.ordinal();
        }
        return RowType.Space.ordinal();
    }

    @Override
    public void onBindViewHolder(NewsletterViewHolder<?> newsletterViewHolder, int position) {
        NewsletterSwitchItem item;
        Newsletter newsletterAt = getNewsletterAt(position);
        Integer sectionPosition = getSectionPosition(RowSection.OptedIn);
        if (sectionPosition == null || position != sectionPosition.intValue()) {
            Integer sectionPosition2 = getSectionPosition(RowSection.Spacer);
            if (sectionPosition2 == null || position != sectionPosition2.intValue()) {
                Integer sectionPosition3 = getSectionPosition(RowSection.InterestTitle);
                if (sectionPosition3 == null || position != sectionPosition3.intValue()) {
                    // A row is checked when its newsletter is in the base's selected list.
                    boolean isSelected = CollectionsKt.contains(getSelectedNewsletters(), newsletterAt);
                    Integer sectionEnd = getSectionEnd(RowSection.GlobalNewsletters);
                    // True for the last row of either newsletter section; this value goes into the
                    // fromInterest slot.
                    boolean isSectionEnd = true;
                    if (sectionEnd == null || position != sectionEnd.intValue()) {
                        Integer sectionEnd2 = getSectionEnd(RowSection.InterestNewsletters);
                        isSectionEnd = sectionEnd2 == null || position != sectionEnd2.intValue() ? false : true;
                    }
                    // Mask 24 (8+16) takes the switch title from the newsletter label and empties
                    // the section title.
                    item = new NewsletterSwitchItem(newsletterAt, isSelected, isSectionEnd, null, null, 24, null);
                } else {
                    String string = getContext().getString(R.string.settings_by_interest);
                    // Mask 15 (1+2+4+8) keeps only the section title, so this row carries the
                    // by-interest heading.
                    item = new NewsletterSwitchItem(null, false, false, null, string, 15, null);
                }
            } else {
                // Mask 31 sets every argument to its default for the spacer row.
                item = new NewsletterSwitchItem(null, false, false, null, null, 31, null);
            }
        } else {
            boolean optedIn = this.optedIn;
            String string2 = getContext().getString(R.string.settings_receive_newsletters);
            // Mask 21 (1+4+16) keeps the opt-in state and the receive-newsletters title, and
            // fromInterest falls to its default, true.
            item = new NewsletterSwitchItem(null, optedIn, false, string2, null, 21, null);
        }
        newsletterViewHolder.bind(item);
    }

    @Override
    public NewsletterViewHolder<?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == RowType.Space.ordinal()) {
            // Mask 8 drops the listener, so spacer and title rows never report toggles. Only
            // switch rows get this adapter as listener.
            return new BindingViewHolder2<>(R.layout.settings_item_spacing, getContext(), viewGroup, null, 8, null);
        }
        if (viewType == RowType.Title.ordinal()) {
            return new BindingViewHolder2<>(R.layout.settings_item_section, getContext(), viewGroup, null, 8, null);
        }
        return new BindingViewHolder2<>(R.layout.settings_item_switch, getContext(), viewGroup, this);
    }

    public final void trackNewsletterTap(ActionTag actionTag, boolean checked, Newsletter newsletter) {
        String interaction;
        String label;
        ContextData sessionData;
        Map<String, Object> contextData;
        ContextDataProvider contextDataProvider = this.sessionContext;
        // Starts from the provider's copied values, or an empty map when the provider, its data or
        // the copy is null.
        if (contextDataProvider == null || (sessionData = contextDataProvider.getContextData()) == null || (contextData = sessionData.copyValues()) == null) {
            contextData = MapsKt.emptyMap();
        }
        ContextData trackingData = new ContextData(contextData);
        String state = checked ? "on" : "off";
        // The all-newsletters tag takes only the on/off state; a single newsletter also takes its
        // label, or empty when there is none. Any other tag gives an empty interaction.
        switch (actionTag) {
            case NewslettersAll:
                interaction = actionTag.withParams(state);
                break;
            case Newsletters: {
                String[] params = new String[2];
                if (newsletter == null || (label = newsletter.getLabel()) == null) {
                    label = "";
                }
                params[0] = label;
                params[1] = state;
                interaction = actionTag.withParams(params);
                break;
            }
            default:
                interaction = "";
                break;
        }
        // Marks the event as a tap custom link before dispatching it, with the interaction, as an
        // ErrorEvent2.
        trackingData.put(DataKey.CustomLink.toString(), ActionType.Tap.toString());
        trackingData.put(DataKey.Interaction.toString(), interaction);
        TrackingContext trackingContext = this.eventBus;
        if (trackingContext != null) {
            trackingContext.dispatch(ErrorEvent2.class, trackingData);
        }
    }
}
