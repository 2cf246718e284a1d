/*
 * Routes two-factor actions for withdrawals to a handler per action type and merges every
 * handler's output into one action stream for the redux store. Each handler, except confirmation,
 * runs its work inside a flow builder and then applies catchHttpError, which the class gets by
 * delegating HttpErrorHandler to the injected handler. Helper flows receive either this processor
 * or the flow collector, so they can reach the repositories and emit actions directly.
 * makeInputAddressParamsDto turns a withdrawal's tag or memo into request address params.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.data.repositories.dto.WithdrawalInitRequestDto
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.auth.mfa.repository.MFARepository
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

class TfaActionProcessor(
    internal val mfaRepository: MFARepository,
    internal val walletRepository: WalletRepository,
    internal val withdrawalUseCase: WithdrawalUseCase,
    private val httpErrorHandler: HttpErrorHandler,
    internal val analyticsHelper: AnalyticsHelper,
    internal val sharedPreferenceHelper: SharedPreferenceHelper
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // The processor is set in init, so it is in place as soon as the object is built; merge
        // collects all seven transformers at once on the same incoming actions, and each is typed
        // to one action class.
        actionProcessor = { actions ->
            merge(
                tfaInitAction(actions),
                withdrawalSmsSend(actions),
                withdrawalSmsVerify(actions),
                withdrawalEmailSend(actions),
                withdrawalEmailVerify(actions),
                withdrawalTotpVerify(actions),
                tfaConfirmAction(actions)
            )
        }
    }

    internal val tfaInitAction: (Flow<Action>) -> Flow<Action> = actionTransformer<TfaInitAction> {
        flow<Action> {
            // The processor is passed in so the init flow can use its repositories and helpers;
            // collect(this) forwards each action it emits into this flow.
            TfaInitActionFlow(this@TfaActionProcessor, it).collect(this)
        }.catchHttpError()
    }
    internal val withdrawalSmsSend: (Flow<Action>) -> Flow<Action> = actionTransformer<SmsSendAction> {
        flow<Action> {
            sendWithdrawalSms(it, this@TfaActionProcessor)
        }.catchHttpError()
    }
    internal val withdrawalSmsVerify: (Flow<Action>) -> Flow<Action> = actionTransformer<SmsVerifyAction> {
        flow<Action> {
            // The collector itself is passed, so verifySms emits its result actions straight into
            // this flow.
            verifySms(this, it)
        }.catchHttpError()
    }
    internal val withdrawalEmailSend: (Flow<Action>) -> Flow<Action> = actionTransformer<EmailSendAction> {
        flow<Action> {
            withdrawalEmailSendCollector(this, it)
        }.catchHttpError()
    }
    internal val withdrawalEmailVerify: (Flow<Action>) -> Flow<Action> = actionTransformer<EmailVerifyAction> {
        flow<Action> {
            withdrawalEmailVerifyCollector(this, it)
        }.catchHttpError()
    }
    internal val withdrawalTotpVerify: (Flow<Action>) -> Flow<Action> = actionTransformer<TOTPVerifyAction> {
        flow<Action> {
            // This call takes two arguments, so it resolves to a function of that name and not to
            // this one-argument property.
            withdrawalTotpVerify(mfaRepository, it)
        }.catchHttpError()
    }
    internal val tfaConfirmAction: (Flow<Action>) -> Flow<Action> = actionTransformer<TfaConfirmAction> {
        // No network call happens here, so there is no error handling; the token, scope and verify
        // type are copied unchanged into the success action.
        flowOf(TfaConfirmSuccessAction(it.mfaSessionToken, it.mfaScope, it.tfaVerifyType))
    }

    override fun toString(): String = "TfaActionProcessor"

    // A tag takes precedence over a memo; without either no address params are sent.
    internal fun makeInputAddressParamsDto(withdrawalVO: WithdrawalVO): WithdrawalInitRequestDto.InputAddressParamsDto? {
        // For example, tag "123" with memo "abc" gives params (tag "123", memo null), and the memo
        // is dropped.
        return when {
            withdrawalVO.tag.isNotNullOrEmpty() -> WithdrawalInitRequestDto.InputAddressParamsDto(withdrawalVO.tag, null)
            withdrawalVO.memo.isNotNullOrEmpty() -> WithdrawalInitRequestDto.InputAddressParamsDto(null, withdrawalVO.memo)
            else -> null
        }
    }
}
