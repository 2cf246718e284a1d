/*
 * Turns redux actions from the add-recurring screen into follow-up actions. The init block
 * installs one actionProcessor lambda, which passes the incoming action flow to two transformers
 * and merges what they emit. The metadata transformer collects the recurring list, currency and
 * instrument snapshots, and a USDT wallet flow into one response action. The add transformer
 * submits the plan, shows a success snackbar, then emits a list refresh and a navigation to the
 * list page. Each request's inner flow ends in a catch chain, so a failing request is logged or
 * turned into an error action instead of ending the merged stream.
 */
package com.fenrolix.android.domain.domain.recurring.add

import com.fenrolix.android.domain.data.repositories.RecurringRepository
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.recurring.list.RequestRecurringListPublicMetaDataAction
import com.fenrolix.android.entities.recurring.add.AddRecurringErrorType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.StringKey
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.walletFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * Implements HttpErrorHandler by delegating to the injected handler.
 */
class AddRecurringActionProcessor(
  httpErrorHandler: HttpErrorHandler,
  recurringRepository: RecurringRepository,
  snapshotRepository: SnapshotRepository,
  webSocketRepository: WebSocketRepository,
  messageHandler: MessageHandler,
  resourceHelper: ResourceHelper
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

  init {
    // Scope on the default dispatcher, used for the eagerly shared copy of the action flow.
    val scope = CoroutineScope(PrexDispatchers.default)
    // Both transformers receive the same action flow, and merge interleaves their outputs by
    // arrival time, not by list order.
    actionProcessor = { action ->
      // The shared flow is started eagerly; the transformers below collect the upstream flow itself.
      action.shareIn(scope, SharingStarted.Eagerly)

      listOf(
        requestPublicMetaData,
        requestAddRecurring
      ).map { it(action) }
        .merge()
    }
  }

  /**
   * flatMapMerge runs each request concurrently, so responses for two quick requests may arrive in
   * either order.
   */
  private val requestPublicMetaData: (Flow<Action>) -> Flow<Action> = { actionFlow ->
    actionFlow.filterIsInstance<RequestAddRecurringPublicMetaDataAction>()
      .flatMapMerge { action ->
        flow {
          val currency = action.currency
          val recurringListMetaData = recurringRepository.getRecurringList(currency)
          val currencyMetaData = snapshotRepository.getCurrency(currency)
          // The instrument symbol is the currency with USDT appended, so currency BTC looks up
          // BTCUSDT.
          val instrumentMetaData = snapshotRepository.getInstrument("${currency}USDT")
          // A flow, not a balance value, is passed on, so whoever collects it sees later wallet
          // updates.
          val usdtWalletFlow = webSocketRepository.table.walletFlow("USDT")
          val action = ResponseAddRecurringPublicMetaDataAction(
            currency,
            currencyMetaData,
            instrumentMetaData,
            usdtWalletFlow,
            recurringListMetaData
          )
          // Emitted only if all four lookups succeed; any exception skips this and reaches the
          // catch chain, which only logs, so no response action follows.
          emit(action)
        }.catchHttpError {
          Logger.w("Recurring", "requestAddRecurringPublicMetaData exception ${it.message}")
        }.catchAndHandleThrowable {
          Logger.w("Recurring", "requestAddRecurringPublicMetaData exception ${it.message}")
        }.catch { println("[Redux] Uncaught exception: $it while processing $action") }
      }
  }

  private val requestAddRecurring: (Flow<Action>) -> Flow<Action> = { actionFlow ->
    actionFlow.filterIsInstance<RequestAddRecurringAction>()
      .flatMapMerge { action ->
        flow {
          // The add request runs first; if it throws, no snackbar, refresh or navigation happens.
          recurringRepository.requestAddRecurring(action.requestVO)
          // isMerge selects the merged wording; otherwise the set wording is used.
          val message = if (action.isMerge) {
            resourceHelper.getString(StringKey.RecurringBuyMergedMsg)
          } else {
            resourceHelper.getString(StringKey.RecurringBuySetMsg)
          }
          messageHandler.showBasicSnackBarAction(
            message = message,
            iconType = LocalStartIconType.SUCCESS
          )
          // The list refresh is emitted before navigation; popping up to AddRecurringPage
          // inclusively removes the add page from the back stack.
          emit(RequestRecurringListPublicMetaDataAction(action.requestVO.currency))
          emit(
            PageNavigateAction(
              page = Page.RecurringListPage,
              popUpToPage = Page.AddRecurringPage,
              inclusive = true,
              param = mapOf(NavigationParamKey.Currency.key to action.requestVO.currency)
            )
          )
        }.catchHttpError { httpResponseException ->
          Logger.w("Recurring", "requestAddRecurring exception ${httpResponseException.message}")
          // Match the error code from the V2 body first, then fall back to the V1 body.
          val errorBodyV2 = httpResponseException.parseIntoErrorBodyV2()
          // A V2 body counts only if its error field is non-null; otherwise the V1 body is tried.
          val errorType = if (errorBodyV2?.error != null) {
            findMatches(AddRecurringErrorType.entries, errorBodyV2)
          } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${httpResponseException.cause?.message}")
            val error = httpResponseException.parseIntoErrorBodyV1()?.error
            if (error != null) {
              findMatches(AddRecurringErrorType.entries, error)
            } else {
              Logger.e("ErrorHandlerV1", "Error parsing error body: ${httpResponseException.cause?.message}")
              null
            }
          }
          // An unmatched code or an unparsable body both fall back to Unknown, so the screen
          // always gets an error action here.
          emit(ResponseAddRecurringErrorAction(errorType ?: AddRecurringErrorType.Unknown))
        }.catchAndHandleThrowable {
          Logger.w("Recurring", "requestAddRecurring exception ${it.message}")
          // Failures other than HTTP errors also produce an Unknown error action rather than
          // leaving the screen waiting.
          emit(ResponseAddRecurringErrorAction(AddRecurringErrorType.Unknown))
        }.catch { println("[Redux] Uncaught exception: $it while processing $action") }
      }
  }
}
