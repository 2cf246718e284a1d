/*
 * Turns MarginVO snapshots into bridge Margin messages, either as a full message through transform
 * or as a field-by-field diff through updatePartially. The diff is built only when both snapshots
 * carry the same currency name.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Margin

internal object MarginPartialUpdater : PartialUpdater<MarginVO, Margin, Margin.PartialUpdate> {
    override fun transform(vo: MarginVO): Margin {
        return Margin(
            isolatedMarginAvailable = vo.isolatedMarginAvailable.toWsRepresentation(),
            unrealizedPnl = vo.unrealizedPnl.toWsRepresentation(),
            usdtReservedForIsolatedMargin = vo.quoteCurrencyReservedForIsolatedMargin.toWsRepresentation(),
        )
    }

    override fun updatePartially(previous: MarginVO, current: MarginVO): Margin.PartialUpdate? {
        // No diff is built across different currencies; null is returned instead.
        if (previous.currencyName != current.currencyName) {
            return null
        }

        // A null from getChangedValueOrNull skips toWsRepresentation through the safe call and
        // leaves that field null; the quote-currency reserve is sent under the
        // usdtReservedForIsolatedMargin name, as in transform.
        return Margin.PartialUpdate(
            isolatedMarginAvailable = previous.isolatedMarginAvailable.getChangedValueOrNull(current.isolatedMarginAvailable)?.toWsRepresentation(),
            unrealizedPnl = previous.unrealizedPnl.getChangedValueOrNull(current.unrealizedPnl)?.toWsRepresentation(),
            usdtReservedForIsolatedMargin = previous.quoteCurrencyReservedForIsolatedMargin
                .getChangedValueOrNull(current.quoteCurrencyReservedForIsolatedMargin)?.toWsRepresentation(),
        )
    }
}
