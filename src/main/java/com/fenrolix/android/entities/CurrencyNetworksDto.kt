/*
 * Wraps a nullable list of network entries, so null and empty are distinct cases.
 */
package com.fenrolix.android.entities

data class CurrencyNetworksDto(val networks: List<CurrencyNetworkItemDto>?)
