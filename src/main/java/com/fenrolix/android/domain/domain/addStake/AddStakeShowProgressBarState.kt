/*
 * Loading flag that AddStakeReducer sets to true when a fetch starts and to false when it
 * finishes.
 */
package com.fenrolix.android.domain.domain.addStake

data class AddStakeShowProgressBarState(
    val isShow: Boolean,
): AddStakeState()
