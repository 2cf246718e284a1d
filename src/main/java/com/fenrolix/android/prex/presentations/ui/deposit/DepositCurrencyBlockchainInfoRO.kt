/*
 * Turns a DepositCurrencyBlockchainInfo into display texts for the chosen network. create finds
 * the status entry whose blockchainName matches the selected blockchain, then resolves strings
 * through ResourceProvider. BTC takes its own early-return branch with fixed delay texts, while
 * every other currency derives its texts from the estimated minutes and the congestion flag. Local
 * variables are set as side effects inside the status lookup and read only when the result is
 * built, and empty gives a blank placeholder.
 */
package com.fenrolix.android.prex.presentations.ui.deposit

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.DepositCurrencyBlockchainInfo
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.core.base.ResourceProvider

/**
UI model for the selected deposit network.
It merges the network state of the currency with the blockchain info of the selected network
into a single object to reflect the UI.
 */
data class DepositCurrencyBlockchainInfoRO(
    val networkName: String,
    val isCongested: Boolean,
    val estTimeMin: String?,
    val delayStatusText: String?,
    val delayStatusTextOnSheet: String?,
    val networkStatusText: String?,
    val bottomSheetTitleText: String,
    val bottomSheetBodyText: String,
) {
    companion object {
        /**
         * All texts are empty or null and isCongested is false, so nothing shows as delayed or
         * congested.
         */
        fun empty(): DepositCurrencyBlockchainInfoRO {
            return DepositCurrencyBlockchainInfoRO(
                networkName = "",
                isCongested = false,
                estTimeMin = null,
                delayStatusText = null,
                delayStatusTextOnSheet = null,
                networkStatusText = null,
                bottomSheetTitleText = "",
                bottomSheetBodyText = ""
            )
        }

        fun create(currencyCode: String, info: DepositCurrencyBlockchainInfo): DepositCurrencyBlockchainInfoRO {
            // find takes the first matching entry or null. With no match, isCongested is false,
            // estTimeMin is null, and outside BTC every status text stays null or empty.
            val blockchainInfo = info.networkStates.networks.find { it.blockchainName == info.blockchainInfoVO.blockchainName }

            // This is an exact, case-sensitive match. Here the bottom sheet always gets the delay
            // title and the Bitcoin description, whether or not the network is congested.
            if (currencyCode == "BTC") {
                return DepositCurrencyBlockchainInfoRO(
                    networkName = info.blockchainInfoVO.networkName,
                    isCongested = blockchainInfo?.isCongested ?: false,
                    estTimeMin = blockchainInfo?.estTimeMin,
                    delayStatusText = null,
                    delayStatusTextOnSheet = if (info.blockchainInfoVO.blockchainName == "prex") {
                        // Only the blockchain named "prex" gets null here and for
                        // networkStatusText; any other BTC network shows the delayed string in
                        // both places.
                        null
                    } else {
                        ResourceProvider.getString(R.string.Deposit_r250401_May_be_delayed)
                    },
                    networkStatusText = if (info.blockchainInfoVO.blockchainName == "prex") {
                        null
                    } else {
                        ResourceProvider.getString(R.string.Deposit_r250401_May_be_delayed)
                    },
                    bottomSheetTitleText = ResourceProvider.getString(R.string.Deposit_r250401_May_be_delayed),
                    bottomSheetBodyText = ResourceProvider.getString(R.string.Deposit_r250401_May_be_delayed_bitcoin_description),
                )
            }

            // These keep their defaults when no status entry matches, or when an estimate exists
            // and the network is not congested.
            var bottomSheetTitle = ""
            var bottomSheetDescription = ""
            var networkStatus: String? = null

            val delayStatus = blockchainInfo?.let { status ->
                when (status.estTimeMin.isNotNullOrEmpty()) {
                    true -> {
                        ResourceProvider.getString(
                            R.string.Withdraw_r250401_Select_network_est_time_minute_mins,
                            (status.estTimeMin ?: "")
                        ).also {
                            // Congestion is checked only when an estimate exists; a congested
                            // network with no estimate gets the delay texts below instead.
                            if (status.isCongested) {
                                networkStatus = ResourceProvider.getString(R.string.Deposit_r250401_Congested)
                                bottomSheetTitle = ResourceProvider.getString(R.string.Deposit_r250401_Network_congested)
                                bottomSheetDescription = ResourceProvider.getString(R.string.Deposit_r250401_Network_congested_description)
                            }
                        }
                    }

                    else -> {
                        networkStatus = ResourceProvider.getString(R.string.Deposit_r250401_May_be_delayed)
                        bottomSheetTitle = ResourceProvider.getString(R.string.Deposit_r250401_May_be_delayed)
                        bottomSheetDescription = ResourceProvider.getString(R.string.Deposit_r250401_May_be_delayed_description)

                        // Returning null leaves delayStatusText null, which also keeps
                        // delayStatusTextOnSheet null.
                        null
                    }
                }
            }
            // The sheet text needs both an estimate and congestion: if delayStatus is E and the
            // Withdraw congested string is C, the result is "C(E)" with no space between them.
            return DepositCurrencyBlockchainInfoRO(
                networkName = info.blockchainInfoVO.networkName,
                isCongested = blockchainInfo?.isCongested ?: false,
                estTimeMin = blockchainInfo?.estTimeMin,
                delayStatusText = delayStatus,
                networkStatusText = networkStatus,
                delayStatusTextOnSheet = if (delayStatus.isNotNullOrEmpty() && blockchainInfo?.isCongested.orFalse()) {
                    "${ResourceProvider.getString(R.string.Withdraw_r250401_Congested)}(${delayStatus})"
                } else null,
                bottomSheetTitleText = bottomSheetTitle,
                bottomSheetBodyText = bottomSheetDescription
            )

        }
    }
}
