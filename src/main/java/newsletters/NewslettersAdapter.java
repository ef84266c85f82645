/*
 * Lists the newsletters from remote config as switch rows and keeps the user's choice as a set of
 * Newsletter objects. A data observer registered in the constructor splits and sorts the data into
 * the two sections and, once, turns the given ids into the starting selection. Toggles from view
 * holders replace the selected set, and each replacement passes through an observable property
 * that calls onSelectedNewslettersChanged. saveNewsletters then sends the selected set, and the
 * rest of the data, to UserContext. Subclasses supply view holder creation and the item count.
 */
package newsletters;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import remoteconfig.RemoteConfigContext;
import app.session.UserContext;

import com.elrito.android.mobileapi.MobileAPIError;
import com.elrito.cnet.services.firebase.models.Newsletter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Regular newsletters come first, then those from tech interests. Positions below
 * subscribedNewsletters.size() map to the first list, the rest to techNewsletters. Both lists are
 * rebuilt on each onChanged, the first of which the constructor sends.
 */
public abstract class NewslettersAdapter<ViewHolder extends NewsletterViewHolder<?>> extends RecyclerView.Adapter<ViewHolder> implements NewsletterViewHolder.ToggleListener {
    public final Context context;
    /**
     * Mutable, but the two section lists change only in the observer, so a new list here shows up
     * only after notifyDataSetChanged.
     */
    public List<Newsletter> data;
    /**
     * Holds the selected set; Kotlin's ObservableProperty calls afterChange after every
     * assignment, even of an equal set, but not for the starting empty set.
     */
    public final ReadWriteProperty selectedNewslettersDelegate;
    public List<Newsletter> subscribedNewsletters;
    public List<Newsletter> techNewsletters;
    public final UserContext userContext;
    public static final Companion Companion = new Companion(null);
    /**
     * The one property reference the delegate is read and written with; index 0 is
     * selectedNewsletters.
     */
    public static final KProperty<?>[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(NewslettersAdapter.class, "selectedNewsletters", "getSelectedNewsletters()Ljava/util/Set;", 0))};

    public NewslettersAdapter(Context context, UserContext userContext, RemoteConfigContext remoteConfigContext, Collection<String> selectedNewsletterIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userContext, "userContext");
        Intrinsics.checkNotNullParameter(remoteConfigContext, "remoteConfigContext");
        this.context = context;
        this.userContext = userContext;
        this.data = remoteConfigContext.getNewsletters();
        this.subscribedNewsletters = CollectionsKt.emptyList();
        this.techNewsletters = CollectionsKt.emptyList();
        Delegates delegates = Delegates.INSTANCE;
        final Set set = SetsKt.emptySet();
        this.selectedNewslettersDelegate = new ObservableProperty(set) {
            @Override
            protected void afterChange(KProperty property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                Set newSet = (Set) newValue;
                Set oldSet = (Set) oldValue;
                NewslettersAdapter.this.onSelectedNewslettersChanged(oldSet, newSet);
            }
        };
        // getItemId hashes each newsletter's id, so RecyclerView can match rows by id across
        // notifyDataSetChanged.
        setHasStableIds(true);
        // ids to preselect once the data is first available
        final Ref.ObjectRef<Collection<String>> pendingNewsletters = new Ref.ObjectRef<>();
        // A null collection means no preselection; the Ref lets the observer clear it after use.
        pendingNewsletters.element = selectedNewsletterIds;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                ArrayList<Newsletter> regularNewsletters = new ArrayList<>();
                ArrayList<Newsletter> techInterestNewsletters = new ArrayList<>();
                // Splits on getFromTechInterest, keeping data order within each part until the
                // sort.
                for (Newsletter newsletter : NewslettersAdapter.this.getData()) {
                    if (!newsletter.getFromTechInterest()) {
                        regularNewsletters.add(newsletter);
                        continue;
                    }
                    techInterestNewsletters.add(newsletter);
                }
                Pair<List<Newsletter>, List<Newsletter>> pair = new Pair<>(regularNewsletters, techInterestNewsletters);
                // compareValues puts a null label before any non-null one, and sortedWith is
                // stable, so equal labels keep data order; labels "B", null, "A" sort as null,
                // "A", "B".
                NewslettersAdapter.this.subscribedNewsletters = CollectionsKt.sortedWith((Iterable) pair.getFirst(), new Comparator<Newsletter>() {
                    @Override
                    public int compare(Newsletter first, Newsletter second) {
                        return ComparisonsKt.compareValues(first.getLabel(), second.getLabel());
                    }
                });
                NewslettersAdapter.this.techNewsletters = CollectionsKt.sortedWith((Iterable) pair.getSecond(), new Comparator<Newsletter>() {
                    @Override
                    public int compare(Newsletter first, Newsletter second) {
                        return ComparisonsKt.compareValues(first.getLabel(), second.getLabel());
                    }
                });
                // The ids are cleared after use, so later data changes leave the user's selection
                // as it is.
                Collection<String> pendingIds = pendingNewsletters.element;
                if (pendingIds != null) {
                    Collection<Newsletter> matching = new ArrayList<>();
                    // Keeps data order and drops pending ids that match no newsletter; with ids
                    // {"a", "x"} and data ids a and b, only newsletter a is selected.
                    for (Newsletter newsletter : NewslettersAdapter.this.getData()) {
                        String matchingId = null;
                        for (String id : pendingIds) {
                            if (Intrinsics.areEqual(newsletter.getId(), id)) {
                                matchingId = id;
                                break;
                            }
                        }
                        if (matchingId != null) {
                            matching.add(newsletter);
                        }
                    }
                    // This assignment runs onSelectedNewslettersChanged with the empty starting
                    // set as the old value.
                    NewslettersAdapter.this.setSelectedNewsletters(CollectionsKt.toSet(matching));
                    pendingNewsletters.element = null;
                }
            }
        });
        // The sections and the preselection are built from the data as soon as the observer is in.
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<Newsletter> getData() {
        return this.data;
    }

    public final List<Newsletter> getSubscribedNewsletters() {
        return this.subscribedNewsletters;
    }

    public final List<Newsletter> getTechNewsletters() {
        return this.techNewsletters;
    }

    public Set<Newsletter> getSelectedNewsletters() {
        return (Set) this.selectedNewslettersDelegate.getValue(this, properties[0]);
    }

    /**
     * Callers pass a new set rather than changing the current one, so the change hook gets both
     * the before and the after sets.
     */
    public void setSelectedNewsletters(Set<Newsletter> set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.selectedNewslettersDelegate.setValue(this, properties[0], set);
    }

    /**
     * With 3 regular and 2 tech newsletters, position 4 maps to tech index 4 - 3 = 1. A position
     * past both lists throws from List.get.
     */
    public Newsletter getNewsletterAt(int position) {
        int index;
        List<Newsletter> list;
        if (position < this.subscribedNewsletters.size()) {
            list = this.subscribedNewsletters;
            index = position;
        } else {
            list = this.techNewsletters;
            index = position - this.subscribedNewsletters.size();
        }
        return list.get(index);
    }

    /**
     * The id's String hash widened to a long; a newsletter whose id is null falls back to the base
     * getItemId, which is RecyclerView.NO_ID unless overridden.
     */
    @Override
    public long getItemId(int position) {
        Newsletter newsletterAt = getNewsletterAt(position);
        Long l = null;
        if (newsletterAt != null) {
            String id = newsletterAt.getId();
            l = id != null ? Long.valueOf(id.hashCode()) : null;
        }
        return l != null ? l.longValue() : super.getItemId(position);
    }

    /**
     * Open hook, called with the old and new selected sets on every assignment; here it only logs.
     */
    public void onSelectedNewslettersChanged(Set<Newsletter> oldValue, Set<Newsletter> newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        Log.v("NewslettersAdapter", "onSelectedNewslettersChanged -> oldValue: " + oldValue + " | newValue: " + newValue);
    }

    /**
     * Adds or removes the newsletter by building a new set; position is unused and a null
     * newsletter is ignored. No notify call follows, so no row is rebound by the toggle.
     */
    @Override
    public void onToggle(Newsletter broadInterest, boolean isSelected, int position) {
        Log.v("NewslettersAdapter", "onToggled -> isSelected: " + isSelected + " | broadInterest: " + broadInterest);
        if (broadInterest != null) {
            setSelectedNewsletters(isSelected ? SetsKt.plus(getSelectedNewsletters(), broadInterest) : SetsKt.minus(getSelectedNewsletters(), broadInterest));
        }
    }

    /**
     * Mask 12 makes the model's title the newsletter label, or "" if it has none, and enables the
     * switch; the null title and false passed here are ignored.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Newsletter newsletterAt = getNewsletterAt(position);
        if (newsletterAt != null) {
            viewHolder.bind(new NewsletterViewModel(newsletterAt, getSelectedNewsletters().contains(newsletterAt), null, false, 12, null));
        }
    }

    /**
     * Everything in data that is not selected goes into the unsubscribe set, including newsletters
     * the user never had. The error map is only logged, and the callback receives only the success
     * flag.
     */
    public final void saveNewsletters(boolean optOut, final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Set subscribe = getSelectedNewsletters();
        Collection<Newsletter> unselected = new ArrayList<>();
        for (Newsletter newsletter : this.data) {
            if (!getSelectedNewsletters().contains(newsletter)) {
                unselected.add(newsletter);
            }
        }
        Set remove = CollectionsKt.toSet(unselected);
        Log.v("NewslettersAdapter", "saveNewsletters -> opt out: " + optOut + " | subscribe: " + subscribe + " | unsubscribe " + remove);
        this.userContext.updateNewsletterSubscriptions(subscribe, remove, optOut, new Function2<Boolean, Map<MobileAPIError.ErrorCode, String>, Unit>() {
            @Override
            public Unit invoke(Boolean success, Map<MobileAPIError.ErrorCode, String> error) {
                invoke(success.booleanValue(), error);
                return Unit.INSTANCE;
            }

            public final void invoke(boolean success, Map<MobileAPIError.ErrorCode, String> error) {
                Log.v("NewslettersAdapter", "saveNewsletters -> success: " + success + " | error: " + error);
                callback.invoke(Boolean.valueOf(success));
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
}
