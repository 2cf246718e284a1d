/*
 * Saves the favorite flag for a symbol, emits the new flag, then shows a success snackbar that
 * matches the direction of the change.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.dto.FavoriteRequestDto
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.orderFavoriteClick(
    favoriteRepository: FavoriteRepository,
    action: OrderFavoriteClickAction,
    processor: OrderActionProcessor
) {
    favoriteRepository.putFavorite(
        type = action.symbol,
        request = FavoriteRequestDto(favorite = action.isAddFavorite)
    )
    // This runs only after putFavorite returns. If that call throws, no update action is emitted
    // and no snackbar appears.
    emit(OrderFavoriteUpdatedAction(action.isAddFavorite))
    // For example, isAddFavorite = false gives "Removed from favorites.".
    val message = if (action.isAddFavorite) "Added to favorites." else "Removed from favorites."
    processor.messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.SUCCESS,
        message = message
    )
}
