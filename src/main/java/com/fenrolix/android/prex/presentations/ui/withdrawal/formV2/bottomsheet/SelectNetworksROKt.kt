/*
 * Maps domain network states to picker rows and pairs them with the caller's selected network
 * name.
 */
@file:JvmName("SelectNetworksROKt")

package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet

import com.fenrolix.android.entities.withdrawal.form.WithdrawalNetworkStatesVO

internal fun WithdrawalNetworkStatesVO.toRO(selectedNetworkName: String): SelectNetworksRO {
    val items = networks.map {
        // A null icon becomes empty text, but a null fee stays null, which hides the fee line.
        SelectNetworkItemRO(
            networkName = it.networkName, currencyName = it.currencyName,
            icon = it.icon ?: "", networkStatus = it.status,
            feeText = it.fee?.toString(), estTimeMin = it.estTimeMin
        )
    }
    return SelectNetworksRO(items, selectedNetworkName)
}
