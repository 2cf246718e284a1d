/*
 * Sends the action's email and hash to the repository for verification, then emits a success
 * action for that email.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.verifyEmail(
    repository: AuthRepository,
    action: VerificationAction
) {
    val res = with(action) {
        // If this call throws, the success action is never emitted and the exception reaches the
        // caller.
        repository.requestVerify(email, hash)
        VerificationSuccessAction(email)
    }
    emit(res)
}
