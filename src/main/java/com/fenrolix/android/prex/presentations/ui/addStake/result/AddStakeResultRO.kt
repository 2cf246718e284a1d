/*
 * Builds the display state for the stake-result screen from an AddStakeResultVO through the
 * Factory companion. createRO copies the VO's fields, turns the maximal achievable APR into text
 * and maps availableStakeHedge onto the hedge button flag. placeholderRO hands back one shared
 * placeholder instance. isNeedToShowPlaceHolder answers false for every VO.
 */
package com.fenrolix.android.prex.presentations.ui.addStake.result

import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.entities.addStake.AddStakeResultVO
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.core.base.BasePlaceHolderRO

data class AddStakeResultRO(
    override val showPlaceHolder: Boolean,
    val launchPoolId: Long,
    val amount: String,
    val currencyName: String,
    val isAutoConvertOn: Boolean,
    val autoConversionSupported: Boolean,
    val flipsterBaseAPRText: String,
    val showStakeHedgeButton: Boolean,
) : BasePlaceHolderRO {

    /**
     * Auto convert panel is only shown if currency name is not USDT and [autoConversionSupported] is true
     */
    val showAutoConvertPanel: Boolean by lazy {
        // Computed on first read and then cached; every input is a constructor val, so the cached
        // value cannot go stale.
        currencyName != "USDT" && autoConversionSupported
    }

    companion object Factory : BasePlaceHolderRO.Factory<AddStakeResultVO, AddStakeResultRO>() {

        /**
         * Created once and returned for every placeholder request. The last argument is positional
         * and sets showStakeHedgeButton to false.
         */
        private val defaultPlaceHolderRO = AddStakeResultRO(
            showPlaceHolder = true,
            launchPoolId = 0,
            amount = "",
            currencyName = "",
            isAutoConvertOn = false,
            autoConversionSupported = false,
            flipsterBaseAPRText = "",
            false,
        )

        /**
         * A NaN APR is shown as "-"; any other value is formatted as a percent string with no unit
         * suffix.
         */
        override fun AddStakeResultVO.createRO(): AddStakeResultRO {
            return AddStakeResultRO(
                showPlaceHolder = false,
                launchPoolId = this.launchPoolId,
                amount = this.amount,
                currencyName = this.currencyName,
                isAutoConvertOn = this.isAutoConvertOn,
                autoConversionSupported = this.autoConversionSupported,
                flipsterBaseAPRText = if (this.flipsterEarnMaximalAchievableApr.isNan()) "-" else this.flipsterEarnMaximalAchievableApr.toPercentString(suffix = PrexNumberUnit.None),
                showStakeHedgeButton = this.availableStakeHedge
            )
        }

        override fun AddStakeResultVO.placeholderRO(): AddStakeResultRO {
            return defaultPlaceHolderRO
        }

        override fun AddStakeResultVO.isNeedToShowPlaceHolder(): Boolean {
            return false
        }
    }
}
