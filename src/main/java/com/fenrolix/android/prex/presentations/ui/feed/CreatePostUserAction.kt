/*
 * Handles the post composer's user events. Text edits and card removal go to the data provider as
 * ViewChange events. Submit and latest-trade clicks read the current voFlow value and dispatch
 * domain actions to the store, then send analytics. Every guard here checks that current VO
 * snapshot, so the decisions follow the state at the moment of the click.
 */
package com.fenrolix.android.prex.presentations.ui.feed

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.feed.RequestCreatePostAction
import com.fenrolix.android.domain.domain.feed.RequestLastTradeAction
import com.fenrolix.android.domain.domain.feed.RequestUpdatePostAction
import com.fenrolix.android.entities.feed.CreatePostVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

class CreatePostUserAction(
    private val storeProvider: StoreProvider<AppState>,
    private val dataProvider: ViewModelDataProvider<CreatePostVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    private val analyticsHelper: AnalyticsHelper,
) {
    /**
     * Passes the raw text and cursor range on as a TextFieldChanged change, with no checks made
     * here.
     */
    fun onTextValueChanged(content: String, selectionStart: Int, selectionEnd: Int) {
        dataProvider.emitChange(
            ViewChange.TextFieldChanged(
                text = content,
                selectionStart = selectionStart,
                selectionEnd = selectionEnd,
            )
        )
    }

    /**
     * Both branches return early while the post is invalid or a request is already loading, so
     * repeated taps do not dispatch twice. Analytics are sent only after a dispatch. They include
     * UploadType "edited" or "new", and LatestTrade is true when a latest position id exists.
     */
    fun onSubmit() {
        val vo = dataProvider.voFlow.value
        if (vo.isEditMode) {
            if (vo.isValid.not() || vo.postLoading) return
            // In edit mode the update sends deletePositionCard instead of a position id, so
            // editing can only keep or drop the current card. A null feedId is sent as an empty
            // string.
            storeProvider.store.dispatch(
                RequestUpdatePostAction(
                    symbol = vo.symbol,
                    feedId = vo.feedId ?: "",
                    textContent = vo.content,
                    deletePositionCard = vo.deletePositionCard,
                )
            )
            mapOf(
                AnalyticsEventParam.LatestTrade to (vo.latestPositionId != null),
                AnalyticsEventParam.PositionId to vo.latestPositionId,
                AnalyticsEventParam.UploadType to "edited",
                AnalyticsEventParam.PostMessage to vo.content,
                AnalyticsEventParam.FeedId to  vo.feedId,
            ).run { analyticsHelper.sendEvent(AnalyticsEvent.SharePostClick, this) }
        } else {
            if (vo.isValid.not() || vo.postLoading) return
            // A new post carries the latest position id and card type, and either may be null when
            // no trade is attached.
            storeProvider.store.dispatch(RequestCreatePostAction(
                symbol = vo.symbol,
                content = vo.content,
                positionId = vo.latestPositionId,
                positionCardType = vo.latestPositionCardType,
            ))

            mapOf(
                AnalyticsEventParam.LatestTrade to (vo.latestPositionId != null),
                AnalyticsEventParam.PositionId to vo.latestPositionId,
                AnalyticsEventParam.UploadType to "new",
                AnalyticsEventParam.PostMessage to vo.content,
                AnalyticsEventParam.FeedId to  vo.feedId,
            ).run { analyticsHelper.sendEvent(AnalyticsEvent.SharePostClick, this) }
        }
    }

    /**
     * The last-trade request is skipped while a post is loading. The click analytics event is
     * still sent every time.
     */
    fun onClickLatestTrade() {
        val vo = dataProvider.voFlow.value
        if (vo.postLoading.not()) {
            storeProvider.store.dispatch(RequestLastTradeAction(vo.symbol))
        }
        analyticsHelper.sendEvent(AnalyticsEvent.PostLatestTradeClick)
    }

    /**
     * In edit mode removal sets a flag that onSubmit later sends as deletePositionCard. Otherwise
     * the card is removed from the draft right away.
     */
    fun onClickRemovePositionCard() {
        val vo = dataProvider.voFlow.value
        if (vo.isEditMode) {
            dataProvider.emitChange(ViewChange.SetDeletePositionCard)
        } else {
            dataProvider.emitChange(ViewChange.RemovePositionCard)
        }
    }
}
