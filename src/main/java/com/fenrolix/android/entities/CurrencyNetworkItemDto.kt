/*
 * Carries one network entry whose three fields may each be null.
 */
package com.fenrolix.android.entities

data class CurrencyNetworkItemDto(
    val blockchainName: String?,
    val estTimeMin: String?,
    val isCongested: Boolean?
)
