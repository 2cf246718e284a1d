package com.fenrolix.trade.domain.allSelections

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.dto.FavoriteRequestDto
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the favorite click, saves the new flag, then hands the symbol and flag to the reducer and
 * confirms with a snackbar. A failed save skips the response and the snackbar.
 */
internal suspend fun FlowCollector<Action>.changeFavoriteBody(
    analyticsHelper: AnalyticsHelper,
    request: RequestAllSelectionsFavoriteChangeAction,
    favoriteRepository: FavoriteRepository,
    messageHandler: MessageHandler,
) {
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.SelectionTabFavoriteClick,
        params = mapOf(
            AnalyticsEventParam.FilterType to request.sorting.type.name,
            AnalyticsEventParam.IsOnOff to request.favorite,
            AnalyticsEventParam.Symbol to request.symbol,
        )
    )
    favoriteRepository.putFavorite(request.symbol, FavoriteRequestDto(request.favorite))
    emit(ResponseAllSelectionsFavoriteChangeAction(request.symbol, request.favorite))
    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.SUCCESS,
        message = if (request.favorite) "Added to favorites." else "Removed from favorites.",
    )
}
