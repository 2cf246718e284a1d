/*
 * Sends the email verification code for an MFA step, first opening a withdrawal when the scope is
 * Withdrawal. In that case the cached withdrawal info for the user is read, turned into a
 * WithdrawalInitRequestDto and posted, and the key returned by postWithdrawalInitiate goes into
 * the MFA request context. Other scopes go straight to the email request.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.domain.data.repositories.dto.WithdrawalInitRequestDto
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO
import com.fenrolix.android.entities.MfaRequest
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.datetime.getZonedDateTimeNow
import com.fenrolix.auth.mfa.data.MfaRequestDto
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TfaActionProcessor.withdrawalEmailSendCollector(
    collector: FlowCollector<Action>,
    action: EmailSendAction
) {
    // Stays null for every scope except Withdrawal, so those email requests carry no key.
    var idemKey: String? = null
    if (action.mfaScope == MfaScope.Withdrawal) {
        val withdrawalInfo = withdrawalUseCase.getWithdrawalInfos(action.userId)
        // Being equal to the WithdrawalVO.empty sentinel means there is no usable cached info; the
        // saved timestamp is only logged.
        if (WithdrawalVO.empty == withdrawalInfo) {
            val timesTamp = sharedPreferenceHelper.load("WITHDRAW_INFO_CACHE_SAVE_TIMESTAMP", "")
            val now = getZonedDateTimeNow()
            Logger.i("Withdraw", "latest withdrawVO save time : $timesTamp\nnow time : $now", "WithdrawVOEmpty")
            collector.emit(SmsVerifyFailedAction("Please proceed with withdrawal again from the beginning."))
            // Returning here means neither the withdrawal nor the email request is sent.
            return
        }

        val dto = makeInputAddressParamsDto(withdrawalInfo)

        val req = WithdrawalInitRequestDto(
            address = withdrawalInfo.address,
            addressParams = dto,
            blockchainAsset = withdrawalInfo.blockchainAsset,
            blockchainName = withdrawalInfo.blockchainName,
            currency = withdrawalInfo.currencyName,
            fee = withdrawalInfo.fee.toString(),
            netAmount = withdrawalInfo.amount.toString(),
        )
        // Runs before the email request so its key can be attached; if it throws, the email is
        // never requested.
        idemKey = walletRepository.postWithdrawalInitiate(req)
    }

    val emailRequestDto = MfaRequestDto(
        "email",
        mfaSessionToken = action.mfaSessionToken,
        context = MfaRequest.Post.Context(
            idemKey,
            action.mfaScope.isCloseAccount
        ),
        mfaScope = action.mfaScope.toDtoValue()
    )
    val mfaVerify = mfaRepository.mfaRequest(emailRequestDto)
    collector.emit(EmailSendSuccessAction(mfaVerify))
}
