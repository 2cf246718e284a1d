/*
 * Closed set of network statuses; WithdrawalNetworkStatesVO.from picks exactly one per network.
 */
package com.fenrolix.android.entities.withdrawal.form

sealed class WithdrawalNetworkStatus {
    data object Suspended : WithdrawalNetworkStatus()
    data object Congested : WithdrawalNetworkStatus()
    data object Delayed : WithdrawalNetworkStatus()
    data object Normal : WithdrawalNetworkStatus()
}
