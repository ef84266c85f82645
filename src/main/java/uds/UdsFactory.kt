package uds

import config.HostSettings
import multiplatform.uds.cnet.UDS
import multiplatform.uds.configuration.AppInfo
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.configuration.Site

/**
 * Every setting is read from UDSConfigProvider; only appInfo and delegate come from the caller.
 */
fun createUds(appInfo: AppInfo, delegate: UDS.Delegate): UDS {
    val configProvider = UDSConfigProvider
    return UDS(
        configuration = Configuration(
            key = configProvider.getKey(),
            project = configProvider.getProject(),
            site = Site.fromString(configProvider.getSite()),
            appInfo = appInfo,
            HostSettings(
                configProvider.getIsDebug(),
                configProvider.getHost(),
                configProvider.getIsEndpoint(),
                hostAnalytics = configProvider.getHostAnalytics(),
                hostApi = configProvider.getHostAPI(),
                hostConfig = configProvider.getHostConfig()
            )
        ),
        log = configProvider.getLogEnabled(),
        delegate = delegate
    )
}
