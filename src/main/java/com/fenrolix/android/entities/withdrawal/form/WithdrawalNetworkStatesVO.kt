/*
 * Builds the withdrawal state of each network for one currency by joining the currency's
 * blockchain info with live network states on blockchainName. from keeps the order of
 * currency.blockchainInfo and gives each network one status, and empty holds no networks.
 */
package com.fenrolix.android.entities.withdrawal.form

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.deposit.CurrencyNetworkStatesVO
import com.fenrolix.android.kotlinUtils.extension.orFalse

data class WithdrawalNetworkStatesVO(
    val networks: List<WithdrawalNetworkStateItemVO>,
) {
    companion object {
        val empty = WithdrawalNetworkStatesVO(emptyList())

        fun from(currency: CurrencyVO, networkStates: CurrencyNetworkStatesVO): WithdrawalNetworkStatesVO {
            val networks = currency.blockchainInfo.map { network ->
                val isBtc = currency.currency == "BTC" && network.blockchainName == "bitcoin"
                // Takes the first state with the same blockchainName; with no match, estTimeMin
                // stays null.
                val networkState = networkStates.networks.firstOrNull { station->
                    station.blockchainName == network.blockchainName
                }
                WithdrawalNetworkStateItemVO(
                    networkName = network.networkName,
                    blockchainName = network.blockchainName,
                    currencyName = currency.currency,
                    icon = network.icon,
                    estTimeMin = networkState?.estTimeMin,
                    fee = network.withdrawalFee,
                    status = if (!network.withdrawalAvailable) {
                        // Suspended is checked first, so a network with withdrawals off is never
                        // shown as Delayed or Congested.
                        WithdrawalNetworkStatus.Suspended
                    } else {
                        if (isBtc) {
                            // Only BTC on the bitcoin chain gets Delayed, and this wins over that
                            // network's congestion flag.
                            WithdrawalNetworkStatus.Delayed
                        } else {
                            if (networkState?.isCongested.orFalse()) {
                                WithdrawalNetworkStatus.Congested
                            } else {
                                WithdrawalNetworkStatus.Normal
                            }
                        }
                    }
                )
            }
            return WithdrawalNetworkStatesVO(networks)
        }
    }
}
