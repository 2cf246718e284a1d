/*
 * Loads the user's withdrawal info, then emits a withdrawal request built from a copy of it that
 * holds the verification's MFA session token, along with the info's own order.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.withdrawalV2.amount.RequestWithdrawalAction
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal class RequestWithdrawalStep(
    private val processor: PassKeyVerificationActionProcessor,
    private val action: IssuePassKeyVerifyForMfaScopePurposeAction,
    private val FlowCollector: FlowCollector<Action>,
) {
    suspend operator fun invoke() {
        // Must finish before the emit, because the request is built from its result.
        val withdrawalTokenVO = processor.withdrawalUseCase.getWithdrawalInfos(action.user.userId)
        FlowCollector.emit(
            RequestWithdrawalAction(
                withdrawalTokenVO.copy(mfaSessionToken = action.mfaSessionToken),
                withdrawalTokenVO.fromOrder,
            )
        )
    }
}
