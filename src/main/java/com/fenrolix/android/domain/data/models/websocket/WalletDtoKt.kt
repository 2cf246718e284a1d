package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

/**
 * Each field passes its current VO value as the fallback, so a partial update keeps what it does
 * not carry.
 */
internal fun WalletVO.copyWith(dto: WalletDto) = copy(
        walletBalanceInUsdt = dto.walletBalanceInUsdt.toPrexNumber(this.walletBalanceInUsdt),
        walletBalanceExclWithdrawalPending = dto.walletBalanceExclWithdrawalPending.toPrexNumber(this.walletBalanceExclWithdrawalPending),
        walletBalanceExclWithdrawalPendingInQuoteCurrency = dto.walletBalanceExclWithdrawalPendingInUsdt
            ?.toPrexNumberOrNull() ?: this.walletBalanceExclWithdrawalPendingInQuoteCurrency,
        walletBalanceWithdrawable = dto.walletBalanceWithdrawable.toPrexNumber(this.walletBalanceWithdrawable),
        walletBalanceWithdrawableInQuoteCurrency = dto.walletBalanceWithdrawableInUsdt
            ?.toPrexNumberOrNull() ?: this.walletBalanceWithdrawableInQuoteCurrency,
        walletBalanceExclLocked = dto.walletBalanceExclLocked.toPrexNumber(this.walletBalanceExclLocked),
        walletBalanceStaked = dto.walletBalanceStaked.toPrexNumber(this.walletBalanceStaked),
        walletBalanceStakedInUsdt = dto.walletBalanceStakedInUsdt.toPrexNumber(this.walletBalanceStakedInUsdt),
        pnl = dto.pnl.toPrexNumber(this.pnl),
        pnlPercent = dto.pnlPct.toPrexNumber(this.pnlPercent),
        avgEntryPrice = dto.avgEntryPrice.toPrexNumber(this.avgEntryPrice)
    )
