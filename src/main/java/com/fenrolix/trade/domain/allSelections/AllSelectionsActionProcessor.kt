package com.fenrolix.trade.domain.allSelections

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsIsOnOff
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.ActionTransformer
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.dto.FavoriteRequestDto
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.trade.domain.router.TradeRouter
import com.fenrolix.trade.entities.analyticsParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

/**
 * The HttpErrorHandler passed in is delegated to, which supplies catchHttpError.
 */
internal class AllSelectionsActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    webSocketDataSource: WebSocketDataSource,
    snapshotRepository: SnapshotRepository,
    symbolRepository: SymbolRepository,
    favoriteRepository: FavoriteRepository,
    analyticsHelper: AnalyticsHelper,
    remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    userRepository: UserRepository,
    ttiHelper: TTIHelper,
    tradeRouter: TradeRouter,
    messageHandler: MessageHandler,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    init {
        // Transformers run on a scope backed by the default dispatcher, not the main thread.
        actionProcessor = createActionProcessor(CoroutineScope(PrexDispatchers.Default))
    }

    override fun toString(): String {
        return "AllSelectionsActionProcessor"
    }

    val requestPublicFlow: ActionTransformer = actionTransformer<RequestAllSelectionsPublicFlowAction> {
        webSocketDataSource.connectWebSocket(WebSocketDataSource.SUBSCRIBE_ALL_TICKERS)
    }

    val requestPublicMetadata: ActionTransformer = actionTransformer<RequestAllSelectionsPublicMetadataAction> {
        fun startAPITimeline() {
            ttiHelper.endTTITimeline(
                page = TTIPage.ALL_SELECTION,
                category = TimelineCategory.API_REQUEST_READY_TIME
            )
            ttiHelper.startTTITimeline(
                page = TTIPage.ALL_SELECTION,
                category = TimelineCategory.API_RESPONSE_TIME
            )
        }

        fun endAPITimeline() {
            ttiHelper.endTTITimeline(
                page = TTIPage.ALL_SELECTION,
                category = TimelineCategory.API_RESPONSE_TIME
            )
        }

        // Only HttpResponseException gets one extra attempt, two calls at most; any other error
        // ends the flow at once.
        val symbolFlow = symbolRepository.fetchSymbolListWithRemoteConfig().map { ResponseAllSelectionsSymbolInfoAction(it) }.retry(1) { e -> e is HttpResponseException }
        val snapshotFlow = snapshotRepository.getSnapshotV2().map { ResponseAllSelectionsSnapShotV2Action(it) }.retry(1) { e -> e is HttpResponseException }

        // Both flows run together, so actions are emitted as each response arrives, in no fixed
        // order.
        merge(symbolFlow, snapshotFlow).onStart {
            // This closes the ready-time timeline and opens the response timeline before either
            // request starts.
            startAPITimeline()
        }.onCompletion {
            // onCompletion runs on success, error or cancellation, so the response timeline is
            // always closed once both flows finish.
            endAPITimeline()
        }
    }

    val requestPrivateMetadata: ActionTransformer = actionTransformer<RequestAllSelectionsPrivateMetadataAction> {
        favoriteRepository.getFavoriteList().map { ResponseAllSelectionsFavoriteAction(it) }
    }

    val requestUpcomingListings: ActionTransformer = actionTransformer<RequestUpcomingListingBannerAction> {
        symbolRepository.getUpcomingListingBanner().map { ResponseUpcomingListingBannerAction(it) }
    }

    val selectTab: ActionTransformer = actionTransformer<AllSelectionsSelectTabAction> { action ->
        flow<Action> {
            analyticsHelper.sendEvent(
                AnalyticsEvent.SelectionTabPSwapTabClick,
                params = mapOf(
                    AnalyticsEventParam.TabType to action.tabItem.uiTabType.value,
                    AnalyticsEventParam.FilterType to action.selectedFilter.type.analyticsParam,
                )
            )
        }
    }

    val changeFavorite: ActionTransformer = actionTransformer<RequestAllSelectionsFavoriteChangeAction> { action ->
        fun successMessage(): String {
            return if (action.favorite) {
                "Added to favorites."
            } else {
                "Removed from favorites."
            }
        }

        flow<ResponseAllSelectionsFavoriteChangeAction> {
            // IsOnOff is reported as the inverse of the requested favorite state
            analyticsHelper.sendEvent(
                AnalyticsEvent.SelectionTabFavoriteClick,
                mapOf(
                    AnalyticsEventParam.Symbol to action.symbol,
                    AnalyticsEventParam.FilterType to action.sorting.type.analyticsParam,
                    AnalyticsEventParam.IsOnOff to (!action.favorite).analyticsIsOnOff(),
                )
            )
            // The response action is emitted only after putFavorite returns, so a failed request
            // changes no state and shows no snackbar.
            favoriteRepository.putFavorite(
                symbol = action.symbol,
                request = FavoriteRequestDto(
                    isFavorite = action.favorite
                )
            )
            emit(ResponseAllSelectionsFavoriteChangeAction(action.symbol, action.favorite))
            // This runs after emit, so the success message follows a completed request and matches
            // the requested state.
            messageHandler.showBasicSnackBarAction(
                startIconType = LocalStartIconType.SUCCESS,
                contents = successMessage(),
            )
        }.catchHttpError(true, false, null) { }.catch { e ->
            Logger.w("AllSelections", "Error in changeFavorite: ${e.message}")
        }
    }

    val selectFilter: ActionTransformer = actionTransformer<AllSelectionsSelectFilterAction> { action ->
        flow<Action> {
            analyticsHelper.sendEvent(
                AnalyticsEvent.SelectionTabPSwapAllSelectionClick,
                mapOf(
                    AnalyticsEventParam.FilterType to action.selectedFilter.type.analyticsParam
                )
            )
        }
    }

    val clickPSwapItem: ActionTransformer = actionTransformer<AllSelectionClickItemAction> { action ->
        flow<Action> {
            tradeRouter.navigateToOrderPage(
                symbol = action.symbol,
                previousEventScreenType = "all_selections_page",
                orderAttributionType = action.orderAttributionType
            )
        }.catch { e ->
            Logger.w("AllSelections", "Error in clickItem: ${e.message}")
        }
    }

    val clickUpcomingListingBanner: ActionTransformer = actionTransformer<AllSelectionClickUpcomingListingBannerAction> { action ->
        flow<Action> {
            analyticsHelper.sendEvent(
                AnalyticsEvent.SelectionTabPSwapNewListingBannerClick,
                mapOf(
                    AnalyticsEventParam.FilterType to AllSelectionsSorting.Volume.type.analyticsParam,
                    AnalyticsEventParam.BannerOrderIndex to action.bannerIndex,
                    AnalyticsEventParam.BannerStatus to action.bannerStatus,
                    AnalyticsEventParam.BannerId to action.listingBanner.id
                )
            )
            // Navigation happens only after the analytics event is sent.
            tradeRouter.navigateToDeeplink(action.listingBanner.deeplink)
        }
    }

    val requestRefresh: ActionTransformer = actionTransformer<RequestAllSelectionsRefreshAction> { action ->
        flow<Action> {
            // Refresh does nothing outside the selection tab; there the flow emits init, private
            // metadata and upcoming listings, in that order.
            if (action.isSelectionTab()) {
                emit(requestAllSelectionsInit())
                emit(requestAllSelectionsPrivateMetaData())
                emit(requestUpcomingListings())
            }
        }
    }
}
