/*
 * Turns gestures on the bid sparks form into store dispatches, reading the current form state from
 * vo and dispatching through store, both supplied by delegation to the constructor's providers.
 * Typing and percent selection each dispatch a ChangeBidSparksInputFormStatusAction built from the
 * new input plus the VO's available sparks, highest bid, error and button status. Submitting sends
 * an analytics event chosen by whether a bid already exists, then requests the combined bid.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.bidSparks.ChangeBidSparksInputFormStatusAction
import com.fenrolix.android.domain.domain.bidSparks.InputBidSparksAction
import com.fenrolix.android.domain.domain.bidSparks.RequestBidSparksAction
import com.fenrolix.android.domain.domain.bidSparks.SelectBidSparksPercentAction
import com.fenrolix.android.entities.bidSparks.BidSparksVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

class BidSparksUserAction(
    storeProvider: StoreProvider<AppState>,
    voProvider: VOProvider<BidSparksVO>,
    private val analyticsHelper: AnalyticsHelper,
) : StoreProvider<AppState> by storeProvider,
    VOProvider<BidSparksVO> by voProvider {
    fun onSparkInput(input: String) {
        // The raw text is converted twice with the same ZERO argument, so both actions receive the
        // same number.
        store.dispatch(
            InputBidSparksAction(
                input.toPrexNumber(PrexNumber.ZERO)
            )
        )
        store.dispatch(
            ChangeBidSparksInputFormStatusAction(
                inputSparks = input.toPrexNumber(PrexNumber.ZERO),
                availableSparks = vo.availableSparks,
                currentHighestBid = vo.highestBid,
                currentInputError = vo.inputError,
                currentReviewButtonStatus = vo.reviewButtonStatus,
            )
        )
    }

    fun onRequestBid() {
        // A zero previous bid counts as a first bid and logs the place-bid event; otherwise the
        // add-bid event also records the current bid.
        when (vo.prevMyBidSparks.isZero()) {
            true -> {
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.OrderFormPlaceBidClick,
                    params = mapOf(
                        AnalyticsEventParam.AvailableSparks to vo.availableSparks,
                        AnalyticsEventParam.NumSparks to vo.inputSparks
                    )
                )
            }
            false -> {
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.OrderFormAddBidClick,
                    params = mapOf(
                        AnalyticsEventParam.AvailableSparks to vo.availableSparks,
                        AnalyticsEventParam.NumSparks to vo.inputSparks,
                        AnalyticsEventParam.CurrentBid to vo.prevMyBidSparks
                    )
                )
            }
        }

        // The request carries the cumulative total, not the increment: a previous 500 plus an
        // input of 200 sends 700, the same sum shown as newTotalBidSparks.
        store.dispatch(
            RequestBidSparksAction(
                id = vo.auctionId,
                inputSparks = vo.inputSparks + vo.prevMyBidSparks,
            )
        )
    }

    fun onClickPercent(percent: Float) {
        // Multiplies before dividing by 100: 1250 available at 25 percent gives 31250 / 100 =
        // 312.5, which the next line brings to scale 0 using the amount rounding type.
        val inputSparks = vo.availableSparks.mul(percent).div(PrexNumber.fromNumber(100))
        val inputSparksRounded = inputSparks.setScale(0, roundingMode = PrexRoundingType.amount)
        store.dispatch(
            ChangeBidSparksInputFormStatusAction(
                inputSparks = inputSparksRounded,
                availableSparks = vo.availableSparks,
                currentHighestBid = vo.highestBid,
                currentInputError = vo.inputError,
                currentReviewButtonStatus = vo.reviewButtonStatus,
            )
        )
        // Both actions carry the same rounded value, so the stored input and the selected percent
        // describe one amount.
        store.dispatch(
            SelectBidSparksPercentAction(
                percent,
                inputSparks = inputSparksRounded
            )
        )
    }
}
