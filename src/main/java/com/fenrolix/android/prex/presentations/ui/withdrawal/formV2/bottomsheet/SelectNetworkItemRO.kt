/*
 * Holds one row of the withdrawal network picker and turns its status, fee and time estimate into
 * display flags and localized status lines.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.withdrawal.form.WithdrawalNetworkStatus
import com.fenrolix.core.base.ResourceProvider

data class SelectNetworkItemRO(
    val networkName: String, val currencyName: String,
    val icon: String, val networkStatus: WithdrawalNetworkStatus,
    val feeText: String?, val estTimeMin: String?,
) {
    /**
     * These status flags are computed once, at construction, from networkStatus.
     */
    val isSuspended: Boolean = networkStatus is WithdrawalNetworkStatus.Suspended
    val isCongested: Boolean = networkStatus is WithdrawalNetworkStatus.Congested
    val isDelayed: Boolean = networkStatus is WithdrawalNetworkStatus.Delayed
    val showFeeStatus by lazy { feeText != null }
    /**
     * A suspended network never shows a delay line: Suspended with estTimeMin "15" gives an empty
     * delayStatusText.
     */
    val showDelayedStatus by lazy { !isSuspended && estTimeMin != null }
    val feeStatusText: String
        get() = if (showFeeStatus) {
            ResourceProvider.getString(R.string.Withdraw_r250401_Fee_amount_symbol, feeText ?: "", currencyName)
        } else ""

    val delayStatusText: String get() = if (showDelayedStatus) {
        // estTimeMin is non-null here because showDelayedStatus already checked it.
        ResourceProvider.getString(R.string.Withdraw_r250401_Select_network_est_time_minute_mins, estTimeMin!!)
    } else ""
}
