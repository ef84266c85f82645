/*
 * Presents several managed Realm ordered collections as one concatenated list, counting and
 * fetching items across them. Collections are kept in a map keyed by their position in the
 * constructor list after nulls are dropped. The map keeps insertion order, which fixes the order
 * of concatenation. Collections that become invalid are skipped both when counting and when
 * indexing, so later items shift to lower positions. An optional provider supplies per-collection
 * item limits and change listeners; registerListeners attaches those listeners and records them by
 * key, so unregisterListeners can detach the same instances.
 */
package app.paging

import android.util.Log
import io.realm.OrderedRealmCollection
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.OrderedRealmCollectionChangeListener

class RealmCollectionsAdapter(
        realmCollections: List<OrderedRealmCollection<out RealmModel>>,
        private val listenerProvider: ChangeListenerProvider?
) {

    /**
     * Both methods receive the collection's key along with the collection. A null listener means
     * that collection gets none, and a null limit means its full size is counted.
     */
    interface ChangeListenerProvider {
        fun createChangeListener(
                listenerIndex: Int,
                collection: OrderedRealmCollection<out RealmModel>
        ): OrderedRealmCollectionChangeListener<OrderedRealmCollection<out RealmModel>>?
        fun getItemLimit(
                listenerIndex: Int,
                collection: OrderedRealmCollection<out RealmModel>
        ): Int?
    }

    /**
     * Filled only in init, with keys running from 0 without gaps, in input order.
     */
    private var collectionsByIndex = mutableMapOf<Int, OrderedRealmCollection<out RealmModel>>()
    /**
     * Holds only the listeners actually created, so removal can find the exact instance that was
     * added.
     */
    private val listenersByIndex =
            mutableMapOf<Int, OrderedRealmCollectionChangeListener<OrderedRealmCollection<out RealmModel>>>()

    init {
        // Any unmanaged collection makes construction throw with that collection's index, so no
        // adapter is returned.
        realmCollections.filterNotNull().forEachIndexed { index, collection ->
            if (!collection.isManaged) {
                throw IllegalStateException(
                        "You can use this adapter only with managed collections! " +
                                "Invalid collections at index: $index"
                )
            }
            collectionsByIndex[index] = collection
        }
    }

    // getItemCount returns the total items in a concatenated list of collections
    fun getItemCount(): Int {
        return countItems()
    }

    // getDataItem returns the item at the given position across all valid collections
    fun getDataItem(index: Int): RealmModel? {
        Log.v(TAG, "getDataItem position: $index")
        // -1 means no position and yields null without building the list.
        if (index == -1) {
            return null
        }
        // Rebuilds the flattened list on every call. With valid collections of 3 and 5 items,
        // index 4 yields the second collection's item at position 1, and index 8 or above yields
        // null.
        val concatenatedList = collectionsByIndex.values
                .filter { it.isValid }
                .flatten()
        return if (concatenatedList.size > index) {
            concatenatedList[index] as RealmModel
        } else {
            null
        }
    }

    // isCollectionValid returns the valid state of the collection
    private fun isCollectionValid(realmCollection: OrderedRealmCollection<out RealmModel>): Boolean {
        return realmCollection.isValid
    }

    // countItems sums the item counts of all valid collections, preferring the provider's limit when it gives one
    private fun countItems(): Int {
        // A provider limit replaces the size. For example, a limit of 10 on 25 items counts 10,
        // and a null limit counts all 25. The provider is asked with the collection's own index.
        return collectionsByIndex.entries.sumBy {
            // Validity is checked before the limit, so an invalid collection counts 0 even if the
            // provider would give a limit.
            when {
                !isCollectionValid(it.value) -> 0
                listenerProvider != null -> listenerProvider.getItemLimit(it.key, it.value) ?: it.value.size
                else -> it.value.size
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun addListener(index: Int, collection: OrderedRealmCollection<out RealmModel>) {
        Log.v(TAG, "addListener -> index: $index | collection: $collection")
        // With no provider, or a provider that returns null, nothing is stored or attached.
        val listener = listenerProvider?.createChangeListener(index, collection) ?: return
        listenersByIndex[index] = listener
        // The casts are needed because the stored listener is typed for the generic collection.
        // Only RealmResults and RealmList are supported; any other collection type throws.
        when (collection) {
            is RealmResults<out RealmModel> -> (collection as RealmResults<RealmModel>)
                    .addChangeListener(listener as OrderedRealmCollectionChangeListener<RealmResults<RealmModel>>)
            is RealmList<out RealmModel> -> (collection as RealmList<RealmModel>)
                    .addChangeListener(listener as OrderedRealmCollectionChangeListener<RealmList<RealmModel>>)
            else -> throw IllegalArgumentException("RealmCollection not supported: $collection")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeListener(index: Int, collection: OrderedRealmCollection<out RealmModel>) {
        Log.v(TAG, "removeListener -> index: $index | collection: $collection")
        // A key with no stored listener is skipped, so calling this twice, or before registering,
        // does nothing.
        val listener = listenersByIndex[index] ?: return
        when (collection) {
            is RealmResults<out RealmModel> -> (collection as RealmResults<RealmModel>)
                    .removeChangeListener(listener as OrderedRealmCollectionChangeListener<RealmResults<RealmModel>>)
            is RealmList<out RealmModel> -> (collection as RealmList<RealmModel>)
                    .removeChangeListener(listener as OrderedRealmCollectionChangeListener<RealmList<RealmModel>>)
            else -> throw IllegalArgumentException("RealmCollection not supported: $collection")
        }
        // The entry is dropped only after detaching, so a throw above leaves it stored.
        listenersByIndex.remove(index)
    }

    // registerListeners registers listener on all valid collections
    fun registerListeners() {
        Log.v(TAG, "registerListeners")
        collectionsByIndex.entries.forEach {
            // Invalid collections are skipped, so a collection that becomes invalid between
            // register and unregister keeps its stored listener.
            if (isCollectionValid(it.value)) {
                addListener(it.key, it.value)
            }
        }
    }

    // unregisterListeners unregisters listener on all valid collections
    fun unregisterListeners() {
        Log.v(TAG, "unregisterListeners")
        collectionsByIndex.entries.forEach {
            if (isCollectionValid(it.value)) {
                removeListener(it.key, it.value)
            }
        }
    }

    private companion object {
        const val TAG = "RealmCollectionsAdapter"
    }
}
