/*
 * Decodes a fixed version-info JSON in which the latest version is 4.10.0 and the only unsupported
 * version is 4.2.1. It then checks the verdict VersionChecker gives for several installed versions
 * of the same application.
 */
package zenbedex

import cmg.multiplatform.zenbedex.model.Version
import cmg.multiplatform.zenbedex.model.VersionInfo
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import zenbedex.VersionChecker.VersionStatus

/** The update gate's verdicts on a version-info document as the server sends it. */
class VersionCheckerTest {
    private val info = Json { ignoreUnknownKeys = true }.decodeFromString(
        VersionInfo.`$serializer`.INSTANCE,
        """
        {"latestVersion": {"applicationId": "com.elrito.cnet", "version": "4.10.0"},
         "latestVersionInstallUrl": "market://details?id=com.elrito.cnet",
         "unsupportedVersions": [{"applicationId": "com.elrito.cnet", "version": "4.2.1"}],
         "unsupportedVersionUpdatePrompt": {"title": "Update required", "message": "m", "positiveButtonText": "Update"},
         "outdatedCustomAlertEnabled": false}
        """,
    )

    private fun verdict(version: String) = VersionChecker(Version("com.elrito.cnet", version), info).check()

    @Test
    fun verdicts() {
        assertEquals(VersionStatus.UNSUPPORTED, verdict("4.2.1"))
        assertEquals(VersionStatus.OUTDATED, verdict("4.9.3")) // 9 < 10: numbers, not text
        // 4.2.2 is just above the unsupported 4.2.1, so only the listed version itself counts as
        // unsupported.
        assertEquals(VersionStatus.OUTDATED, verdict("4.2.2"))
        assertEquals(VersionStatus.UP_TO_DATE, verdict("4.10.0"))
        // 5.0 has fewer parts than 4.10.0 yet is above it, so it counts as up to date.
        assertEquals(VersionStatus.UP_TO_DATE, verdict("5.0"))
    }
}
