/*
 * Success result of the Flipster Spark setup, carrying the spark total and the user block list.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AddStakeFlipsterSparkInitSuccessAction(
    val totalSparks: PrexNumber,
    val userBlockInfo: List<UserBlockVO>
) : AddStakeAction()
