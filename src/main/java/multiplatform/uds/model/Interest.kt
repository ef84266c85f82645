/*
 * Holds one interest as a serializable record; its id and name double as its batch item identity.
 */
package multiplatform.uds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import multiplatform.uds.modules.base.batchable.BatchableItem

@Serializable
@Suppress("LongParameterList")
data class Interest(
    val id: String,
    val name: String,
    val notifications: Boolean,
    @SerialName("should_fire_tracking") val shouldFireTracking: Boolean? = null,
    val type: InterestType = InterestType.GENERAL,
    @Transient val implicit: Boolean? = null,
) : BatchableItem {
    /**
     * Left out of serialization and set from id, so after decoding it always matches the decoded
     * id.
     */
    @Transient
    override val itemId: String = id

    @Transient
    override val itemName: String = name
}
