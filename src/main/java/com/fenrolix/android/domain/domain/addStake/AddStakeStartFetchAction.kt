/*
 * Marks the start of a fetch; AddStakeReducer answers it with AddStakeShowProgressBarState(true).
 */
package com.fenrolix.android.domain.domain.addStake

object AddStakeStartFetchAction : AddStakeAction()
