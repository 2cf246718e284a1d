/*
 * Holds settings for a position list shown either on the assets screen or in the order form. Some
 * flags are derived from where the list sits, and one from the position mode. The derived flags
 * are lazy, computed once per instance from location and positionModeVO; copy builds a new
 * instance, so they are recomputed for it. The presets assets and orderForm are copies of empty
 * with only the location set.
 */
package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.tradeMode.PositionModeVO

data class PositionCollectionConfigVO(
    val location: PositionCollectionLocation,
    val positionModeVO: PositionModeVO,
    val tradingPausedNoticeUrl: String,
    val effectiveLeverageEnabled: Boolean,
    val displayFlipEffect: Boolean,
    val showCloseAllSheetAgain: Boolean,
    val showFlipPageAgain: Boolean,
    val showWarningAlertWhenTryAddPositionDuringProfitBoosted: Boolean,
    val showWarningAlertWhenTryFlipPositionDuringProfitBoosted: Boolean,
    val showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted: Boolean,
) {
    val isFromOrder: Boolean by lazy { location == PositionCollectionLocation.OrderForm }

    val summarizeCollectionHeader: Boolean by lazy {
        when (location) {
            PositionCollectionLocation.Assets -> false
            PositionCollectionLocation.OrderForm -> true
        }
    }

    val pnlRankEnabled: Boolean by lazy {
        when (location) {
            PositionCollectionLocation.Assets -> true
            PositionCollectionLocation.OrderForm -> false
        }
    }

    /**
     * Invalid mode disables leverage adjustment; both real modes allow it.
     */
    val adjustLeverageEnabled: Boolean by lazy {
        when (positionModeVO) {
            PositionModeVO.Invalid -> false
            PositionModeVO.MultiplePositions,
            PositionModeVO.OneWay -> true
        }
    }

    /**
     * Identity check: only the empty instance itself matches, so assets, which is equal to empty
     * by data-class equality, still returns false.
     */
    fun isEmpty(): Boolean = this === empty

    companion object {
        val empty: PositionCollectionConfigVO = PositionCollectionConfigVO(
            location = PositionCollectionLocation.Assets,
            positionModeVO = PositionModeVO.MultiplePositions,
            tradingPausedNoticeUrl = "",
            effectiveLeverageEnabled = false,
            displayFlipEffect = false,
            showCloseAllSheetAgain = true,
            showFlipPageAgain = true,
            showWarningAlertWhenTryAddPositionDuringProfitBoosted = true,
            showWarningAlertWhenTryFlipPositionDuringProfitBoosted = true,
            showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted = true,

        )
        val assets: PositionCollectionConfigVO = empty.copy(
            location = PositionCollectionLocation.Assets
        )

        val orderForm: PositionCollectionConfigVO = empty.copy(
            location = PositionCollectionLocation.OrderForm
        )
    }
}
