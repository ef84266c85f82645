/*
 * Builds a UDS instance from the settings of UDSConfigProvider plus the caller's app info and
 * delegate; JvmName makes it visible to Java as UdsFactory.createUds.
 */
@file:JvmName("UdsFactory")

package uds

import multiplatform.uds.cnet.UDS
import multiplatform.uds.configuration.AppInfo
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.configuration.Site

fun createUds(appInfo: AppInfo, delegate: UDS.Delegate): UDS {
    val configProvider = UDSConfigProvider
    return UDS(
        Configuration(
            edition = configProvider.getEdition(),
            environment = configProvider.getEnvironment(),
            site = Site.fromString(configProvider.getSite()),
            appInfo = appInfo,
            firebaseOptions = configProvider.getFirebaseOptions(),
        ),
        configProvider.getLogEnabled(),
        delegate
    )
}
