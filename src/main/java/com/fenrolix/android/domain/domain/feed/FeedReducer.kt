/*
 * Turns feed actions into the next FeedState. Each new state is built only from the incoming
 * action's fields, so nothing from the previous state carries over. Actions that are not
 * FeedAction, and any feed action not listed, return the current state unchanged.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

/**
 * Stateless, so one instance can be shared; every result depends only on the action, except the
 * two fallbacks, which hand back the given state.
 */
class FeedReducer : Reducer<FeedState> {
    /**
     * RequestPositionFeedAction sets exactly one loading flag: with after == null the state has
     * initialPageLoading = true and nextPageLoading = false, and any non-null cursor flips both.
     * LastTradeSuccessAction copies qtyPrecision and pricePrecision out of action.instrument, so
     * the state keeps only those two numbers and not the instrument. RequestTranslationAction,
     * TranslationSuccessAction and the other feedId actions put just that feedId, plus any
     * translated text, into the state.
     */
    override fun reduce(
        state: FeedState,
        action: Action,
    ): FeedState = when(action){
        is FeedAction -> when(action) {
            is CollapseTextContentAction -> CollapseTextContentState(feedId = action.feedId, )
            is CreatePostFailureAction -> CreatePostFailedState(error = action.error, )
            is CreatePostSuccessAction -> CreatePostSuccessState(symbol = action.symbol, )
            is ExpandTextContentAction -> ExpandTextContentState(feedId = action.feedId, )
            is LastTradeFailureAction -> LastTradeFailedState(error = action.error, )
            is LastTradeSuccessAction -> LastTradeSuccessState(
                symbol = action.symbol,
                positionId = action.positionId,
                positionCardType = action.positionCardType,
                positionCard = action.positionCard,
                qtyPrecision = action.instrument.qtyPrecision,
                pricePrecision = action.instrument.pricePrecision,
            )
            is RequestCreatePostAction -> CreatePostRequestWaitingState
            is RequestLastTradeAction -> LastTradeRequestWaitingState
            is RequestPositionFeedAction -> PositionFeedLoadingState(
                initialPageLoading = action.after == null,
                nextPageLoading = action.after != null,
                feedType = action.feedType,
            )
            is RequestPositionFeedSuccessAction -> PositionFeedLoadedState(
                positionFeed = action.positionFeed,
                instrument = action.instrument,
                topTraderOpenPositionLanding = action.topTraderOpenPositionLanding,
            )
            is RequestPositionFeedFailureAction -> RequestPositionFeedFailureState
            is RequestTranslationAction -> WaitingTranslationState(feedId = action.feedId)
            is ResetFeedStateAction -> FeedInitState
            is TranslationFailedAction -> TranslationFailedState(feedId = action.feedId, )
            is TranslationSuccessAction -> TranslationSuccessState(feedId = action.feedId, translatedTextContent = action.textContent,)
            is ViewOriginalTextContentAction -> ViewOriginalTextContentState(feedId = action.feedId, )
            is RequestUpdatePostAction -> UpdatePostRequestWaitingState
            is UpdatePostFailureAction -> UpdatePostFailedState(error = action.error, )
            is UpdatePostSuccessAction -> UpdatePostSuccessState(symbol = action.symbol, feedId = action.feedId, content = action.content, deletePositionCard = action.deletePositionCard, )
            is RequestDeleteMyFeedSuccessAction -> DeleteMyFeedSuccessState(
                feedId = action.feedId,
            )
            else -> state
        }
        else -> state
    }
}
