/*
 * When the app uses the public endpoint, this runs a server health check. If the check fails, it
 * matches the exception's simple class name against a remote-config list and passes the result to
 * onPingPublicException.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey

internal suspend fun NetworkActionProcessor.pingPublicDomainAction() {
    if (deviceHelper.apiEndpoint == PrexApiEndpoint.Public) {
        try {
            maintenanceRepository.serverHealthCheck()
        } catch (e: Exception) {
            val exceptionList = remoteConfigRepositoryV2
                .getList(RemoteConfigKey.SecondaryDomainExceptionList, String::class.java)
            val simpleExceptionName = e.javaClass.simpleName
            Logger.w("Network", "Error while ping public. e = $e, simple e name = $simpleExceptionName, exceptionList = $exceptionList")
            // This is an exact, case-sensitive name match, so subclasses with other names do not
            // match. An empty list gives false.
            val containsException = exceptionList.any { it == simpleExceptionName }
            onPingPublicException(containsException)
        }
    }
}

object PingPublicDomainAction : NetworkAction()
