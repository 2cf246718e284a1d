/*
 * Wallet holds a complete wallet record with every amount kept as a string. Its nested
 * PartialUpdate repeats each field as nullable, so a change can carry just some fields. Through
 * the utils PartialUpdate interface it reports isEmpty, which is true only when all ten fields are
 * null.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

/**
 * The seven balance fields are required; avgEntryPrice, pnl and pnlPct are the only ones that may
 * be null.
 */
data class Wallet(
    val walletBalanceExclWithdrawalPending: String,
    val walletBalanceExclWithdrawalPendingInUsdt: String,
    val walletBalanceWithdrawable: String,
    val walletBalanceWithdrawableInUsdt: String,
    val walletBalanceExclLocked: String,
    val walletBalanceStaked: String,
    val walletBalanceStakedInUsdt: String,
    val avgEntryPrice: String?,
    val pnl: String?,
    val pnlPct: String?,
) {
    /**
     * isEmpty is marked transient, so serialization skips it; a change that sets only pnl gives
     * isEmpty false.
     */
    data class PartialUpdate(
        val walletBalanceExclWithdrawalPending: String?,
        val walletBalanceExclWithdrawalPendingInUsdt: String?,
        val walletBalanceWithdrawable: String?,
        val walletBalanceWithdrawableInUsdt: String?,
        val walletBalanceExclLocked: String?,
        val walletBalanceStaked: String?,
        val walletBalanceStakedInUsdt: String?,
        val avgEntryPrice: String?,
        val pnl: String?,
        val pnlPct: String?,
    ) : com.fenrolix.android.prex.webViewBridgeProtocol.utils.PartialUpdate {

        // True when no field carries a value
        @Transient
        override val isEmpty: Boolean =
            walletBalanceExclWithdrawalPending == null &&
                    walletBalanceExclWithdrawalPendingInUsdt == null &&
                    walletBalanceWithdrawable == null &&
                    walletBalanceWithdrawableInUsdt == null &&
                    walletBalanceExclLocked == null &&
                    walletBalanceStaked == null &&
                    walletBalanceStakedInUsdt == null &&
                    avgEntryPrice == null &&
                    pnl == null &&
                    pnlPct == null
    }
}
