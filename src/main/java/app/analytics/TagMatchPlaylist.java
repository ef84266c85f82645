/*
 * Predicate used with removeAll to drop a consumed non-playlist query in updateTagsQuery's default
 * branch.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagMatchPlaylist extends Lambda<Boolean> implements Function1<TagQueryRegistry.TagQuery, Boolean> {
    public final /* synthetic */ TagQueryRegistry.TagQuery tagQuery;

    public TagMatchPlaylist(TagQueryRegistry.TagQuery tagQuery) {
        super(1);
        this.tagQuery = tagQuery;
    }

    @Override
    public final Boolean invoke(TagQueryRegistry.TagQuery it) {
        // Matches the captured instance only, since TagQuery has no equals override.
        return Intrinsics.areEqual(it, tagQuery);
    }
}
