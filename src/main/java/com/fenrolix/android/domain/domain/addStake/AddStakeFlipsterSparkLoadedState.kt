/*
 * AddStakeReducer builds this state from AddStakeFlipsterSparkInitSuccessAction, copying its spark
 * total and block list.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AddStakeFlipsterSparkLoadedState(
    val totalSparks: PrexNumber,
    val userBlockInfo: List<UserBlockVO>
) : AddStakeState()
