/*
 * Retries a login through the processor up to five times, emitting actions into the caller's flow.
 * A guard rejects the call while a login runs, when the user is already authenticated, or while
 * isAutoLoginProcessing is set. autoLogin sets that flag but never clears it; finishAutoLogin
 * does. A 401 response, or a failure on the fifth try, emits LogoutSuccessAction.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.autoLogin(
    action: RequestAutoLoginAction,
    processor: AuthActionProcessor
) {
    if (action.isLoginProcess || action.isAuthenticated || processor.isAutoLoginProcessing.get()) {
        Logger.d("Auth", "Auto login is cancelled. Already in progress.")
        return
    }

    // The flag is set before anything is emitted, so a second request arriving during the retries
    // is rejected by the guard above.
    processor.isAutoLoginProcessing.set(true)
    emit(AutoLoginStartedAction)
    processor.autoLoginShouldBeStopped = false

    // return@breakLoop leaves the whole retry loop, while a bare return leaves autoLogin itself.
    run breakLoop@ {
        repeat(5) { retryCount ->
            try {
                // Any exception in this try counts as a failed attempt, including one thrown by
                // the ID lookups or the analytics call after this step.
                processor.emitActionsAfterLogin(
                    flowableCollector = this@autoLogin,
                    isAutoLogin = true,
                )

                val deviceId = processor.deviceHelper.getUUID()
                val prexInstallationId = processor.deviceHelper.prexInstallationId()

                Logger.i(
                    "auto_login_success",
                    mapOf(
                        "domain" to "etc",
                        "log_version" to 1,
                    )
                )
                processor.analyticsHelper.sendEvent(
                    AnalyticsEvent.AutoLoginSuccess,
                    mapOf(
                        AnalyticsEventParam.DeviceId to deviceId,
                        AnalyticsEventParam.PrexInstallationId to prexInstallationId,
                    )
                )
                return
            } catch (e: Exception) {
                // An expired session ends retrying at once. The failure log runs in a new IO scope
                // that is not tied to this flow.
                if (e is HttpResponseException && e.rawCode == HttpResponseStatus.Unauthorized.code) {
                    emit(LogoutSuccessAction)
                    Logger.i("Auth", "Fail auto login. Session is expired. details : ${e.message}")
                    CoroutineScope(Dispatchers.IO).launch { AutoLoginSessionExpiredFailureLog(processor)(this) }
                    return@breakLoop
                }

                Logger.i(
                    "Auth",
                    "Fail auto login. RetryCount=${retryCount} details : ${e.message}"
                )

                // This is logged before the stop check, so the last failure is recorded even when
                // a stop was requested.
                if (retryCount == 4) {
                    CoroutineScope(Dispatchers.IO).launch { AutoLoginLastRetryFailureLog(processor)(this) }
                }

                // A stop request ends the loop without emitting a logout.
                if (processor.autoLoginShouldBeStopped) {
                    return@breakLoop
                }

                if (retryCount >= 4) {
                    emit(LogoutSuccessAction)
                    return@breakLoop
                }

                delay(1000)
            }
        }
    }
}
