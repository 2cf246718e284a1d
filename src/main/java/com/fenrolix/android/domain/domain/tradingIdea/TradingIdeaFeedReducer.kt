/*
 * Init starts an empty loading feed, Clear goes back to the init state, and request and response
 * toggle loading and store the fetched feed. Request and response change only a loaded state.
 */
package com.fenrolix.android.domain.domain.tradingIdea

import com.fenrolix.android.kotlinRedux.Action as ReduxAction
import com.fenrolix.android.kotlinRedux.Reducer

class TradingIdeaFeedReducer: Reducer<TradingIdeaFeedState> {

    override fun reduce(
        state: TradingIdeaFeedState,
        action: ReduxAction,
    ): TradingIdeaFeedState {
        if(action !is TradingIdeaFeedAction) return state

        // There is no else branch, so this sealed type must be fully covered, and a new subclass
        // fails compilation until it is handled here.
        val newState  = when (action) {
            is TradingIdeaFeedInitAction -> {
                TradingIdeaFeedLoadedState()
            }
            is TradingIdeaFeedClearAction -> {
                TradingIdeaFeedInitState
            }
            is RequestTradingIdeaFeedPublicMetaDataAction ->{
                state.update {
                    it.copy(isLoading = true)
                }
            }
            is ResponseTradingIdeaFeedPublicDataMetaAction -> {
               // A response that arrives before Init, or after Clear, meets
               // TradingIdeaFeedInitState and is dropped.
               state.update {
                   it.copy(
                       tradingIdeaFeed = action.tradingIdeaFeed,
                       isLoading = false
                   )
               }
            }
        }
        return newState
    }
    /**
     * Runs update only on a loaded state and returns any other state as it is.
     */
    private fun TradingIdeaFeedState.update(
        update: (TradingIdeaFeedLoadedState) -> TradingIdeaFeedState
    ): TradingIdeaFeedState {
        return when (this) {
            is TradingIdeaFeedLoadedState -> update(this)
            else -> this
        }
    }
}
