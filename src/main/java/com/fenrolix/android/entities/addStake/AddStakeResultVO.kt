/*
 * Describes the result of adding a stake: the amount and currency name, the launch pool id, the
 * auto-conversion flags, hedge availability and the maximal achievable APR held as a PrexNumber.
 */
package com.fenrolix.android.entities.addStake

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class AddStakeResultVO(
    val amount: String,
    val currencyName: String,
    val isAutoConvertOn: Boolean,
    val autoConversionSupported: Boolean,
    val launchPoolId: Long,
    val flipsterEarnMaximalAchievableApr: PrexNumber,
    val availableStakeHedge: Boolean,
) {
    companion object {
        /**
         * Despite its name, this copies every argument into the result. Only aprValue is
         * transformed, converted from its string form with toPrexNumber, so no field is left blank
         * or given a default.
         */
        fun empty(
            amount: String,
            currencyName: String,
            launchPoolId: Long,
            aprValue: String,
            isAutoConvertOn: Boolean,
            autoConversionSupported: Boolean,
            availableStakeHedge: Boolean,
        ): AddStakeResultVO = AddStakeResultVO(
            amount = amount,
            currencyName = currencyName,
            isAutoConvertOn = isAutoConvertOn,
            autoConversionSupported = autoConversionSupported,
            launchPoolId = launchPoolId,
            flipsterEarnMaximalAchievableApr = aprValue.toPrexNumber(),
            availableStakeHedge = availableStakeHedge,
        )
    }
}
