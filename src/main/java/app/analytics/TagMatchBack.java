/*
 * Predicate that updateTagsQuery passes to removeAll to drop a back-button tag query once it has
 * been used.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagMatchBack extends Lambda<Boolean> implements Function1<TagQueryRegistry.TagQuery, Boolean> {
    public final /* synthetic */ TagQueryRegistry.TagQuery tagQuery;

    public TagMatchBack(TagQueryRegistry.TagQuery tagQuery) {
        super(1);
        this.tagQuery = tagQuery;
    }

    @Override
    public final Boolean invoke(TagQueryRegistry.TagQuery it) {
        // TagQuery keeps Object's equals, so only the captured instance itself matches.
        return Intrinsics.areEqual(it, tagQuery);
    }
}
