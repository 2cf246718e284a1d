/*
 * Turns a profile trade-history value object into display rows for an open-positions list and a
 * closed-positions list. Factory.from builds one TradingActivity per list via
 * buildTradeHistoryItemList, which wraps the per-trade rows from toRO with an overview row, an
 * empty-state row, a loading row and a footer, depending on the paging flags. toRO walks the
 * trades in their given order, inserts a date divider whenever the UTC day changes, and formats
 * quantities and prices using precisions looked up from a symbol-keyed instrument map.
 * currentTradingActivities then picks which of the two lists to show from positionStatus.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import com.fenrolix.core.ext.getStringWithPlusSign
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.TradeHistoryVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.toDisplayPnl
import com.fenrolix.core.ext.toDisplayPnlPct
import java.time.format.DateTimeFormatter
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/**
 * The defaults describe an OPEN screen whose two lists are both copies of TradingActivity.empty,
 * so each list starts with initialPageLoading true and no rows.
 */
data class TradeHistoryRO(
    val positionStatus: PositionStatus = PositionStatus.OPEN,
    val openTradingActivity: TradingActivity = TradingActivity.empty.copy(),
    val closeTradingActivity: TradingActivity = TradingActivity.empty.copy(),
) {

    /**
     * This is recomputed on every read. UNKNOWN returns the shared empty instance, so that case
     * shows no rows and reports initial loading.
     */
    val currentTradingActivities get() = when (positionStatus) {
        PositionStatus.OPEN -> openTradingActivity
        PositionStatus.CLOSED -> closeTradingActivity
        PositionStatus.UNKNOWN -> TradingActivity.empty
    }

    companion object Factory {
        /**
         * Both lists are built the same way from their matching source activity. hasPrev is always
         * set to false. A symbol missing from the map, or mapped to null, still produces rows
         * using the fallbacks in toRO.
         */
        fun from(tradeHistory: TradeHistoryVO, instruments: Map<String, InstrumentVO?>): TradeHistoryRO {
            val openActivities = TradingActivity(
                initialPageLoading = tradeHistory.openTradingActivity.initialPageLoading,
                nextPageLoading = tradeHistory.openTradingActivity.nextPageLoading,
                hasPrev = false,
                hasNext = tradeHistory.openTradingActivity.hasNext,
                activities = buildTradeHistoryItemList(tradingActivity = tradeHistory.openTradingActivity, instruments = instruments)
            )
            val closeActivities = TradingActivity(
                initialPageLoading = tradeHistory.closeTradingActivity.initialPageLoading,
                nextPageLoading = tradeHistory.closeTradingActivity.nextPageLoading,
                hasPrev = false,
                hasNext = tradeHistory.closeTradingActivity.hasNext,
                activities = buildTradeHistoryItemList(tradingActivity = tradeHistory.closeTradingActivity, instruments = instruments)
            )
            return TradeHistoryRO(
                positionStatus = tradeHistory.positionStatus,
                openTradingActivity = openActivities,
                closeTradingActivity = closeActivities
            )
        }

        /**
         * Row order is fixed: overview, then the optional empty-state row, then trades with their
         * dividers, then the optional loading row, then the optional footer. Example: an empty
         * trade list with initialPageLoading true yields only the overview row. The same empty
         * list with initialPageLoading false yields the overview followed by NoTradingActivities.
         */
        private fun buildTradeHistoryItemList(tradingActivity: TradeHistoryVO.TradingActivity, instruments: Map<String, InstrumentVO?>): List<TradeItem> = buildList {
            add(TradeItem.TradingActivityOverview(tradingActivity.positionStatus))

            // The empty-state row is suppressed during the first load, so "no activity" is not
            // shown before any data has arrived.
            if (tradingActivity.tradingActivities.isEmpty() && !tradingActivity.initialPageLoading) {
                add(TradeItem.NoTradingActivities(tradingActivity.positionStatus))
            }
            addAll(tradingActivity.tradingActivities.toRO(instruments))
            // The next-page spinner is added only below existing trades. With an empty list the
            // empty-state logic above applies instead.
            if (tradingActivity.nextPageLoading && tradingActivity.tradingActivities.isNotEmpty()) {
                add(TradeItem.NextPageLoading(tradingActivity.positionStatus))
            }
            // The footer marks the end of the data. It needs no further pages, a finished first
            // load and at least one trade.
            if (!tradingActivity.hasNext && !tradingActivity.initialPageLoading && tradingActivity.tradingActivities.isNotEmpty()) {
                add(TradeItem.Footer(tradingActivity.positionStatus))
            }
        }

        /**
         * Formats Instant to "MMM d, yyyy" format in UTC timezone.
         * Example: "Apr 23, 2019"
         */
        private fun formatToTradeHistoryDate(instant: kotlinx.datetime.Instant): String {
            val localDateTime = instant.toLocalDateTime(timeZone = TimeZone.UTC)
            // The ENGLISH locale keeps month names in English whatever the device locale is. All
            // three formatters convert to java.time, so DateTimeFormatter patterns can be used.
            val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.ENGLISH)
            return localDateTime.toJavaLocalDateTime().format(formatter)
        }

        /**
         * Formats Instant to "MMM d, yyyy 'at' HH:mm 'UTC'" format in UTC timezone.
         * Example: "Oct 10, 2025 at 10:26 UTC"
         */
        private fun formatToTradeHistoryDateTime(instant: kotlinx.datetime.Instant): String {
            val localDateTime = instant.toLocalDateTime(timeZone = TimeZone.UTC)
            val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy 'at' HH:mm 'UTC'", java.util.Locale.ENGLISH)
            return localDateTime.toJavaLocalDateTime().format(formatter)
        }

        /**
         * Formats Instant to "MMMM d, yyyy '(UTC)'" format in UTC timezone.
         * Example: "April 23, 2019 (UTC)"
         */
        private fun formatToTradeHistoryDateDivider(instant: kotlinx.datetime.Instant): String {
            val localDateTime = instant.toLocalDateTime(timeZone = TimeZone.UTC)
            val formatter = DateTimeFormatter.ofPattern("MMMM d, yyyy '(UTC)'", java.util.Locale.ENGLISH)
            return localDateTime.toJavaLocalDateTime().format(formatter)
        }

        /**
         * Trades map one-to-one to Open or Closed rows in input order, with DateDivider rows
         * placed in between.
         */
        private fun List<TradeHistoryVO.TradeItem>.toRO(instruments: Map<String, InstrumentVO?>): List<TradeItem> = mutableListOf<TradeItem>().apply {
            // This holds the short UTC date of the previous trade. A divider is emitted only when
            // the current trade's day differs from the one just before it, so only neighbouring
            // items are compared. Example: trades on Apr 23, Apr 23 and Apr 24 produce two
            // dividers.
            var lastDate: String? = null
            this@toRO.forEach { tradeItem ->
                val formattedTime = formatToTradeHistoryDate(tradeItem.transactTimeInstant)
                val displayTime = if (lastDate != formattedTime) {
                    lastDate = formattedTime
                    formatToTradeHistoryDateDivider(tradeItem.transactTimeInstant)
                } else {
                    null
                }

                displayTime?.let {
                    // The divider id combines the trade's instant with its position status, which
                    // keeps dividers for the same moment distinct between the open and closed
                    // lists.
                    val key = "${tradeItem.transactTimeInstant}${tradeItem.positionStatus}"
                    add(TradeItem.DateDivider(key, it))
                }
                val instrument = instruments[tradeItem.symbol]
                val displayName = instrument?.displayShortName ?: tradeItem.symbol
                // This is the quantity precision, with 0 decimals when the instrument is unknown.
                // Example: an orderQty of 1500 with no instrument becomes "1,500" before the
                // symbol is appended.
                val actualPricePrecision = instrument?.qtyPrecision ?: 0
                val displayQuantity = tradeItem.orderQty.getStringWithPlusSign(decimals = actualPricePrecision, groupDigits = true)
                // A non-null result from replaceZeroToHyphen is used as is. Otherwise the open
                // price is formatted with the instrument's price precision, or 2 decimals when the
                // instrument is absent.
                val displayOpenPrice = replaceZeroToHyphen(tradeItem.openPrice) ?: tradeItem.openPrice.getStringWithPlusSign(
                    decimals = instrument?.pricePrecision ?: 2,
                    groupDigits = true,
                )

                when {
                    // The closeTrade flag alone decides between a Closed row and an Open row.
                    // positionStatus plays no part here.
                    tradeItem.closeTrade -> {
                        // The colour status is derived from realizedPnl only, never from the
                        // percentage.
                        val pnlStatus = tradeItem.realizedPnl.pnlStatus()
                        val displayClosePrice = tradeItem.closePrice.getStringWithPlusSign(
                            decimals = instrument?.pricePrecision ?: 2,
                            groupDigits = true
                        )
                        // When realizedPnlPct is present, its display text is appended directly
                        // after the PnL text with no separator. When it is null, only the PnL text
                        // is used. The close price goes straight to the number formatter, without
                        // the zero-to-hyphen step applied to the open price.
                        add(
                            TradeItem.Closed(
                                positionId = tradeItem.positionId,
                                symbol = tradeItem.symbol,
                                symbolIconUrl = instrument?.icon ?: "",
                                symbolName = instrument?.displayShortName ?: tradeItem.symbol,
                                realizedPnL = tradeItem.realizedPnl,
                                displayRealizedPnL = tradeItem.realizedPnlPct?.let {
                                    "${tradeItem.realizedPnl.toDisplayPnl()}${it.toDisplayPnlPct()}"
                                } ?: tradeItem.realizedPnl.toDisplayPnl(),
                                pnlStatus = pnlStatus,
                                positionSide = tradeItem.orderSide,
                                leverage = tradeItem.initLeverage,
                                quantity = tradeItem.orderQty,
                                displayQuantity = "$displayQuantity $displayName",
                                closePrice = tradeItem.closePrice,
                                displayClosePrice = "$displayClosePrice USDT",
                                displayEntryPrice = "$displayOpenPrice USDT",
                                date = formatToTradeHistoryDateTime(tradeItem.transactTimeInstant),
                            )
                        )
                    }

                    else -> {
                        // Open rows carry no PnL fields. Their date still uses the full date-time
                        // format, not the divider format.
                        add(
                            TradeItem.Open(
                                positionId = tradeItem.positionId,
                                symbol = tradeItem.symbol,
                                symbolIconUrl = instrument?.icon ?: "",
                                symbolName = instrument?.displayShortName ?: tradeItem.symbol,
                                positionSide = tradeItem.orderSide,
                                leverage = tradeItem.initLeverage,
                                quantity = tradeItem.orderQty,
                                displayQuantity = "$displayQuantity $displayName",
                                entryPrice = tradeItem.openPrice,
                                displayEntryPrice = "$displayOpenPrice USDT",
                                date = formatToTradeHistoryDateTime(tradeItem.transactTimeInstant)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each row exposes an id that can serve as a stable list key. The fixed rows suffix their id
     * with the position status, so they stay distinct across the open and closed lists.
     */
    sealed interface TradeItem {
        val id: String

        data class TradingActivityOverview(val positionStatus: PositionStatus) : TradeItem {
            override val id: String
                get() = "TradeHistoryItemEmpty$positionStatus"
        }

        data class NoTradingActivities(val positionStatus: PositionStatus) : TradeItem {
            override val id: String
                get() = "NoTradingActivities$positionStatus"
        }

        data class NextPageLoading(val positionStatus: PositionStatus) : TradeItem {
            override val id: String
                get() = "NextPageLoading$positionStatus"
        }

        data class Footer(val positionStatus: PositionStatus) : TradeItem {
            override val id: String
                get() = "Footer$positionStatus"
        }

        /**
         * The id is the key built in toRO, not the displayed date text.
         */
        data class DateDivider(val key: String, val date: String) : TradeItem {
            override val id: String
                get() = key
        }

        data class Open(
            val positionId: String,
            val symbol: String,
            val symbolIconUrl: String,
            val symbolName: String,
            val positionSide: PositionSide,
            val leverage: Int,
            val quantity: PrexNumber,
            val displayQuantity: String,
            val entryPrice: PrexNumber,
            val displayEntryPrice: String,
            val date: String, // "Feb 20, 2019 at 17:00 UTC"
        ) : TradeItem {
            /**
             * Open and Closed rows use positionId as their id.
             */
            override val id: String
                get() = positionId
        }

        data class Closed(
            val positionId: String,
            val symbol: String,
            val symbolIconUrl: String,
            val symbolName: String,
            val realizedPnL: PrexNumber,
            val displayRealizedPnL: String,
            val pnlStatus: PnlStatus,
            val positionSide: PositionSide,
            val leverage: Int,
            val quantity: PrexNumber,
            val displayQuantity: String,
            val closePrice: PrexNumber,
            val displayEntryPrice: String,
            val displayClosePrice: String,
            val date: String, // "Feb 20, 2019 at 17:00 UTC"
        ) : TradeItem {
            override val id: String
                get() = positionId
        }
    }

    /**
     * Paging state plus the rows already built for one list. The initialPageLoading default of
     * true makes a freshly constructed instance represent "first page not loaded yet".
     */
    data class TradingActivity(
        val initialPageLoading: Boolean = true,
        val nextPageLoading: Boolean = false,
        val hasPrev: Boolean = false,
        val hasNext: Boolean = false,
        val activities: List<TradeItem> = emptyList(),
    ) {
        companion object {
            /**
             * This single shared instance is copied for the constructor defaults, and returned
             * directly for the UNKNOWN status.
             */
            val empty = TradingActivity()
        }
    }
}
