/*
 * Keeps a pair of active and inactive item maps that a subclass turns into its data value,
 * applying each add, remove or value change locally at once and batching the same change for a
 * later remote send. Public mutators first rebuild the maps through localUpdate and getData, then
 * record the change in a per-event Queue inside currentQueue. Each recording emits that live map
 * into a replaying shared flow debounced by 2000 ms, so a batch is sent only after two seconds
 * without new changes. initObserver must run to start the collector, which hands the batch to send
 * and on to sendToUds once per event. While a batch is pending, skipDataUpdate reports true.
 */
package multiplatform.uds.modules.base

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import dev.gitlive.firebase.FirebaseApp
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.modules.base.batchable.BatchableData
import multiplatform.uds.modules.base.batchable.BatchableItem
import multiplatform.uds.modules.base.batchable.Queue
import org.kodein.log.Logger

/**
 * Reads of activeMap and inactiveMap cast every value back to Item, so the maps that getData puts
 * into T must hold Item instances.
 */
abstract class BatchableDataModule<T : BatchableData, Item : BatchableItem>(
    configuration: Configuration,
    app: FirebaseApp,
    logger: Logger
) : DataObserverModule<T>(configuration, app, logger) {
    private var delayedBatchUpdateJob: Job? = null
    /**
     * Maps an event name to the changes not yet sent for it; send swaps in a new map when it takes
     * this one.
     */
    private var currentQueue: HashMap<String, Queue<Item>> = hashMapOf()
    /**
     * One replayed slot with DROP_OLDEST means tryEmit never fails: a newer emission simply
     * replaces the held map.
     */
    private val delayedBatchUpdate =
        MutableSharedFlow<HashMap<String, Queue<Item>>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Passes a map on only after 2000 ms with no newer emission, so a burst of changes becomes one
     * send.
     */
    private val delayedBatchUpdateFlow = delayedBatchUpdate.debounce(2000)

    /**
     * Builds the module's data value from the two maps; called each time localUpdate runs.
     */
    abstract fun getData(
        activeMap: Map<String, Item>,
        inactiveMap: Map<String, Item>
    ): T


    private fun localUpdate(
        add: Collection<Item> = listOf(),
        remove: Collection<Item> = listOf(),
    ) {
        whenReady {
            logger.info { "localUpdate -> add: $add" }
            logger.info { "localUpdate -> remove: $remove" }
            // Falls back to an empty map while there is no data value yet.
            var mutableActiveMap = data.value?.activeMap as? Map<String, Item> ?: mapOf()
            var mutableInactiveMap = data.value?.inactiveMap as? Map<String, Item> ?: mapOf()
            add.forEach { addItem ->
                mutableActiveMap = mutableActiveMap.minus(addItem.itemId).plus(addItem.itemId to addItem)
                mutableInactiveMap = mutableInactiveMap.minus(addItem.itemId)
            }
            // Removes run after adds, so an item listed in both ends up only in the inactive map;
            // for example add [a] and remove [a] gives active {} and inactive {a}.
            remove.forEach { removeItem ->
                mutableInactiveMap = mutableInactiveMap.minus(removeItem.itemId).plus(removeItem.itemId to removeItem)
                mutableActiveMap = mutableActiveMap.minus(removeItem.itemId)
            }
            // Map arguments select the overload below, which rebuilds and publishes the data.
            localUpdate(mutableActiveMap, mutableInactiveMap)
        }
    }

    private fun localUpdate(
        activeMap: Map<String, BatchableItem> = mapOf(),
        inactiveMap: Map<String, BatchableItem> = mapOf(),
    ) {
        whenReady {
            val newData = getData(activeMap as Map<String, Item>, inactiveMap as Map<String, Item>)
            updateData(newData)
        }
    }

    private fun queueChanges(
        add: Collection<Item> = listOf(),
        remove: Collection<Item> = listOf(),
        update: Collection<Item> = listOf(),
        event: String,
    ) {
        whenReady {
            // Creates the event's queue on first use, so each event gets its own batch.
            if (currentQueue[event] == null) {
                currentQueue[event] = Queue()
            }
            add.forEach { addItem ->
                currentQueue[event]?.addItem(addItem)
            }
            remove.forEach { removeItem ->
                currentQueue[event]?.removeItem(removeItem)
            }
            update.forEach { updateItem ->
                currentQueue[event]?.updateItem(updateItem)
            }
            if (currentQueue[event] != null) {
                // Emits the same map object each time, so the debounced value already holds every
                // change made before it fires.
                delayedBatchUpdate.tryEmit(currentQueue)
            }
        }
    }

    val activeItems: List<Item>
        get() = data.value?.activeMap?.values?.map { it as Item } ?: listOf()

    val inactiveItems: List<Item>
        get() = data.value?.inactiveMap?.values?.map { it as Item } ?: listOf()

    val activeItemsFlow: Flow<List<Item>>
        get() = data.mapLatest { it?.activeMap?.values?.map { it as Item } ?: listOf() }

    val inactiveItemsFlow: Flow<List<Item>>
        get() = data.mapLatest { it?.inactiveMap?.values?.map { it as Item } ?: listOf() }

    /**
     * Scans the current active values linearly rather than looking up the key.
     */
    fun activeItem(id: String): Item? =
        activeItems.find { it?.itemId == id }

    fun inactiveItem(id: String): Item? =
        inactiveItems.find { it?.itemId == id }

    /**
     * Overloads without an event use defaultEvent.
     */
    fun add(item: Item) {
        add(item, defaultEvent)
    }

    fun add(item: Item, event: String) {
        logger.info { "add -> $item" }
        // The local data changes first, so readers see the item at once, long before the batched
        // send.
        localUpdate(add = listOf(item))
        queueChanges(add = listOf(item), event = event)
    }

    fun addAll(items: Collection<Item>) {
        addAll(items, defaultEvent)
    }

    fun addAll(items: Collection<Item>, event: String) {
        logger.info { "addAll -> $items" }
        localUpdate(add = items)
        queueChanges(add = items, event = event)
    }

    fun remove(item: Item) {
        remove(item, defaultEvent)
    }

    fun remove(item: Item, event: String) {
        logger.info { "remove -> $item" }
        localUpdate(remove = listOf(item))
        queueChanges(remove = listOf(item), event = event)
    }

    fun removeAll(items: Collection<Item>) {
        removeAll(items, defaultEvent)
    }

    fun removeAll(items: Collection<Item>, event: String) {
        logger.info { "removeAll -> $items" }
        localUpdate(remove = items)
        queueChanges(remove = items, event = event)
    }

    fun update(add: Collection<Item>, remove: Collection<Item>) {
        update(add, remove, defaultEvent)
    }

    fun update(add: Collection<Item>, remove: Collection<Item>, event: String) {
        logger.info { "update -> add: $add" }
        logger.info { "update -> remove: $remove" }
        localUpdate(add, remove)
        queueChanges(add = add, remove = remove, event = event)
    }

    fun updateValue(item: Item) {
        updateValue(item, defaultEvent)
    }

    fun updateValue(item: Item, event: String) {
        logger.info { "updateValue -> item: $item" }
        var activeMap = data.value?.activeMap ?: mapOf()
        val activeItem = activeItem(item.itemId)
        // An active item is replaced in place, and an item in neither map is added as active; an
        // inactive item leaves the active map unchanged. For example, id b found only in the
        // inactive map keeps active as it is and swaps b in the inactive map.
        activeMap =
            activeItem?.itemId?.let { activeMap.minus(it).plus(item.itemId to item) }
                ?: if (inactiveItem(item.itemId) == null) activeMap.plus(item.itemId to item) else activeMap

        // Without a data value the inactive map becomes empty.
        localUpdate(
            activeMap = activeMap,
            inactiveMap = data.value?.inactiveMap?.let { inactiveMap ->
                inactiveItem(item.itemId)?.itemId?.let { inactiveMap.minus(it).plus(item.itemId to item) } ?: inactiveMap
            } ?: mapOf()
        )
        // Queued as an update, which send merges with the adds.
        queueChanges(update = listOf(item), event = event)
    }

    abstract val defaultEvent: String

    /**
     * True from the first queued change until send swaps currentQueue for a new map.
     */
    override val skipDataUpdate: Boolean
        get() = currentQueue.isNotEmpty()

    abstract suspend fun sendToUds(
        add: Collection<Item> = listOf(),
        remove: Collection<Item> = listOf(),
        event: String
    ): Boolean

    private suspend fun send(itemsPerAction: HashMap<String, Queue<Item>>) {
        // Changes queued while this batch is sent go into a new map.
        if (itemsPerAction === currentQueue) currentQueue = hashMapOf()
        itemsPerAction.forEach { (event, queue) ->
            if (queue.isNotEmpty) {
                sendToUds(
                    add = queue.add + queue.update,
                    remove = queue.remove,
                    event = event
                )
            }
        }
        // This map is no longer currentQueue, so clearing it leaves changes queued meanwhile
        // untouched.
        itemsPerAction.clear()
    }

    override fun initObserver() {
        super.initObserver()
        // Collects in this module's own scope, after the parent observer has started; the Job is
        // kept in delayedBatchUpdateJob.
        delayedBatchUpdateJob =
            delayedBatchUpdateFlow.filter { it.isNotEmpty() }.onEach {
                try {
                    send(it)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logger.error(e) { "initObserver:: batch error" }
                }
            }.catch { e ->
                logger.info { e.stackTraceToString() }
                logger.error(e) { "initObserver:: batch error" }
            }
                .launchIn(this)
    }
}
