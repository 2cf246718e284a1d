/*
 * Turns a favorite-change request into a flow of actions and sends any failure while the flow runs
 * to logChangeFavoriteError.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeFavoriteTransform(
    private val processor: SearchActionProcessor,
    private val favoriteRepository: FavoriteRepository,
    private val messageHandler: MessageHandler,
) {
    suspend operator fun invoke(input: SearchAction): Flow<Action> {
        // This check runs as soon as invoke is called and before any flow exists, so a wrong
        // action type throws to the caller and the error handler never sees it.
        require(input is RequestFavoriteChangeAction) { "Action type mismatch" }
        // The flow is cold, so the repository work starts only when the flow is collected.
        return flow<Action> {
            changeFavoriteActionFlow(
                action = input,
                favoriteRepository = favoriteRepository,
                messageHandler = messageHandler,
            )
        }.catchAndHandleThrowable { logChangeFavoriteError(it) }
    }
}
