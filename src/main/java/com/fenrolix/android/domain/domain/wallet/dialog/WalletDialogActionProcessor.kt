/*
 * Routes wallet dialog actions to their handlers. Each transformer property picks out one action
 * type and runs its work in a fresh flow, and the init block registers all five with an action
 * processor on the default dispatcher. Deposit and withdrawal first check the user's KYC status;
 * when a notice is required, they emit only that notice and start no request. The other work is
 * delegated to helpers that receive this instance and read its repositories, and only conversion
 * confirm routes HTTP errors to a dedicated handler.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.domain.message.MessageAction
import com.fenrolix.android.domain.domain.message.ShowBeforeKycNoticeDialogAction
import com.fenrolix.android.domain.domain.message.ShowKycResubmissionRequiredNoticeDialogAction
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor

/**
 * The extension collectors read walletRepository and snapshotRepository directly, which requires
 * them to be non-private. HttpErrorHandler calls are delegated to httpErrorHandler.
 */
class WalletDialogActionProcessor(
  val walletRepository: WalletRepository,
  val userRepository: UserRepository,
  val snapshotRepository: SnapshotRepository,
  private val httpErrorHandler: HttpErrorHandler
) :
  ActionProcessor<AppState>(),
  HttpErrorHandler by httpErrorHandler {
  // The action processor is installed before the transformers are created.
  init {
    // A transformer runs only if it appears in this list, so a new action type needs its property
    // added here too.
    actionProcessor = createActionProcessor(CoroutineScope(PrexDispatchers.default)) { listOf(initWalletCurrency, requstWalletDeposit, requestWalletWithdrawal, requestWalletConversionInit, requestWalletConversionConfirm) }
  }

  val initWalletCurrency: (Flow<Action>) -> Flow<Action> = actionTransformer<InitWalletCurrencyAction> {
    flow<Action> {
      initWalletCurrencyCollect(this, it)
    }
  }

  val requstWalletDeposit: (Flow<Action>) -> Flow<Action> = actionTransformer<RequestWalletDepositAction> {
    flow<Action> {
      // The KYC status is fetched fresh for every deposit action; a non-null notice replaces the
      // deposit entirely.
      val noticeAction = checkShowKycNoticeDialog(userRepository.getUserKycStatus())
      if (noticeAction != null) {
        emit(noticeAction)
      } else {
        // A collector object is built for each action and invoked with this flow's collector, so
        // its emissions land in the same stream.
        RequestWalletDepositCollector(this@WalletDialogActionProcessor, it)(this)
      }
    }
  }

  val requestWalletWithdrawal: (Flow<Action>) -> Flow<Action> = actionTransformer<RequestWalletWithdrawAction> {
    flow<Action> {
      val noticeAction = checkShowKycNoticeDialog(userRepository.getUserKycStatus())
      if (noticeAction != null) {
        emit(noticeAction)
      } else {
        // The same KYC gate as deposit applies; the withdrawal work itself is done by
        // requestWalletWithdrawalFlow.
        requestWalletWithdrawalFlow(this@WalletDialogActionProcessor, it)
      }
    }
  }

  val requestWalletConversionInit: (Flow<Action>) -> Flow<Action> = actionTransformer<RequestWalletConversionInitAction> {
    flow<Action> {
      requestWalletConversionInitFlow(this@WalletDialogActionProcessor, it)
    }
  }

  val requestWalletConversionConfirm: (Flow<Action>) -> Flow<Action> = actionTransformer<RequestWalletConversionConfirmAction> {
    flow<Action> {
      // Only HTTP errors reach the handler, and it dispatches feedback rather than emitting a
      // success action.
      requestWalletConversionConfirmCollect(this, it)
    }.catchHttpError { e ->
      requestWalletConversionConfirmHandleError(this, e)
    }
  }

  override fun toString(): String {
    return "WalletDialogActionProcessor"
  }

  /**
   * Returns the notice to show before a deposit or withdrawal, or null to let the request proceed.
   * Resubmission is checked first, so a status with both flags set yields the resubmission notice.
   */
  fun checkShowKycNoticeDialog(
    kycStatus: UserKycStatusVO
  ): MessageAction? {
    return when {
      kycStatus.isKycResubmissionRequired -> {
        ShowKycResubmissionRequiredNoticeDialogAction
      }
      kycStatus.isBeforeKyc -> {
        ShowBeforeKycNoticeDialogAction
      }
      else -> null
    }
  }
}
