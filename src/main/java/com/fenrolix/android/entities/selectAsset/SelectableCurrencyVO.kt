/*
 * Combines a currency's metadata, a wallet's balance and an APR into one flat value whose
 * blockchain entries are copied into the nested BlockChainInfo type. The companion's create reads
 * each field from CurrencyVO and WalletVO, converts every BlockchainInfoVO in order, and asks
 * CurrencyBadgeType for a badge before building the result.
 */
package com.fenrolix.android.entities.selectAsset

import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

class SelectableCurrencyVO constructor(
    val currency: String,
    val icon: String,
    val displayName: String,
    val displayShortName: String,
    val qty: PrexNumber,
    val qtyDisplayPrecision: Int,
    val qtyInQuoteCurrency: PrexNumber,
    val blockchainInfo: List<BlockChainInfo>,
    val badgeType: CurrencyBadgeType,
    val apr: PrexNumber,
    val keywords: List<String>
) {
    companion object {
        /**
         * The same apr is both stored and passed to the badge lookup, so the badge and the
         * displayed APR always agree.
         */
        fun create(
            selectAssetType: SelectAssetType,
            currencyVO: CurrencyVO,
            walletVO: WalletVO,
            apr: PrexNumber
        ): SelectableCurrencyVO {
            val currency: String = currencyVO.currency
            val icon: String = currencyVO.icon
            val displayName: String = currencyVO.englishName
            // displayShortName is taken from the same currency code as currency, so the two fields
            // are always equal.
            val displayShortName: String = currencyVO.currency
            // Both balances exclude the amount pending withdrawal, so qty and qtyInQuoteCurrency
            // describe the same spendable amount.
            val qty: PrexNumber = walletVO.walletBalanceExclWithdrawalPending
            val qtyDisplayPrecision: Int = currencyVO.fullDisplayPrecision
            val qtyInQuoteCurrency: PrexNumber = walletVO.walletBalanceExclWithdrawalPendingInQuoteCurrency
            val blockchainInfo: MutableList<BlockChainInfo> = ArrayList()
            // The wildcard iterator makes each element pass through an explicit cast, which throws
            // ClassCastException for any non-BlockchainInfoVO element; an empty source list yields
            // an empty blockchainInfo.
            val iterator: Iterator<*> = currencyVO.blockchainInfo.iterator()
            while (iterator.hasNext()) {
                val blockChainInfoVO: BlockchainInfoVO = iterator.next() as BlockchainInfoVO
                val blockChainAsset: String = blockChainInfoVO.blockchainAsset
                val blockChainName: String = blockChainInfoVO.blockchainName
                val networkName: String = blockChainInfoVO.networkName
                val depositAvailable: Boolean = blockChainInfoVO.depositAvailable
                val withdrawAvailable: Boolean = blockChainInfoVO.withdrawalAvailable
                // Arguments are positional and the name comes before the asset, unlike the read
                // order above; keep them matching BlockChainInfo's parameter order, since both are
                // Strings and a swap would still compile.
                val blockChainInfo = BlockChainInfo(
                    blockChainName,
                    blockChainAsset,
                    networkName,
                    depositAvailable,
                    withdrawAvailable
                )
                blockchainInfo.add(blockChainInfo)
            }

            // The badge depends on the selection type as well as the currency and APR, so one
            // currency can get different badges in different selection contexts.
            val badgeType: CurrencyBadgeType = CurrencyBadgeType.Companion.getBadgeType(selectAssetType, currencyVO, apr)
            val keywords: List<String> = currencyVO.keywords
            return SelectableCurrencyVO(
                currency,
                icon,
                displayName,
                displayShortName,
                qty,
                qtyDisplayPrecision,
                qtyInQuoteCurrency,
                blockchainInfo,
                badgeType,
                apr,
                keywords
            )
        }
    }

    /**
     * As a data class it compares by value, so two networks with identical fields are equal.
     */
    data class BlockChainInfo constructor(
        val blockChainName: String,
        val blockChainAsset: String,
        val networkName: String,
        val depositAvailable: Boolean,
        val withdrawalAvailable: Boolean
    )
}
