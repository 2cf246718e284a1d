/*
 * Emits a RunAccountCloseAction made from the source action's MFA session token into the receiving
 * collector; nothing else from the source action is passed on.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.closeAccount.RunAccountCloseAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitRunAccountClose(actionSource: IssuePassKeyVerifyForMfaScopePurposeAction) {
    emit(
        RunAccountCloseAction(actionSource.mfaSessionToken)
    )
}
