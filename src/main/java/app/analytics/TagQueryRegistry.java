/*
 * Keeps a concurrent sorted set of pending tag queries, each an interaction type with an optional
 * position, label and nudge. When an event is tracked, updateTagsQuery turns one held query into
 * the tags query string and removes it. TagQuery orders and compares by type alone, so the set
 * holds at most one query per type: adding a second query of a type already present is ignored,
 * and the first query's position and label stay. The kind of event decides which types
 * updateTagsQuery consumes. buildFragmentTag formats a tag for a content fragment without storing
 * it, and the has* methods and getTagTypes report what is pending.
 */
package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bookmarks.BookmarkListFragment;
import app.content.RiverPageFragment;
import app.content2.ContentPageFragment;
import app.deals.RealmAwareFragment;
import app.fenmetra.ProductsListFragment;
import app.related.ContentListFragment;
import app.search.SearchListFragment;
import app.ui.news.RealmProviderFragment;
import app.universal.list.UniversalListPageFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import tracking.ContextData;
import tracking.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public final class TagQueryRegistry {
    
    /**
     * Iteration follows InteractionType's enum order, so "last matching" in updateTagsQuery means
     * the matching type that comes latest in that order.
     */
    @NonNull
    public ConcurrentSkipListSet<TagQuery> tagQueryHolders;
    
    public TagQueryRegistry() {
        tagQueryHolders = new ConcurrentSkipListSet<>();
    }
    
    /**
     * Mask bits: 2 clears position, 4 clears label and 8 clears nudge; no bit touches the type.
     */
    public static void addTagQuery$default(TagQueryRegistry registry, AnalyticsEvents.InteractionType tagQuery,
                                           Integer position, String label, Boolean nudge, int mask, Object marker) {
        if ((mask & 2) != 0) {
            position = null;
        }
        if ((mask & 4) != 0) {
            label = null;
        }
        if ((mask & 8) != 0) {
            nudge = null;
        }
        registry.addTagQuery(tagQuery, position, label, nudge);
    }
    
    /**
     * A query whose type is already held is dropped by the set, because compareTo gives 0 for
     * equal types; for example, adding ListItem at pos 3 after ListItem at pos 1 keeps pos 1.
     */
    public void addTagQuery(AnalyticsEvents.InteractionType tagQuery, Integer position, String label, Boolean nudge) {
        tagQueryHolders.add(new TagQuery(tagQuery, position, label, nudge));
    }
    
    public void clearTagQueries() {
        tagQueryHolders.clear();
    }
    
    public boolean hasTagQueries() {
        return tagQueryHolders.size() > 0;
    }
    
    /**
     * This scan and the two below each return true on the first held type that passes their test
     * and false on an empty set.
     */
    public boolean hasPrimaryTag() {
        for (TagQuery existing : tagQueryHolders) {
            if (existing.getTag().isAppLaunchOrResume()) {
                return true;
            }
        }
        return false;
    }
    
    public boolean hasSecondaryTag() {
        for (TagQuery existing : tagQueryHolders) {
            if (existing.getTag().isAppResumed()) {
                return true;
            }
        }
        return false;
    }
    
    public boolean hasTertiaryTag() {
        for (TagQuery existing : tagQueryHolders) {
            if (existing.getTag().isListOrButton()) {
                return true;
            }
        }
        return false;
    }
    
    @Nullable
    public final String updateTagsQuery(@NonNull Event event, @NonNull ContextData contextData) {
        // Starts from any query string already in the context data, where a non-String entry
        // counts as none; this value is returned unchanged when no branch replaces it.
        Object tagQueryEntry = contextData.getValue(AnalyticsEvents.DataKey.TagsQueryParameter.toString());
        String tagQuery = tagQueryEntry instanceof String ? (String) tagQueryEntry : null;
        
        // An event matching several of these types takes only the first branch that applies.
        if (event instanceof ErrorNode) {
            // The set's iterator never throws ConcurrentModificationException, so the removals
            // made inside this loop are allowed.
            for (Iterator<TagQuery> iterator = tagQueryHolders.iterator(); iterator.hasNext(); ) {
                TagQuery tag = iterator.next();
                
                switch (tag.getTag()) {
                    case AppLaunchedDirect:
                    case AppLaunchedExternal:
                    case AppLaunchedNotification:
                    case AppResumedDirect:
                    case AppResumedExternal:
                    case AppResumedNotification:
                        // A launch or resume query is consumed only when the page type differs
                        // from Splash's, so on a splash page it stays for a later page.
                        Object isSplashEntry = contextData.getValue(AnalyticsEvents.DataKey.PageType.toString());
                        if (!Intrinsics.areEqual(isSplashEntry, AnalyticsEvents.PageDestination.Splash.getPageType())) {
                            CollectionsKt.removeAll(tagQueryHolders, new TagMatchLaunch(tag));
                            // Launch and back-button queries overwrite any earlier result, so if a
                            // default-case query is met first and a back-button query later, the
                            // back-button string is returned.
                            tagQuery = tag.toString();
                        }
                        break;
                    case BackButtonTop:
                    case BackButtonHover:
                        CollectionsKt.removeAll(tagQueryHolders, new TagMatchBack(tag));
                        tagQuery = tag.toString();
                        break;
                    default:
                        // Remove any non-playlist tag; an existing tag query is kept
                        if (tag.getTag() != AnalyticsEvents.InteractionType.VideoPlaylist) {
                            CollectionsKt.removeAll(tagQueryHolders, new TagMatchPlaylist(tag));
                            if (tagQuery == null) {
                                tagQuery = tag.toString();
                            }
                        }
                        break;
                }
            }
        } else if (event instanceof AdNode) {
            // The last matching tag wins
            TagQuery adTag = null;
            // Only VideoPlaylist matches, and with one query per type there is at most one
            // candidate.
            for (TagQuery candidate : tagQueryHolders) {
                if (candidate.getTag() == AnalyticsEvents.InteractionType.VideoPlaylist) {
                    adTag = candidate;
                }
            }

            if (adTag != null) {
                tagQuery = adTag.toString();
                // remove finds the query through compareTo, that is, by its type.
                tagQueryHolders.remove(adTag);
            }
        } else if (event instanceof ErrorEvent) {
            // The last matching tag wins
            TagQuery comment = null;
            for (TagQuery candidate : tagQueryHolders) {
                // Any of the three comment types qualifies; since each type is held once, the
                // qualifying type latest in enum order is chosen.
                if (candidate.getTag() == AnalyticsEvents.InteractionType.CommentsPost ||
                    candidate.getTag() == AnalyticsEvents.InteractionType.CommentsReply ||
                    candidate.getTag() == AnalyticsEvents.InteractionType.CommentsEdit) {
                    comment = candidate;
                }
            }
            // Without a comment query, the context value is returned and the set is left
            // unchanged.
            if (comment == null) return tagQuery;

            tagQuery = comment.toString();
            CollectionsKt.removeAll(tagQueryHolders, new TagMatchComment(comment));
        } else if (event instanceof PostrollNode) {
            // Types consumed for this kind of event; contains compares enum constants.
            List<AnalyticsEvents.InteractionType> pageflow = Arrays.asList(AnalyticsEvents.InteractionType.ButtonBuy,
                    AnalyticsEvents.InteractionType.ListItem, AnalyticsEvents.InteractionType.ListItemButton,
                    AnalyticsEvents.InteractionType.DealsList, AnalyticsEvents.InteractionType.Link,
                    AnalyticsEvents.InteractionType.StickyButton);
            
            // The last matching tag wins
            TagQuery button = null;
            for (TagQuery candidate : tagQueryHolders) {
                if (pageflow.contains(candidate.getTag())) {
                    button = candidate;
                }
            }
            
            // With no matching query, nothing is removed and the earlier value is returned.
            if (button == null) return tagQuery;

            tagQuery = button.toString();
            CollectionsKt.removeAll(tagQueryHolders, new TagMatchButton(button));
        }
        
        return tagQuery;
    }
    
    @Nullable
    public final String buildFragmentTag(@NonNull ContentPageFragment fragment, @Nullable Integer position, @Nullable Boolean nudge) {
        AnalyticsEvents.InteractionType tagQuery = typeForFragment(fragment);
        // Position is stored one higher and label is always null; a fragment with no mapped type
        // yields null. For example, a SearchListFragment at position 2 with nudge true gives the
        // SearchResults text followed by |pos<3>|nudge_yes.
        return (tagQuery != null) ?
                new TagQuery(tagQuery, (position != null) ? position + 1 : null, null, nudge).toString() : null;
    }
    
    @Nullable
    public final AnalyticsEvents.InteractionType typeForFragment(@NonNull ContentPageFragment fragment) {
        AnalyticsEvents.InteractionType tagQuery;
        // Checks run in order, so a fragment matching several classes gets the first type; two
        // different classes named RealmAwareFragment map to DealsList and FeaturedList.
        if (fragment instanceof RealmAwareFragment) {
            tagQuery = AnalyticsEvents.InteractionType.DealsList;
        } else if (fragment instanceof RealmProviderFragment ||
                   fragment instanceof UniversalListPageFragment) {
            tagQuery = AnalyticsEvents.InteractionType.NewsList;
        } else if (fragment instanceof ContentListFragment) {
            tagQuery = AnalyticsEvents.InteractionType.RelatedList;
        } else if (fragment instanceof RiverPageFragment ||
                   fragment instanceof app.featured.RealmAwareFragment) {
            tagQuery = AnalyticsEvents.InteractionType.FeaturedList;
        } else if (fragment instanceof SearchListFragment) {
            tagQuery = AnalyticsEvents.InteractionType.SearchResults;
        } else if (fragment instanceof ProductsListFragment) {
            tagQuery = AnalyticsEvents.InteractionType.BestList;
        } else if (fragment instanceof BookmarkListFragment) {
            tagQuery = AnalyticsEvents.InteractionType.BookmarksList;
        } else {
            tagQuery = null;
        }
        
        return tagQuery;
    }
    
    @NonNull
    public final Set<AnalyticsEvents.InteractionType> getTagTypes() {
        // Held types are already distinct, and toSet keeps them in iteration order.
        List<AnalyticsEvents.InteractionType> tags = new ArrayList<>(tagQueryHolders.size());
        
        // Collect the tag type of each held query
        for (TagQuery tagQuery: tagQueryHolders) {
            tags.add(tagQuery.getTag());
        }
        
        return CollectionsKt.toSet(tags);
    }
    
    /**
     * compareTo looks only at tag, so position, label and nudge never affect ordering or set
     * membership.
     */
    public static final class TagQuery implements Comparable<TagQuery> {
        @NonNull
        public final AnalyticsEvents.InteractionType tag;
        @Nullable
        public final Integer position;
        @Nullable
        public final String label;
        @Nullable
        public final Boolean nudge;
        
        public TagQuery(@NonNull AnalyticsEvents.InteractionType tag, @Nullable Integer position,
                        @Nullable String label, @Nullable Boolean nudge) {
            this.tag = tag;
            this.position = position;
            this.label = label;
            this.nudge = nudge;
        }
        
        /**
         * Bits 2, 4 and 8 clear position, label and nudge; the type is always taken as given.
         */
        public TagQuery(AnalyticsEvents.InteractionType tag, Integer position, String label, Boolean nudge,
                        int mask, DefaultConstructorMarker marker) {
            this(tag, (mask & 2) != 0 ? null : position, (mask & 4) != 0 ? null : label,
                 (mask & 8) != 0 ? null : nudge);
        }
        
        @NonNull
        public AnalyticsEvents.InteractionType getTag() {
            return tag;
        }
        
        @Override
        public int compareTo(@NonNull TagQuery queryHolder) {
            // Returns 0 for the same type and otherwise the sign of the enum ordinal comparison,
            // clamped to 1 or -1.
            return tag == queryHolder.tag ? 0 : tag.compareTo(queryHolder.tag) > 0 ? 1 : -1;
        }
        
        @NonNull
        @Override
        public String toString() {
            String entry;
            
            // The label is printed only when position is null, and nudge without a position is
            // ignored; for example, pos 3 with nudge false gives the text followed by
            // |pos<3>|nudge_no.
            if (position != null && nudge != null) {
                // tag|pos<position>|nudge_yes or tag|pos<position>|nudge_no
                entry = tag.getText() + "|pos<" + position + ">|nudge_" + (nudge ? "yes" : "no");
            } else if (position != null) {
                // tag|pos<position>
                entry = tag.getText() + "|pos<" + position + ">";
            } else if (label != null) {
                // tag|label
                entry = tag.getText() + "|" + label;
            } else {
                // tag
                entry = tag.getText();
            }
            
            return entry;
        }
    }
}
