/*
 * Keeps interests in active and inactive maps under snake_case serial names; a map that is absent
 * decodes as empty.
 */
package multiplatform.uds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import multiplatform.uds.modules.base.batchable.BatchableData

@Serializable
data class InterestsData(
    @SerialName("active_map")
    override val activeMap: Map<String, Interest> = emptyMap(),
    @SerialName("inactive_map")
    override val inactiveMap: Map<String, Interest> = emptyMap(),
) : BatchableData
