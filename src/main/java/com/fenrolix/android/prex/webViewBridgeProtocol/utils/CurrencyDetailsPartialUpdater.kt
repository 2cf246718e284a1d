/*
 * Maps currency detail value objects to the bridge's CurrencyDetails, exposing the quote currency
 * rate as usdtRate, and diffs two snapshots of the same currency into a partial update.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.CurrencyDetails

internal object CurrencyDetailsPartialUpdater :
    PartialUpdater<CurrencyDetailVO, CurrencyDetails, CurrencyDetails.PartialUpdate> {
    override fun transform(vo: CurrencyDetailVO): CurrencyDetails {
        return CurrencyDetails(
            usdtRate = vo.quoteCurrencyRate.toWsRepresentation(),
        )
    }

    override fun updatePartially(
        previous: CurrencyDetailVO,
        current: CurrencyDetailVO
    ): CurrencyDetails.PartialUpdate? {
        // A different currency name means the snapshots are unrelated, so no partial update is
        // produced.
        if (previous.currencyName != current.currencyName) return null
        return CurrencyDetails.PartialUpdate(
            usdtRate = getChangedValueOrNull(
                previous.quoteCurrencyRate,
                current.quoteCurrencyRate
            )?.toWsRepresentation()
        )
    }

}
