package multiplatform.uds.modules.base.batchable

/**
 * An item a batchable module keeps and queues, known by its id.
 */
interface BatchableItem {
    val itemId: String
    val itemName: String
}
