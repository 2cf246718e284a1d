/*
 * Runs the Google SSO helper and emits the returned account as a
 * RequestGoogleSSOAccountSuccessAndTryLoginAction; if the helper throws, nothing is emitted.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthActionProcessor.requestGoogleSSOFlow(
    collector: FlowCollector<Action>
) {
    val ssoAccount = googleSSOHelper.executeGoogleSSO()
    collector.emit(RequestGoogleSSOAccountSuccessAndTryLoginAction(ssoAccount))
}
