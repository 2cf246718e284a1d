/*
 * Maps wallet value objects onto the bridge Wallet types, either as a full snapshot or as a
 * field-level diff between two snapshots. transform converts every field of one WalletVO.
 * updatePartially pairs each field of previous with the same field of current and converts only
 * what getChangedValueOrNull hands back. Both use the same per-field conversions, so a partial
 * update carries values in the same form as a full one.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Wallet

internal object WalletPartialUpdater : PartialUpdater<WalletVO, Wallet, Wallet.PartialUpdate> {
    /**
     * Seven balance fields go through toWsRepresentation, and avgEntryPrice, pnl and pnlPercent go
     * through toStringOrNull. The two InQuoteCurrency source fields fill the matching InUsdt
     * fields.
     */
    override fun transform(value: WalletVO): Wallet {
        return Wallet(
            walletBalanceExclWithdrawalPending = value.walletBalanceExclWithdrawalPending.toWsRepresentation(),
            walletBalanceExclWithdrawalPendingInUsdt = value.walletBalanceExclWithdrawalPendingInQuoteCurrency.toWsRepresentation(),
            walletBalanceWithdrawable = value.walletBalanceWithdrawable.toWsRepresentation(),
            walletBalanceWithdrawableInUsdt = value.walletBalanceWithdrawableInQuoteCurrency.toWsRepresentation(),
            walletBalanceExclLocked = value.walletBalanceExclLocked.toWsRepresentation(),
            walletBalanceStaked = value.walletBalanceStaked.toWsRepresentation(),
            walletBalanceStakedInUsdt = value.walletBalanceStakedInUsdt.toWsRepresentation(),
            avgEntryPrice = value.avgEntryPrice.toStringOrNull(),
            pnl = value.pnl.toStringOrNull(),
            pnlPct = value.pnlPercent.toStringOrNull(),
        )
    }

    override fun updatePartially(previous: WalletVO, current: WalletVO): Wallet.PartialUpdate? {
        // Snapshots of different currencies give null rather than a diff, so fields are only ever
        // compared within one currency.
        if (previous.currencyName != current.currencyName) {
            return null
        }
        // A field is converted only when getChangedValueOrNull returns non-null, and stays null
        // otherwise. If that call gives null for all ten fields, the result is still a
        // PartialUpdate with every field null, not null itself.
        return Wallet.PartialUpdate(
            walletBalanceExclWithdrawalPending = previous.walletBalanceExclWithdrawalPending.getChangedValueOrNull(
                current.walletBalanceExclWithdrawalPending
            )?.toWsRepresentation(),
            walletBalanceExclWithdrawalPendingInUsdt = previous.walletBalanceExclWithdrawalPendingInQuoteCurrency.getChangedValueOrNull(
                current.walletBalanceExclWithdrawalPendingInQuoteCurrency
            )?.toWsRepresentation(),
            walletBalanceWithdrawable = previous.walletBalanceWithdrawable.getChangedValueOrNull(
                current.walletBalanceWithdrawable
            )?.toWsRepresentation(),
            walletBalanceWithdrawableInUsdt = previous.walletBalanceWithdrawableInQuoteCurrency.getChangedValueOrNull(
                current.walletBalanceWithdrawableInQuoteCurrency
            )?.toWsRepresentation(),
            walletBalanceExclLocked = previous.walletBalanceExclLocked.getChangedValueOrNull(
                current.walletBalanceExclLocked
            )?.toWsRepresentation(),
            walletBalanceStaked = previous.walletBalanceStaked.getChangedValueOrNull(
                current.walletBalanceStaked
            )?.toWsRepresentation(),
            walletBalanceStakedInUsdt = previous.walletBalanceStakedInUsdt.getChangedValueOrNull(
                current.walletBalanceStakedInUsdt
            )?.toWsRepresentation(),
            avgEntryPrice = previous.avgEntryPrice.getChangedValueOrNull(
                current.avgEntryPrice
            )?.toStringOrNull(),
            pnl = previous.pnl.getChangedValueOrNull(
                current.pnl
            )?.toStringOrNull(),
            pnlPct = previous.pnlPercent.getChangedValueOrNull(
                current.pnlPercent
            )?.toStringOrNull(),
        )
    }
}
