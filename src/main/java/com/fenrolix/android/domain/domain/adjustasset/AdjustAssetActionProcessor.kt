/*
 * Turns the app's action stream into follow-up actions for adjusting funds, adjusting positions
 * and instant flips, as an ActionProcessor over AppState. Each transformer property narrows the
 * incoming stream with a filter flow, then flatMapMerges each surviving action into an effect that
 * emits new actions. Effects are built with this processor, so they can reach its repositories and
 * helpers. showFlipComboSnackBar and handleInstantFlipError are FlowCollector extensions, so an
 * effect can call them inside its flow builder and emit straight into its own output.
 * HttpErrorHandler calls are delegated to the injected handler.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.TradeRepository
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.entities.userAlerts.SnackBarType
import com.fenrolix.android.formula.TradeFormula
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.StringKey
import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.mapNotNull
import kotlin.time.Duration.Companion.milliseconds

/**
 * Effects receive this instance, so the internal and public fields are what they can read.
 * httpErrorHandler stays private, but its methods are still reachable through the HttpErrorHandler
 * delegation.
 */
class AdjustAssetActionProcessor(
   internal val snapshotRepository: SnapshotRepository,
   internal val tradeRepository: TradeRepository,
   internal val webSocketRepository: WebSocketRepository,
   val sharedPreferenceHelper: SharedPreferenceHelper,
   val analyticsHelper: AnalyticsHelper,
   val deviceHelper: DeviceHelper,
   private val hapticFeedbackHelper: HapticFeedbackHelper,
   private val httpErrorHandler: HttpErrorHandler,
   internal val remoteConfigRepository: RemoteConfigRepository,
   internal val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
   internal val userRepository: UserRepository,
   internal val messageHandler: MessageHandler,
   internal val resourceHelper: ResourceHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
   /**
    * The lambda only captures this. It must not run during construction: property initialisers and
    * init blocks run in declaration order, so the transformer properties below are still unset
    * while this block executes.
    */
   init {
      // Each instance builds its own processor on a scope backed by PrexDispatchers.default, so
      // transformers run off the caller's thread.
      actionProcessor = { actions -> mergeActionFlows(CoroutineScope(PrexDispatchers.default), actions) }
   }
   override fun toString(): String {
      return "AdjustAssetActionProcessor"
   }

   /**
    * A new RequestAdjustFundsTransform is built for every matching action. Because flatMapMerge
    * runs inner flows concurrently, two quick requests both run to completion and their emitted
    * actions may interleave; neither cancels the other.
    */
   internal val requestAdjustFunds: (Flow<Action>) -> Flow<Action> = {
      RequestAdjustFundsFlow(it).flatMapMerge { action -> RequestAdjustFundsTransform(this).transform(action as Action) }
   }
   /**
    * Chart button clicks become AdjustFundsChartStateSetAction through
    * AdjustFundsChartButtonClickTransformer; every other action is dropped.
    */
   internal val adjustFundsChartButtonClick: (Flow<Action>) -> Flow<Action> = AdjustFundsChartButtonClickTransformer()
   /**
    * Unlike requestAdjustFunds, one AdjustFundsPercentClickEffect is created each time this
    * transformer is applied to a stream. That single instance then serves every percent click on
    * that stream.
    */
   internal val adjustFundsPercentClick: (Flow<Action>) -> Flow<Action> = {
      AdjustFundsPercentClickFlow(it).flatMapMerge(transform = AdjustFundsPercentClickEffect(this))
   }
   /**
    * Same shape as adjustFundsPercentClick: one RequestPutAdjustFundsEffect per stream, with
    * concurrent merging of the flows it returns.
    */
   internal val requestPutAdjustFunds: (Flow<Action>) -> Flow<Action> = {
      RequestPutAdjustFundsFlow(it).flatMapMerge(transform = RequestPutAdjustFundsEffect(this))
   }
   /**
    * The transform is invoked as a function on each action, and a fresh instance is made per
    * action.
    */
   internal val positionAdjustAddAssetsClick: (Flow<Action>) -> Flow<Action> = {
      PositionAdjustAddAssetsClickFilterFlow(it).flatMapMerge { action -> PositionAdjustAddAssetsClickTransform(this)(action as Action) }
   }
   internal val requestFlipDataFlow: (Flow<Action>) -> Flow<Action> = { flow ->
      RequestInstantFlipDataFlowFilterFlow(flow).flatMapMerge { action -> RequestInstantFlipDataFlowTransform(this)(action as Action) }
   }
   /**
    * clearInstantFlipTransform and the two direct or preview transforms below are called on this
    * processor rather than built as separate effect objects.
    */
   internal val clearInstantFlip: (Flow<Action>) -> Flow<Action> = {
      ClearInstantFlipDataFilterFlow(it).flatMapMerge { action -> clearInstantFlipTransform(action as Action) }
   }

   internal val requestInstantFlipDirect: (Flow<Action>) -> Flow<Action> = {
      RequestInstantFlipDirectFilterFlow(it).flatMapMerge { action -> requestInstantFlipDirectTransform(action as Action) }
   }

   internal val requestInstantFlipInPreview: (Flow<Action>) -> Flow<Action> = {
      RequestInstantFlipInPreviewFilterFlow(it).flatMapMerge { action -> requestInstantFlipInPreviewTransform(action as Action) }
   }

   /**
    * The analytics event is sent before any snackbar, whatever the combo outcome. The PnL
    * percentage treats the flipped position's initMargin as the closed principal and passes a zero
    * funding fee. So a realizedPnl of 5 on an initMargin of 100 is reported through TradeFormula
    * with no fee deduction.
    */
   internal suspend fun FlowCollector<Action>.showFlipComboSnackBar(response: InstantFlipResponseVO) {
      val flippedPosition = response.flippedPosition
      val realizedPnl = response.closePositionPnl
      analyticsHelper.sendEvent(
         event = AnalyticsEvent.InstantFlipResult,
         params = mapOf(
            AnalyticsEventParam.PositionId to flippedPosition.positionId,
            AnalyticsEventParam.ClosePositionId to response.closePositionId,
            AnalyticsEventParam.NumCombo to response.achievedFlipComboCount,
            AnalyticsEventParam.RealizedPnL to realizedPnl,
            AnalyticsEventParam.RealizedPnLPercentage to TradeFormula.realizedPnlPercent(
               realizedPnl = realizedPnl,
               closedPrincipal = flippedPosition.initMargin,
               totalFundingFee = PrexNumber.ZERO,
            ),
            AnalyticsEventParam.Symbol to flippedPosition.symbol,
         ),
      )
      // Only a positive combo count counts as success; zero falls into the reset branch. For
      // example, a count of 3 formats the success string with "3" and the PnL text, while a count
      // of 0 shows only the PnL.
      if (response.achievedFlipComboCount > 0) {
         emit(ShowBasicSnackBarAction(
            message = resourceHelper.getString(
               StringKey.FlipComboSuccessMsg,
               response.achievedFlipComboCount.toString(),
               realizedPnl.toString()
            ), snackBarType = SnackBarType.FLIP_COMBO_SUCCESS
         ))
         // The haptic fires after emit returns, so the snackbar action is already handed
         // downstream when the device vibrates.
         hapticFeedbackHelper.makeHapticFeedback(HapticCategory.CONFIRM)
      } else {
         emit(ShowBasicSnackBarAction(
            message = resourceHelper.getString(
               StringKey.FlipComboResetMsg,
               realizedPnl.toString()
            ), snackBarType = SnackBarType.FLIP_COMBO_FAIL
         ))
         hapticFeedbackHelper.makeHapticFeedback(HapticCategory.REJECT)
      }
   }
   /**
    * Each info icon click gets its own ClickInstantFlipInfoIconTransform, merged like the other
    * transformers.
    */
   internal val flipInfoIconClicked: (Flow<Action>) -> Flow<Action> = {
      ClickInstantFlipInfoIconFlow(it).flatMapMerge { action -> ClickInstantFlipInfoIconTransform(this).transform(action as Action) }
   }

   // InstantFlipUnknownErrorAction becomes the see-detail dialog through InstantFlipUnknownErrorTransformer.
   internal val onUnknownError: (Flow<Action>) -> Flow<Action> = InstantFlipUnknownErrorTransformer()

   // Maps an instant flip failure to the matching error action.
   internal suspend fun FlowCollector<Action>.handleInstantFlipError(
      orderId: String,
      positionId: String,
      symbol: String,
      orderAttributionType: OrderAttributionType,
      throwable: Throwable,
   ) {
      // error stays null for any throwable that is not an HttpResponseException, which sends it
      // straight to the unknown-error emit at the end.
      var error: InstantFlipErrorType? = null
      if (throwable is HttpResponseException) {
         val errorBodyV2 = throwable.parseIntoErrorBodyV2()
         // The V2 body is tried first. V1 is parsed only when V2 has no error field. If both yield
         // nothing, error is null after logging, and the generic path handles it.
         error = if (errorBodyV2?.error != null) {
            findMatches(InstantFlipErrorType.entries, errorBodyV2)
         } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${throwable.cause?.message}")
            val errorV1 = throwable.parseIntoErrorBodyV1()?.error
            if (errorV1 != null) {
               findMatches(InstantFlipErrorType.entries, errorV1)
            } else {
               Logger.e("ErrorHandlerV1", "Error parsing error body: ${throwable.cause?.message}")
               null
            }
         }
         // Only these three types get special handling; any other match or null leaves the when
         // and reaches the generic emit below.
         when (error) {
            InstantFlipErrorType.CANNOT_CLOSE_POSITION -> {
               emit(
                  PageNavigateAction(
                     page = Page.CloseResultPage, param = mapOf(
                        "positionId" to positionId,
                        "symbol" to symbol,
                        "order_attribution_type" to orderAttributionType,
                     )
                  )
               )
               // The error action follows the navigation after 300 ms. The store therefore sees
               // the page change first, and this effect's flow stays suspended for that time.
               delay(300.milliseconds)
               emit(
                  InstantFlipCannotClosePositionErrorAction(
                     requestId = orderId,
                     error = throwable,
                     errorType = InstantFlipErrorType.CANNOT_CLOSE_POSITION
                  )
               )
               // Returning here keeps the generic InstantFlipUnknownErrorAction from also being
               // emitted for this failure.
               return
            }

            // Mirrors the close case: same page and params, and the same 300 ms gap before the
            // typed error action.
            InstantFlipErrorType.CANNOT_OPEN_POSITION -> {
               emit(
                  PageNavigateAction(
                     page = Page.CloseResultPage, param = mapOf(
                        "positionId" to positionId,
                        "symbol" to symbol,
                        "order_attribution_type" to orderAttributionType,
                     )
                  )
               )
               delay(300.milliseconds)
               emit(
                  InstantFlipCannotOpenPositionErrorAction(
                     requestId = orderId,
                     error = throwable,
                     errorType = InstantFlipErrorType.CANNOT_OPEN_POSITION,
                  )
               )
               return
            }

            // A funding-time rejection only shows a fixed one-button dialog. It has no navigation
            // and no error action carrying the throwable.
            InstantFlipErrorType.REJECTED_AROUND_FUNDING_TIME -> {
               emit(
                  ShowOneBtnSimpleDialogAction(
                     title = null,
                     content = "Trading is temporarily paused. Try again shortly.",
                     okBtnText = "Dismiss",
                  )
               )
               return
            }

            else -> {}
         }
      }
      // This fallback is reached for non-HTTP failures, for bodies that neither parser could read,
      // and for matched types with no branch above. It carries the original throwable and orderId.
      emit(
         InstantFlipUnknownErrorAction(
            error = throwable, requestId = orderId
         )
      )
   }

   /**
    * One RequestPositionPartialCloseReadyTransform serves each stream this transformer is applied
    * to.
    */
   internal val positionPartialCloseAction: (Flow<Action>) -> Flow<Action> = {
      RequestPositionPartialCloseReadyFilterFlow(it).flatMapMerge(transform = RequestPositionPartialCloseReadyTransform(this))
   }
   /**
    * Built the same way as positionPartialCloseAction, for leverage changes.
    */
   internal val requestPositionAdjustLeverageAction: (Flow<Action>) -> Flow<Action> = {
      RequestPositionAdjustLeverageFilterFlow(it).flatMapMerge(transform = RequestPositionAdjustLeverageTransform(this))
   }

}
