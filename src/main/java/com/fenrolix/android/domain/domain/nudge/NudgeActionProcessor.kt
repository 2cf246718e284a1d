/*
 * Turns nudge-related Redux actions into navigation actions and side effects. The init block
 * installs an actionProcessor that feeds the incoming action flow to three handlers, each
 * filtering one action type, and merges their outputs into a single flow. Back-office nudge clicks
 * log an analytics event and then emit the mapped destination. Almost-VIP clicks emit navigation
 * to a deposit or order page. The Panama transition agreement calls the repository and emits
 * nothing.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.domain.navigation.NestedPageNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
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
 * The HttpErrorHandler delegation is what supplies the catchHttpError operator used by the first
 * two handlers.
 */
public class NudgeActionProcessor internal constructor(
    private val authRepository: AuthRepository,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val analyticsHelper: AnalyticsHelper,
    private val httpErrorHandler: HttpErrorHandler,
    private val navDestinationMapper: NavDestinationMapper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
  init {
    // One scope is created per processor instance, on the default dispatcher.
    val coroutineScope = CoroutineScope(PrexDispatchers.default)
    // The handler list is built only when this lambda runs. Building it directly in init would
    // read the handler properties declared below as null, because init runs before their
    // initializers.
    actionProcessor = { action ->
      // Starts collecting the incoming actions eagerly in the processor's scope
      action
        .shareIn(coroutineScope, SharingStarted.Eagerly)
      listOf(
        backOfficeNudgeClickCta,
        almostVIPNudgeCTAClick,
        agreePanamaTransitionTermsAndAgreeNudge,
      ).map { actionProcessor ->
        actionProcessor(action)
      }.merge()
    }
  }
  
  /**
   * flatMapMerge handles each click in its own inner flow, so several clicks can be processed
   * concurrently and their outputs may interleave.
   */
  private val backOfficeNudgeClickCta: (Flow<Action>) -> Flow<Action> = { actions ->
    actions.filterIsInstance<BackOfficeNudgeCtaClickAction>().flatMapMerge { action ->
      flow<Action> {
        val nudgeVO = action.nudgeVO
        // The analytics event is sent before navigation, so if sendEvent throws, no destination is
        // emitted for that click.
        analyticsHelper.sendEvent(
          AnalyticsEvent.NudgeClick,
          mapOf(
            AnalyticsEventParam.CampaignName to nudgeVO.name,
            AnalyticsEventParam.ClickType to action.clickType,
            AnalyticsEventParam.ButtonText to nudgeVO.buttonText,
            AnalyticsEventParam.ButtonUrl to nudgeVO.navigateDestUrl,
            AnalyticsEventParam.CampaignStartDate to nudgeVO.startDate,
            AnalyticsEventParam.CampaignEndDate to nudgeVO.endDate,
            AnalyticsEventParam.EventLocation to "market_tab",
          ),
        )
        // The action emitted depends on the mapper's handling of the URL, the authentication flag
        // and routingType, and it is passed through unchanged.
        emit(
          navDestinationMapper(
            nudgeVO.navigateDestUrl,
            action.isAuthenticated,
            routingType = nudgeVO.routingType,
          ),
        )
      }.catchHttpError {
        // ignore
      }.catch {
        // Non-HTTP failures are only printed, which ends this click's inner flow while the outer
        // action stream keeps running.
        println("[Redux] Uncaught exception: $it while processing $action")
      }
    }
  }
  
  private val almostVIPNudgeCTAClick: (Flow<Action>) -> Flow<Action> = { actions ->
    actions.filterIsInstance<AlmostVIPNudgeCTAClickAction>().flatMapMerge { action ->
      flow<Action> {
        when (action.type) {
          // The two page actions are emitted together in list order: AssetsPage first, then the
          // select-asset page in deposit mode.
          NudgeVO.AlmostVIPNudgeVO.Type.Deposit -> {
            emit(
              NestedPageNavigateAction(
                listOf(
                  PageNavigateAction(Page.AssetsPage),
                  PageNavigateAction(
                    Page.SelectAssetFullPage,
                    mapOf(
                      NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT,
                    ),
                  ),
                ),
              ),
            )
          }
    
          NudgeVO.AlmostVIPNudgeVO.Type.Trade -> {
            // The symbol is the last one saved under the order-form preference key; if nothing is
            // saved, it falls back to BTC converted by currencyToPerpetualSymbol.
            emit(
              PageNavigateAction(
                Page.OrderPage,
                mapOf(
                  NavigationParamKey.Symbol.key to (
                    sharedPreferenceHelper.load(
                      "PREFERENCE_KEY_ORDER_FORM_LATEST_VISIT_SYMBOL",
                      "BTC".currencyToPerpetualSymbol(),
                    )
                    ),
                ),
              ),
            )
          }
          
          // Emits nothing, so this click produces no follow-up action.
          NudgeVO.AlmostVIPNudgeVO.Type.None -> {
            //none
          }
        }
      }.catchHttpError {
        // ignore
      }.catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }
    }
  }
  
  /**
   * This handler has no catchHttpError, so HTTP failures from the repository call reach the
   * generic catch and are printed.
   */
  private val agreePanamaTransitionTermsAndAgreeNudge: (Flow<Action>) -> Flow<Action> = { actions ->
    actions.filterIsInstance<AgreePanamaTransitionTermsAndAgreeNudgeAction>().flatMapMerge { action ->
      flow<Action> {
        authRepository.requestAgreePanamaTransition()
      }.catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }
    }
  }
  
  /**
   * Returns a fixed name instead of the default class-and-hash string.
   */
  override fun toString(): String = "NudgeActionProcessor"
}
