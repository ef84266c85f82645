/*
 * Base adapter for a list of interests the user can select. The constructor loads the broad
 * interests from remote config into data as BROAD-typed Interests, and selectedInterests is kept
 * sorted by name. Each toggle from a row is tracked through analytics, added to or removed from
 * the selection, which fires onSelectionChanged for subclasses, and applied to the user context at
 * once; saveSelection pushes the whole selection in one call. Both lists sit in observable
 * delegates that log every change.
 */
package app.interests;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.analytics.ErrorEvent2;
import app.session.UserContext;

import com.elrito.cnet.services.firebase.models.BroadInterest;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import multiplatform.uds.model.Interest;
import multiplatform.uds.model.InterestType;

import remoteconfig.RemoteConfigContext;

import kotlin.reflect.KProperty;

import tracking.ContextData;
import tracking.ContextDataProvider;
import tracking.TrackingContext;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.comparisons.ComparisonsKt;

public abstract class InterestsAdapter<ViewHolder extends InterestViewHolder<?>>
        extends RecyclerView.Adapter<ViewHolder> implements InterestViewHolder.InterestToggleListener {

    // Property references handed to the observable delegates.
    public static final KProperty<?>[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(InterestsAdapter.class, "data", "getData()Ljava/util/List;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(InterestsAdapter.class, "selectedInterests", "getSelectedInterests()Ljava/util/List;", 0))
    };

    public static final InterestsAdapter.Companion COMPANION = new InterestsAdapter.Companion();

    public final Context context;

    public final RemoteConfigContext remoteConfigContext;

    public final UserContext userContext;

    /**
     * Observable holder for data; its change hook only logs, so setData does not notify the
     * RecyclerView.
     */
    public final ReadWriteProperty dataDelegate;

    /**
     * Observable holder for selectedInterests; each set calls onSelectionChanged with the old and
     * new lists.
     */
    public final ReadWriteProperty selectedInterestsDelegate;

    public final ContextDataProvider analytics;

    public final TrackingContext tracker;

    public final Context getContext() {
        return this.context;
    }

    public final List<Interest> getData() {
        return (List) dataDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setData(List<Interest> list) {
        dataDelegate.setValue(this, delegatedProperties[0], list);
    }

    public final void setSelectedInterests(List<Interest> list) {
        selectedInterestsDelegate.setValue(this, delegatedProperties[1], list);
    }

    public final void updateSelected(List<Interest> selected) {
        // Sorting by name makes the stored order independent of tap order: selecting Tech then Art
        // stores [Art, Tech].
        selected = CollectionsKt.sortedWith(selected, new InterestsAdapter.InterestComparator<Interest>());
        this.setSelectedInterests(selected);
    }

    public final int getSelectedCount() {
        return getSelectedInterests().size();
    }

    public final List<Interest> getSelectedInterests() {
        return (List) selectedInterestsDelegate.getValue(this, delegatedProperties[1]);
    }

    public Interest getInterestAt(int position) {
        // Throws for a position outside data; getItemCount bounds positions by data's size.
        return getData().get(position);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    public abstract String interactionName(Interest interest, boolean selected);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // contains uses Interest.equals to match this row against the selection.
        Interest interest = getInterestAt(position);
        if (interest != null) {
            // Mask 0 keeps the given isSelected, taken from selectedInterests.
            holder.bind(new InterestViewModel(interest, getSelectedInterests().contains(interest), 0, null));
        }
    }

    /**
     * Hook run after every change to selectedInterests, including those from onToggled; empty
     * here.
     */
    public void onSelectionChanged(List<Interest> oldValue, List<Interest> newValue) {
    }

    public InterestsAdapter(Context context, RemoteConfigContext remoteConfigContext, UserContext userContext, ContextDataProvider analytics, TrackingContext tracker) {
        super();

        this.context = context;
        this.remoteConfigContext = remoteConfigContext;
        this.userContext = userContext;
        this.analytics = analytics;
        this.tracker = tracker;
        final Delegates delegates = Delegates.INSTANCE;
        List initialValue = CollectionsKt.emptyList();

        this.dataDelegate = (ReadWriteProperty) (new ObservableProperty(initialValue) {
            @Override
            protected void afterChange(KProperty property, Object oldValue, Object newValue) {
                final List newValue1 = (List<Interest>)newValue;
                Log.v("InterestsAdapter", "broadInterests CHANGED -> oldValue: " + (List)oldValue + " | newValue: " + newValue1);
            }
        });
        initialValue = CollectionsKt.emptyList();

        ObservableProperty<List<Interest>> prop2 = new ObservableProperty<List<Interest>>(initialValue) {
            @Override
            protected void afterChange(KProperty<?> property, List<Interest> oldValue, List<Interest> newValue) {
                Log.v("InterestsAdapter", "selectedInterests CHANGED -> oldValue: " + oldValue + " | newValue: " + newValue);
                InterestsAdapter.this.onSelectionChanged(oldValue, newValue);
            }
        };
        selectedInterestsDelegate = prop2;
        // Runs last because setData goes through dataDelegate, which is null until assigned above.
        this.loadBroadInterests();
    }

    public final void loadBroadInterests() {
        Iterable broadInterests = remoteConfigContext.getBroadInterests();

        // Capacity is the source size when it is a collection, else 10.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(broadInterests, 10));
        Iterator iterator = broadInterests.iterator();

        while (iterator.hasNext()) {
            BroadInterest src = (BroadInterest) iterator.next();
            InterestType type = InterestType.BROAD;
            // Each remote item becomes an Interest with its id and label, typed BROAD; the other
            // arguments are fixed as true and nulls.
            Interest interest = new Interest(src.getId(), src.getLabel(), true, null, type, null);
            destination.add(interest);
        }

        setData((List) destination);
    }

    public final void saveSelection() {
        userContext.addInterests(getSelectedInterests());
    }

    public final void trackToggle(Interest interest, boolean isSelected) {
        ContextDataProvider provider = this.analytics;
        ContextData contextData;
        Map<String, Object> values;
        // A missing provider, context data or value copy falls back to an empty map, so the event
        // still carries the two keys put below.
        if (provider == null || (contextData = provider.getContextData()) == null
                || (values = contextData.copyValues()) == null) {
            values = MapsKt.emptyMap();
        }

        ContextData eventData = new ContextData(values);
        // The interaction text comes from the subclass and can differ between selecting and
        // clearing.
        String interactionName = this.interactionName(interest, isSelected);

        eventData.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.Tap.toString());
        eventData.put(AnalyticsEvents.DataKey.Interaction.toString(), interactionName);

        TrackingContext tracker = this.tracker;
        if (tracker != null) {
            // Nothing is sent when no tracker was given.
            tracker.dispatch(ErrorEvent2.class, eventData);
        }
    }

    @Override
    public void onToggled(Interest interest, boolean isSelected) {
        Log.v("InterestsAdapter", "onToggled -> isSelected: " + isSelected + " | interest: " + interest);
        this.trackToggle(interest, isSelected);
        List<Interest> selected = getSelectedInterests();

        // plus appends and minus drops the first equal element: [Art] with Tech selected becomes
        // [Art, Tech], and then clearing Art gives [Tech].
        selected = isSelected ? CollectionsKt.plus(selected, interest) : CollectionsKt.minus(selected, interest);

        // Setting the sorted list fires onSelectionChanged before the user context is updated
        // below.
        updateSelected(selected);
        if (isSelected) {
            userContext.addInterest(interest);
        } else {
            userContext.removeInterest(interest);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Orders by name with compareValues, where a null name sorts before any non-null name.
     */
    private static final class InterestComparator<T> implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            Interest first = (Interest) a;
            return ComparisonsKt.compareValues(first.getName(), ((Interest) b).getName());
        }
    }

}
