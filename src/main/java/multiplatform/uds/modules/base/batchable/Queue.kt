/*
 * Collects pending add, remove and update changes for batchable items and folds opposing ones
 * together. Opposite operations on an equal item cancel out, while an update replaces any pending
 * add or update with the same itemId and itemName.
 */
package multiplatform.uds.modules.base.batchable

data class Queue<T: BatchableItem>(
    val add: MutableList<T> = mutableListOf(),
    val remove: MutableList<T> = mutableListOf(),
    val update: MutableList<T> = mutableListOf()
) {
    val isNotEmpty: Boolean
        get() = !isEmpty

    val isEmpty: Boolean
        get() = add.isEmpty() && remove.isEmpty() && update.isEmpty()

    /**
     * Example: removeItem(x) followed by addItem(x) leaves all three lists empty.
     */
    fun addItem(item: T) {
        val removed = remove.firstOrNull { it == item }
        if (removed != null) {
            remove.remove(removed)
            return
        }
        update.firstOrNull { it.itemId == item.itemId && it.itemName == item.itemName }?.let { update.remove(it) }
        add.add(item)
    }

    fun removeItem(item: T) {
        // A pending update of an equal item is dropped, then a pending add cancels out or the
        // removal is queued.
        update.firstOrNull { it == item }?.let { update.remove(it) }
        val added = add.firstOrNull { it == item }
        if (added != null) {
            add.remove(added)
            return
        }
        remove.add(item)
    }

    fun updateItem(item: T) {
        // A pending add with the same id and name is replaced by this update, and at most one
        // update per id and name remains.
        add.firstOrNull { it.itemId == item.itemId && it.itemName == item.itemName }?.let { add.remove(it) }
        update.firstOrNull { it.itemId == item.itemId && it.itemName == item.itemName }?.let { update.remove(it) }
        update.add(item)
    }

    fun clear() {
        add.clear()
        remove.clear()
        update.clear()
    }
}
