/*
 * Starting state with no data, which AddStakeReducer also returns when AddStakeClosedAction
 * arrives.
 */
package com.fenrolix.android.domain.domain.addStake

data object AddStakeInitState : AddStakeState()
