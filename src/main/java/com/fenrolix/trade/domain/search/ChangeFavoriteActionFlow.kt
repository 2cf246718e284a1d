/*
 * Saves a symbol's new favorite flag through the favorite repository, then shows a success
 * snackbar, all inside one coroutineScope. If putFavorite throws, no snackbar appears and the
 * caller's catch handles the error.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.data.config.dto.FavoriteRequestDto
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.changeFavoriteActionFlow(
  action: RequestFavoriteChangeAction,
  favoriteRepository: FavoriteRepository,
  messageHandler: MessageHandler,
) = coroutineScope {
  ActionFlowCollector(this@changeFavoriteActionFlow, this)
  favoriteRepository.putFavorite(
    action.symbol,
    FavoriteRequestDto(action.favorite)
  )
  // Runs only after putFavorite returns normally; favorite = true gives the text "Added to
  // favorites."
  messageHandler.showBasicSnackBarAction(
    iconType = LocalStartIconType.SUCCESS,
    message = SearchActionProcessor.changeFavoriteSuccessMessage(action)
  )
}
