/*
 * Holds a currency's blockchain info together with its network states for deposits.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.deposit.CurrencyNetworkStatesVO

data class DepositCurrencyBlockchainInfo(
    val blockchainInfoVO: BlockchainInfoVO,
    val networkStates: CurrencyNetworkStatesVO
) {
    companion object {
        /**
         * Builds a fresh object on each call; data-class equality means two results are equal when
         * their parts are equal.
         */
        fun empty() = DepositCurrencyBlockchainInfo(
            blockchainInfoVO = BlockchainInfoVO.empty(),
            networkStates = CurrencyNetworkStatesVO.empty
        )
    }
}
