/*
 * Gives one network's deposit status: its name, an optional estimated time and whether it is
 * congested.
 */
package com.fenrolix.android.entities.deposit

data class CurrencyNetworkStateItemVO(
    val blockchainName: String,
    val estTimeMin: String?,
    val isCongested: Boolean,
)
