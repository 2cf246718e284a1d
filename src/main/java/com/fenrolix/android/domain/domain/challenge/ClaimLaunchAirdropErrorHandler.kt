/*
 * Turns a failed airdrop claim into actions: a failure action every time, plus navigation to the
 * login dialog when the response is unauthorized.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleClaimLaunchAirdropError(
    it: HttpResponseException,
): Boolean {
    emit(RegisterLaunchAirdropFailedAction(it))
    // Returns true only for unauthorized, after emitting the login navigation; other statuses
    // return false.
    return if (it.status == HttpResponseStatus.Unauthorized) {
        emit(PageNavigateAction(Page.LoginDialog))
        true
    } else {
        false
    }
}
