package multiplatform.uds.modules.base.batchable

/**
 * Data of a batchable module: its items by id, split into active and inactive.
 */
interface BatchableData {
    val activeMap: Map<String, BatchableItem>
    val inactiveMap: Map<String, BatchableItem>
}
