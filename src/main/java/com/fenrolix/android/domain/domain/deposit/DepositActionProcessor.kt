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
        actionProcessor = createActionProcessor(scope) { listOf(initDeposit, requestDepositAddress) }
    }

    val initDeposit = actionTransformer<InitDepositAction> { action ->
        channelFlow {
            val blockchainName = action.blockchainName
            // The network, address and warning lookups run concurrently inside the channelFlow
            // scope. A failure in the network or address lookup cancels the others and goes to
            // handleHttpError.
            val currencyNetworkStates = async {
                walletRepository.getCurrencyNetworks(action.currency)
            }
            val addressDeferred = async {
                walletRepository.getWalletAddress(
                    action.currency,
                    blockchainName,
                    TransferType.USER_TRANSFER_TYPE_DEPOSIT,
                )
            }
            // A failed warning lookup falls back to an empty warning instead of failing the deposit.
            val depositCurrencyWarningDeferred = async {
                try {
                    walletRepository.getCurrencyWarning(
                        CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_DEPOSIT,
                        action.currency,
                        blockchainName,
                    )
                } catch (e: Throwable) {
                    CurrencyWarningBottomSheetVO.empty
                }
            }
            // Nothing is sent until all three lookups finish, so DepositInitializedAction always
            // carries a complete set of results.
            send(
                DepositInitializedAction(
                    currencyNetworkStates.await(),
                    addressDeferred.await(),
                    depositCurrencyWarningDeferred.await(),
                ),
            )
        }.handleHttpError { e ->
            when (e.rawCode) {
                // An Unavailable status is not retried. It fails the deposit immediately with the
                // snapshot currency.
                HttpResponseStatus.Unavailable.code -> {
                    // A null exception message is replaced so that the failure action always has
                    // text.
                    val message = e.message ?: "Unknown Error"
                    val currency = snapshotRepository.getCurrency(action.currency)

                    emit(
                        DepositFailedAction(
                            message,
                            currency,
                            action.blockchainName,
                            action.blockchainAsset,
                        ),
                    )
                    true
                }
                else -> {
                    // Re-dispatch the action until the retry limit is reached.
                    if (action.retryCount < 5) {
                        // An action starting at retryCount 0 is re-emitted with counts 1 through
                        // 5. The copy carrying 5 is not retried again, so there are at most five
                        // retries.
                        emit(action.copy(retryCount = action.retryCount + 1))
                        true
                    } else {
                        false
                    }
                }
            }
        }.catch { e ->
            val message = e.message ?: "Unknown Error"
            val currency = snapshotRepository.getCurrency(action.currency)
            emit(
                DepositFailedAction(
                    message,
                    currency,
                    action.blockchainName,
                    action.blockchainAsset,
                ),
            )
        }
    }

    val requestDepositAddress = actionTransformer<RequestDepositAddressAction> { action ->
        channelFlow {
            // This call has no retry or catch. A failed lookup propagates out of this transformer.
            val address = walletRepository.getWalletAddress(
                action.currency,
                action.blockchainName,
                TransferType.USER_TRANSFER_TYPE_DEPOSIT,
            )
            send(DepositAddressLoadedAction(address))
        }
    }

    /**
     * The resubmission check comes first, so it takes precedence when both statuses hold. Null
     * means no KYC dialog is shown.
     */
    fun checkShowKycNoticeDialog(status: UserKycStatusVO): MessageAction? =
        when {
            status.isKycResubmissionRequired -> ShowKycResubmissionRequiredNoticeDialogAction
            status.isBeforeKyc -> ShowBeforeKycNoticeDialogAction
            else -> null
        }
}
