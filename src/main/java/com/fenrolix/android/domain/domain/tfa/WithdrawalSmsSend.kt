/*
 * Requests an SMS verification code for a withdrawal two-factor flow and emits the result. When
 * the scope is Withdrawal, the stored withdrawal info for the user is loaded first. An empty
 * result ends the flow with SmsVerifyFailedAction. Otherwise the info is posted as a withdrawal
 * initiate request, and the returned warning is kept. The MFA request runs for every scope that
 * reaches it, and the warning stays null when no initiate call was made.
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

/*
    Withdrawal > Tfa SMS Request
 */
suspend fun FlowCollector<Action>.sendWithdrawalSms(
    action: SmsSendAction,
    processor: TfaActionProcessor,
) {
    var warning : String? = null
    // Only the Withdrawal scope needs the initiate call, because other scopes have no stored
    // withdrawal info to send.
    if (action.mfaScope == MfaScope.Withdrawal) {
        val withdrawalVo = processor.withdrawalUseCase.getWithdrawalInfos(action.userId)
        when (withdrawalVo) {
            // An empty VO means there is nothing to initiate. The saved timestamp is logged next
            // to the current time for diagnosis, and the early return skips the MFA request.
            WithdrawalVO.empty -> {
                val date = processor.sharedPreferenceHelper.load("WITHDRAW_INFO_CACHE_SAVE_TIMESTAMP", "")
                val now = getZonedDateTimeNow()
                Logger.i("Withdraw", "latest withdrawVO save time : $date\nnow time : $now" , "WithdrawVOEmpty")
                val errorMessage = "Please proceed with withdrawal again from the beginning."
                emit(SmsVerifyFailedAction(errorMessage))
                return
            }
            else -> {
                val addressDto = processor.makeInputAddressParamsDto(withdrawalVo)
                val withdrawalInitDto = withdrawalVo.run {
                    // Fee and amount go out as strings, and the amount fills netAmount.
                    WithdrawalInitRequestDto(
                        address,
                        addressParams = addressDto,
                        blockchainAsset = blockchainAsset,
                        blockchainName = blockchainName,
                        currency = currencyName,
                        fee = fee.toString(),
                        netAmount = amount.toString()
                    )
                }
                // This call must finish before the MFA request, because its returned warning goes
                // into that request's context.
                warning = processor.walletRepository.postWithdrawalInitiate(
                    withdrawalInit = withdrawalInitDto
                )
            }
        }
    }
    // Always sent with overrideSession true. The response is emitted unchanged inside
    // SmsSendSuccessAction.
    processor.mfaRepository
        .mfaRequest(
            MfaRequestDto(
                "sms", resetChannel = action.resetChannel,
                overrideSession = true,
                context = MfaRequest.Post.Context(warning, action.mfaScope.isCloseAccount),
                mfaScope = action.mfaScope.toDtoValue()
            )
        ).let {
            emit(SmsSendSuccessAction(it))
        }
}
