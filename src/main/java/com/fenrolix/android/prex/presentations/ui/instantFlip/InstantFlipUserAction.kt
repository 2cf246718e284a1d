/*
 * Turns instant-flip UI events into store actions. The checkbox sends its new state. The flip
 * button builds a request from the current instantFlipVO and sends it with the store's user. The
 * inherited provider interfaces supply store, instantFlipVO and timeHelper. Every action goes
 * through the private dispatch helper.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import com.fenrolix.android.domain.domain.adjustasset.ClickDoNotShowInstantFlipPreviewAgainAction
import com.fenrolix.android.domain.domain.adjustasset.RequestInstantFlipInPreviewAction
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.asset.InstantFlipRequestVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.core.getLogTag
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.util.PrexLog

interface InstantFlipUserAction: StoreProvider<AppState>, InstantFlipVOProvider, InstantFlipHelperProvider {
    fun onClickDoNotShowPreviewCheckbox(checked: Boolean) {
        PrexLog.i("InstantFlip", "Don't show preview again clicked: $checked")
        dispatch(ClickDoNotShowInstantFlipPreviewAgainAction(checked))
    }

    fun onClickInstantFlipButton(flippedSide: PositionDisplaySide) {
        val doNotShowPreviewChecked = instantFlipVO.doNotShowPreviewChecked
        PrexLog.i("InstantFlip", "Flip button clicked. doNotShowPreviewChecked = $doNotShowPreviewChecked")

        // PositionDisplaySide.None becomes ORDER_SIDE_INVALID rather than stopping the flow, so a
        // request is still built and dispatched for it.
        val side = when(flippedSide) {
            PositionDisplaySide.Long -> OrderSide.ORDER_SIDE_BUY
            PositionDisplaySide.Short -> OrderSide.ORDER_SIDE_SELL
            PositionDisplaySide.None -> OrderSide.ORDER_SIDE_INVALID
        }

        // Each click gets a fresh UUID, so repeated clicks produce distinct request ids; the
        // timestamp is the trusted nanosecond time as a string.
        val requestVO = InstantFlipRequestVO(
            getUUIDString(),
            timeHelper.trustedTimeStampInNano.toString(),
            side,
            instantFlipVO.bestOfferEstimateForFlipPosition,
            instantFlipVO.orderAttributionType
        )

        // The whole VO is passed along with its checkbox flag and attribution type, each read
        // again from instantFlipVO at dispatch time.
        dispatch(
            RequestInstantFlipInPreviewAction(
                store.state.user,
                this.instantFlipVO,
                requestVO,
                this.instantFlipVO.doNotShowPreviewChecked,
                this.instantFlipVO.orderAttributionType
            )
        )
    }

    /**
     * Prints the action to standard output, then forwards it to the store.
     */
    private fun dispatch(action: Action) {
        println("${getLogTag()} action dispatched $action")
        store.dispatch(action)
    }
}
