/*
 * Builds the history menu model: an ordered list of category groups, each holding its history
 * items. The companion's createRO picks the groups and their items from a single regulation flag.
 * The same three deposit, withdrawal and conversion entries end the transaction group in both
 * branches. The view model builds its initial state from createRO, and the user-action interface
 * dispatches on each item's title and history type.
 */
package com.fenrolix.android.prex.presentations.ui.historyList

import com.fenrolix.core.domain.my.MyPageHistoryType

data class HistoryListRO(
    val historyCategoryGroup: List<HistoryCategoryGroup>,
) {
    companion object {
        /**
         * Shared tail of the transaction group, used in both regulation branches.
         */
        private val defaultHistoryItems = listOf(
            HistoryItem(
                title = "Deposit",
                historyType = MyPageHistoryType.DEPOSIT,
            ),
            HistoryItem(
                title = "Withdrawal",
                historyType = MyPageHistoryType.WITHDRAWAL,
            ),
            HistoryItem(
                title = "Conversion",
                historyType = MyPageHistoryType.CONVERSION,
            ),
        )

        /**
         * Has no groups; createRO copies it with the built list.
         */
        val empty = HistoryListRO(
            historyCategoryGroup = emptyList(),
        )

        /**
         * Worked example: true gives Spot (2 items) then Transaction (3 items); false gives
         * Perpetual (6), Spot (2), then Transaction (5).
         */
        fun createRO(isSpotOnlyRegulation: Boolean): HistoryListRO {
            // Groups are appended in display order, so the append order below sets the category
            // order.
            val historyCategoryGroup = mutableListOf<HistoryCategoryGroup>()

            // The perpetual group is added only when spot-only regulation is off, and it is always
            // first when present.
            if (!isSpotOnlyRegulation) {
                val perpetualHistoryGroup = HistoryCategoryGroup(
                    categoryTitle = "Perpetual history",
                    historyList = listOf(
                        HistoryItem(
                            title = "Position",
                            historyType = MyPageHistoryType.PSWAP_POSITION,
                        ),
                        HistoryItem(
                            title = "P&L",
                            historyType = MyPageHistoryType.PSWAP_PNL,
                        ),
                        HistoryItem(
                            title = "Trade",
                            historyType = MyPageHistoryType.PSWAP_TRADE,
                        ),
                        HistoryItem(
                            title = "Funding",
                            historyType = MyPageHistoryType.PSWAP_FUNDING,
                        ),
                        HistoryItem(
                            title = "Profit boost",
                            historyType = MyPageHistoryType.PROFIT_BOOST,
                        ),
                        HistoryItem(
                            title = "Airdrop",
                            historyType = MyPageHistoryType.AIRDROP,
                        ),
                    ),
                )
                historyCategoryGroup.add(perpetualHistoryGroup)
            }

            val spotHistoryGroup = HistoryCategoryGroup(
                categoryTitle = "Spot history",
                historyList = listOf(
                    HistoryItem(
                        title = "P&L",
                        historyType = MyPageHistoryType.SPOT_PNL,
                    ),
                    HistoryItem(
                        title = "Trade",
                        historyType = MyPageHistoryType.SPOT_TRADE,
                    ),
                ),
            )
            historyCategoryGroup.add(spotHistoryGroup)

            val transactionHistoryGroup = HistoryCategoryGroup(
                categoryTitle = "Transaction history",
                historyList = if (isSpotOnlyRegulation) {
                    defaultHistoryItems
                } else {
                    // "Earn" and "Launchpool reward" both carry LAUNCHPOOL, so only their titles
                    // tell them apart when clicked.
                    listOf(
                        HistoryItem(
                            title = "Earn",
                            historyType = MyPageHistoryType.LAUNCHPOOL,
                        ),
                        HistoryItem(
                            title = "Launchpool reward",
                            historyType = MyPageHistoryType.LAUNCHPOOL,
                        ),
                    ) + defaultHistoryItems
                },
            )
            historyCategoryGroup.add(transactionHistoryGroup)

            // Copying empty keeps every other field at its default and sets only the groups.
            return empty.copy(
                historyCategoryGroup = historyCategoryGroup,
            )
        }
    }
}
