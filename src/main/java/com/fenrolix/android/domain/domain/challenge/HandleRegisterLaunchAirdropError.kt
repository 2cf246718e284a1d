/*
 * Emits a failed-airdrop-registration action and, on Unauthorized, also opens the login dialog.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns true only for Unauthorized, telling the caller this status was dealt with here; every
 * other status returns false.
 */
suspend fun ChallengeActionProcessor.handleRegisterLaunchAirdropError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
): Boolean {
    // Emitted first for every status, before any navigation.
    collector.emit(
        RegisterLaunchAirdropFailedAction(e)
    )
    return when (e.status) {
        HttpResponseStatus.Unauthorized -> {
            collector.emit(
                PageNavigateAction(
                    Page.LoginDialog
                )
            )
            true
        }

        else -> {
            false
        }
    }
}
