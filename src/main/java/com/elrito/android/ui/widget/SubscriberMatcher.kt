/*
 * Predicate for removeAll that matches a weak reference whose current referent equals the given
 * subscriber.
 */
package com.elrito.android.ui.widget

import java.lang.ref.WeakReference

class SubscriberMatcher(
    private val eventSubscriber: ContentScrollListener.EventSubscriber,
) : (WeakReference<ContentScrollListener.EventSubscriber>) -> Boolean {
    override fun invoke(reference: WeakReference<ContentScrollListener.EventSubscriber>) =
        reference.get() == eventSubscriber
}
