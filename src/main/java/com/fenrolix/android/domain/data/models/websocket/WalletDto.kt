/*
 * Describes a wallet update from the websocket and builds a WalletVO from it. The eight balance
 * fields go through StringNotNullAdapter, so a JSON null arrives as an empty string, though an
 * absent key still leaves null; pnl, pnlPct and avgEntryPrice take null as-is. toVO makes a fresh
 * VO from one message, while copyWith in WalletDtoKt.kt merges a later message into an existing
 * one, keeping old values wherever the new one gives none.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

internal data class WalletDto(
    @JsonAdapter(StringNotNullAdapter::class) @SerializedName("walletBalance") val walletBalanceInUsdt: String?,
    @JsonAdapter(StringNotNullAdapter::class) @SerializedName("walletBalanceExclWithdrawalPending") val walletBalanceExclWithdrawalPending: String?,
    @JsonAdapter(StringNotNullAdapter::class) @SerializedName("walletBalanceExclWithdrawalPendingInUsdt") val walletBalanceExclWithdrawalPendingInUsdt: String?,
    @JsonAdapter(StringNotNullAdapter::class) @SerializedName("walletBalanceWithdrawable") val walletBalanceWithdrawable: String?,
    @JsonAdapter(StringNotNullAdapter::class) @SerializedName("walletBalanceWithdrawableInUsdt") val walletBalanceWithdrawableInUsdt: String?,
    @JsonAdapter(StringNotNullAdapter::class) @SerializedName("walletBalanceExclLocked") val walletBalanceExclLocked: String?,
    @JsonAdapter(StringNotNullAdapter::class) @SerializedName("walletBalanceStaked") val walletBalanceStaked: String?,
    @JsonAdapter(StringNotNullAdapter::class) @SerializedName("walletBalanceStakedInUsdt") val walletBalanceStakedInUsdt: String?,

    @SerializedName("pnl") val pnl: String?,
    @SerializedName("pnlPct") val pnlPct: String?,
    @SerializedName("avgEntryPrice") val avgEntryPrice: String?,
) {

    /**
     * The id comes from the caller because the message carries none; each field is converted on
     * its own with its own fallback.
     */
    fun toVO(id: String): WalletVO {
        val walletBalanceInUsdt = walletBalanceInUsdt.toPrexNumber(PrexNumber.ZERO)
        val walletBalanceExclWithdrawalPending =
            walletBalanceExclWithdrawalPending.toPrexNumber(PrexNumber.ZERO)
        // Both Usdt conversions fall back to ZERO, like the other plain balances.
        val walletBalanceExclWithdrawalPendingInUsdt =
            walletBalanceExclWithdrawalPendingInUsdt?.toPrexNumberOrNull() ?: PrexNumber.ZERO
        val walletBalanceWithdrawable = walletBalanceWithdrawable.toPrexNumber(PrexNumber.ZERO)
        val walletBalanceWithdrawableInUsdt = walletBalanceWithdrawableInUsdt?.toPrexNumberOrNull() ?: PrexNumber.ZERO
        val walletBalanceExclLocked = walletBalanceExclLocked.toPrexNumber(PrexNumber.ZERO)
        // Staked amounts and average entry price fall back to NAN, not ZERO, so an unknown value
        // stays apart from a real zero.
        val walletBalanceStaked = walletBalanceStaked.toPrexNumber(PrexNumber.NAN)
        val walletBalanceStakedInUsdt = walletBalanceStakedInUsdt.toPrexNumber(PrexNumber.NAN)
        // A null or empty pnl becomes NAN; any other text goes to toPrexNumber with ZERO as its
        // fallback.
        val pnl = if (pnl.isNullOrEmpty()) PrexNumber.NAN else pnl.toPrexNumber(PrexNumber.ZERO)
        val pnlPct = if (pnlPct.isNullOrEmpty()) PrexNumber.NAN else pnlPct.toPrexNumber(PrexNumber.ZERO)
        val avgEntryPrice = avgEntryPrice.toPrexNumber(PrexNumber.NAN)

        // Arguments are positional, so their order must follow WalletVO's constructor; in the VO
        // the two Usdt values copyWith sets are named ...InQuoteCurrency.
        return WalletVO(
            id,
            walletBalanceInUsdt,
            walletBalanceExclWithdrawalPending,
            walletBalanceExclWithdrawalPendingInUsdt,
            walletBalanceWithdrawable,
            walletBalanceWithdrawableInUsdt,
            walletBalanceExclLocked,
            walletBalanceStaked,
            walletBalanceStakedInUsdt,
            pnl,
            pnlPct,
            avgEntryPrice
        )
    }
}
