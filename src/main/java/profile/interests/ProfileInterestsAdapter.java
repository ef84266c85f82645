/*
 * Profile list of interests, with the user's selections first and recommendations below, sorted by
 * name. Row types come from the selection count S and the recommendation count R. With S = 0 a
 * description row and a recommended header lead the list; with S > 0 the header sits right after
 * the selections when R > 0. onToggled works out where a toggled row was and where it will be,
 * lets the base class change the selection, and then animateSelection sends matching insert,
 * remove and move notifications. onSelectionChanged rebuilds the recommendations from all data
 * minus the selected broad interests.
 */
package profile.interests;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import app.analytics.AnalyticsEvents;
import remoteconfig.RemoteConfigContext;
import app.interests.InterestsAdapter;
import app.interests.InterestViewModel;
import app.session.UserContext;

import com.elrito.cnet.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import multiplatform.uds.model.Interest;
import multiplatform.uds.model.InterestType;

import tracking.ContextDataProvider;
import tracking.TrackingContext;

public final class ProfileInterestsAdapter extends InterestsAdapter<InterestViewHolder<?>> {

    public static final Companion Companion = new Companion(null);
    /**
     * Starts as the data list in its given order; it is filtered and sorted only once
     * onSelectionChanged runs.
     */
    public List<Interest> recommendedInterests = getData();

    public ProfileInterestsAdapter(Context context, RemoteConfigContext remoteConfigContext, UserContext userContext, ContextDataProvider contextDataProvider, TrackingContext trackingProxy) {
        super(context, remoteConfigContext, userContext, contextDataProvider, trackingProxy);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(remoteConfigContext, "remoteConfigContext");
        Intrinsics.checkNotNullParameter(userContext, "userContext");
    }

    @Override
    public void onToggled(Interest interest, boolean isSelected) {
        Intrinsics.checkNotNullParameter(interest, "interest");
        // Positions are read before super.onToggled changes the selection. A recommended row's
        // position is its index plus S plus 1 for the header, where S is the selection count
        // while that row is shown, plus 1 more for the description row when S = 0; with S = 2,
        // index 0 is at position 3. A -1 stays -1, and animateSelection then skips the move.
        var unselectedInterestPosition = recommendedInterests.indexOf(interest);
        // S while the recommended row is on screen: the current count when selecting, and one less
        // when removing, since the removed interest is still counted.
        int selectedCount = getSelectedInterests().size() - (isSelected ? 0 : 1);
        if( unselectedInterestPosition != -1) unselectedInterestPosition += selectedCount + 1 + (selectedCount == 0 ? 1 : 0);
        // Deselecting moves the row from its index in the selection, read before the change;
        // selecting moves it to its index in the selection, read after.
        var currentPosition = isSelected ? unselectedInterestPosition : getSelectedInterests().indexOf(interest);
        super.onToggled(interest, isSelected);
        var newPosition = isSelected ? getSelectedInterests().indexOf(interest) : unselectedInterestPosition;
        Log.v("ProfileInterestsAdapter", "onToggled -> isSelected: "+isSelected+" | interest: "+interest+" | itemCount: "+getItemCount()+" | unselectedInterestPosition: "+unselectedInterestPosition+" | currentPosition: "+currentPosition+" | newPosition: "+newPosition);
        animateSelection(currentPosition, newPosition, isSelected);
    }

    @Override
    public Interest getInterestAt(int position) {
        // With S = 2 and R = 3, positions 0 and 1 are selections, 2 is the header and 4 is
        // recommendation 4 - 2 - 1 = 1. With S = 0, positions 0 and 1 are the description and
        // header rows, so recommendation i sits at i + 2. Non-Default rows give null.
        if (getItemType(position) == ItemType.Default) {
            if (!getSelectedInterests().isEmpty()) {
                List<Interest> list = (position < getSelectedInterests().size() ? getSelectedInterests() : recommendedInterests);
                int index = position < getSelectedInterests().size() ? position : position - getSelectedInterests().size() - (recommendedInterests.isEmpty() ? 0 : 1);
                return list.get(index);
            }
            if (!recommendedInterests.isEmpty()) {
                return recommendedInterests.get(position - 2);
            }
        }
        return null;
    }


    @Override
    public int getItemCount() {
        // S + R, plus one header when R > 0, plus one description row when S = 0; S = 0 and R = 3
        // gives 5, and S = 2 and R = 0 gives 2.
        return getSelectedInterests().size() + recommendedInterests.size() + (recommendedInterests.isEmpty() ? 0 : 1) + (getSelectedInterests().isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // View types are ItemType ordinals, which onCreateViewHolder compares against, so the enum
        // order fixes the ints.
        return getItemType(position).ordinal();
    }

    @Override
    public String interactionName(Interest interest, boolean isSelected) {
        Intrinsics.checkNotNullParameter(interest, "interest");
        // Tags the event as an add or a remove and passes the interest's name as its parameter.
        return (isSelected ? AnalyticsEvents.ActionTag.TechInterestAdd : AnalyticsEvents.ActionTag.TechInterestRemove).withParams(interest.getName());
    }

    @Override
    public void onSelectionChanged(List<Interest> oldValue, List<Interest> newValue) {
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        super.onSelectionChanged(oldValue, newValue);
        // ids of the selected broad interests; these are left out of the recommendations
        var keyList = new ArrayList<String>();
        // Only BROAD selections are filtered out, so a selected interest of any other type also
        // stays in the recommendations.
        for(Interest interest : getSelectedInterests()) {
            if (interest.getType() == InterestType.BROAD) {
                keyList.add(interest.getId());
            }
        }
        var list = new ArrayList<Interest>();
        for(Interest interest : getData()) {
            if( !keyList.contains(interest.getId()) ) {
                list.add(interest);
            }
        }
        setRecommendedInterests(list);
    }

    public final void animateSelection(int currentPosition, int newPosition, boolean isSelected) {
        Log.v("ProfileInterestsAdapter", "animateSelection -> currentPosition: "+currentPosition+" | newPosition: "+newPosition+" | isSelected: "+isSelected);
        if (isSelected) {
            // The first selection makes S = 1, so the description row at 0 is reported removed;
            // with no recommendations, the last row is also reported removed.
            if (getSelectedInterests().size() == 1) notifyItemRemoved(0);
            if (recommendedInterests.isEmpty()) {
                notifyItemRemoved(getItemCount() - 1);
            }
        } else {
            // Clearing the last selection brings the description row back at position 0.
            if (getSelectedInterests().isEmpty()) notifyItemInserted(0);
        }

        // The move is sent after any insert or remove above, and only while recommendations exist.
        if (!recommendedInterests.isEmpty() && currentPosition > -1 && newPosition > -1)
            notifyItemMoved(currentPosition, newPosition);
    }

    public final ItemType getItemType(int position) {
        return getSelectedInterests().isEmpty() && position == 0 ?
                ItemType.Description :
                (getSelectedInterests().isEmpty() && position == 1) || (!recommendedInterests.isEmpty() && !getSelectedInterests().isEmpty() && position == getSelectedInterests().size()) ?
                        ItemType.Recommended :
                        ItemType.Default;
    }

    @Override
    public void onBindViewHolder(InterestViewHolder<?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        var interest = getInterestAt(position);
        // Description and header rows give null and are left as inflated.
        if(interest != null) {
            holder.bind(new InterestViewModel(interest, getSelectedInterests().contains(interest)));
        }
    }

    @Override
    public InterestViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == ItemType.Description.ordinal()) {
            // Mask 8 leaves these rows without a toggle listener; only Default rows report
            // toggles, and they report them to this adapter.
            return new InterestViewHolder<>(R.layout.template_profile_interestests_description_item, getContext(), parent, null, 8, null);
        }
        if (viewType == ItemType.Recommended.ordinal()) {
            return new InterestViewHolder<>(R.layout.template_profile_interestests_recommended_item, getContext(), parent, null, 8, null);
        }
        return new InterestViewHolder<>(R.layout.template_profile_interest_item, getContext(), parent, this);
    }

    public final void setUserInterests(List<Interest> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        setSelectedInterests(data);
        // Full refresh, since the selection size decides which rows exist and what type each one
        // is.
        notifyDataSetChanged();
    }

    public final void setRecommendedInterests(List<Interest> interests) {
        // Sorted by name with null names first; this does not notify, so the caller decides how
        // the list is refreshed.
        this.recommendedInterests = CollectionsKt.sortedWith(interests, new Comparator() {
            @Override
            public final int compare(Object o, Object o1) {
                return ComparisonsKt.compareValues(((Interest) o).getName(), ((Interest) o1).getName());
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public enum ItemType {
        Default,
        Description,
        Recommended
    }
}
