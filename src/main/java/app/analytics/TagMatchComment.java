/*
 * Predicate used with removeAll to drop the comment query consumed for an ErrorEvent.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagMatchComment extends Lambda<Boolean> implements Function1<TagQueryRegistry.TagQuery, Boolean> {
    public final /* synthetic */ TagQueryRegistry.TagQuery tag;

    public TagMatchComment(TagQueryRegistry.TagQuery tag) {
        super(1);
        this.tag = tag;
    }

    @Override
    public final Boolean invoke(TagQueryRegistry.TagQuery it) {
        // Only the same instance matches, since TagQuery inherits identity equals.
        return Intrinsics.areEqual(it, tag);
    }
}
