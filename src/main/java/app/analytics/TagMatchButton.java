/*
 * Predicate used with removeAll to drop the button or list query consumed for a PostrollNode
 * event.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagMatchButton extends Lambda<Boolean> implements Function1<TagQueryRegistry.TagQuery, Boolean> {
    public final /* synthetic */ TagQueryRegistry.TagQuery tag;

    public TagMatchButton(TagQueryRegistry.TagQuery tag) {
        super(1);
        this.tag = tag;
    }

    @Override
    public final Boolean invoke(TagQueryRegistry.TagQuery it) {
        // Matches by identity, because TagQuery does not override equals.
        return Intrinsics.areEqual(it, tag);
    }
}
