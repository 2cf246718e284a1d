/*
 * Turns deposit actions into flows of follow-up actions for an AppState store, and maps a user's
 * KYC status to a notice dialog action. Two transformers, one for InitDepositAction and one for
 * RequestDepositAddressAction, are registered with an action processor built in init on a
 * default-dispatcher coroutine scope. Each transformer runs a suspend helper that emits actions
 * into a flow. HTTP failures then become a DepositFailedAction, a copy of the action with a higher
 * retry count, or a call to handleDepositAddressError.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.domain.message.MessageAction
import com.fenrolix.android.domain.domain.message.ShowBeforeKycNoticeDialogAction
import com.fenrolix.android.domain.domain.message.ShowKycResubmissionRequiredNoticeDialogAction
import com.fenrolix.android.entities.TransferType
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor
import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.catchError
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action

/**
 * The HttpErrorHandler interface is met by Kotlin delegation, so its members forward to the
 * injected httpErrorHandler.
 */
class DepositActionProcessor(
    val userRepository: UserRepository,
    val snapshotRepository: SnapshotRepository,
    val walletRepository: WalletRepository,
    val analyticsHelper: AnalyticsHelper,
    val sharedPreferenceHelper: SharedPreferenceHelper,
    val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    private val httpErrorHandler: HttpErrorHandler,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {
    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // The transformer list is passed as a lambda, and the processor it builds is stored in the
        // inherited actionProcessor.
        actionProcessor = createActionProcessor(scope) { listOf(initDeposit, requestDepositAddress) }
    }

    /**
     * With retryCount 4, a failure emits a copy with retryCount 5, and a failure of that copy
     * falls to the else branch. Non-HTTP exceptions, and errors catchError does not consume, reach
     * the trailing catch, which emits a DepositFailedAction.
     */
    val initDeposit = actionTransformer<InitDepositAction> { action ->
        flow<Action> { initDepositActionFlow(action, this) }
            .catchError<HttpResponseException> { e ->
                when {
                    // An Unavailable status is not retried: the deposit fails at once.
                    e.rawCode == HttpResponseStatus.Unavailable.code -> { emit(depositFailed(e, action)); true }
                    // Other HTTP errors re-send the action, at most five times.
                    action.retryCount < 5 -> { emit(action.copy(retryCount = action.retryCount + 1)); true }
                    else -> false
                }
            }
            .catch { e -> emit(depositFailed(e, action)) }
    }

    /**
     * A null exception message becomes "Unknown Error". The currency is looked up by the action's
     * currency, and the blockchain fields are copied from the action unchanged.
     */
    private suspend fun depositFailed(e: Throwable, action: InitDepositAction) =
        DepositFailedAction(e.message ?: "Unknown Error", snapshotRepository.getCurrency(action.currency), action.blockchainName, action.blockchainAsset)

    /**
     * There is no trailing catch here, so non-HTTP exceptions are not turned into an action.
     */
    val requestDepositAddress = actionTransformer<RequestDepositAddressAction> { action ->
        // An HTTP failure goes to handleDepositAddressError, which retries or reports it.
        flow<Action> { requestDepositAddressFlow(action, this) }
            .catchError<HttpResponseException> { handleDepositAddressError(this, it, action) }
    }

    /**
     * Resubmission is checked first, so a status with both flags set gets the resubmission dialog.
     * A status with neither flag gets null, and no dialog action is produced.
     */
    fun checkShowKycNoticeDialog(status: UserKycStatusVO): MessageAction? =
        when {
            status.isKycResubmissionRequired -> ShowKycResubmissionRequiredNoticeDialogAction
            status.isBeforeKyc -> ShowBeforeKycNoticeDialogAction
            else -> null
        }
}
