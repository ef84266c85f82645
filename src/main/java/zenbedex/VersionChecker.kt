package zenbedex

import cmg.multiplatform.zenbedex.model.Version
import cmg.multiplatform.zenbedex.model.VersionInfo

/**
 * Compares the running app's version with the version-info document: a version the document lists
 * as unsupported must update, one below the latest may update, anything else is up to date.
 * Versions compare by their major, minor and patch numbers.
 */
class VersionChecker(
    private val appVersion: Version,
    private val versionInfo: VersionInfo,
) {
    enum class VersionStatus { UP_TO_DATE, OUTDATED, UNSUPPORTED }

    fun check(): VersionStatus = when {
        versionInfo.unsupportedVersions.any { it.compareTo(appVersion) == 0 } -> VersionStatus.UNSUPPORTED
        appVersion < versionInfo.latestVersion -> VersionStatus.OUTDATED
        else -> VersionStatus.UP_TO_DATE
    }
}
