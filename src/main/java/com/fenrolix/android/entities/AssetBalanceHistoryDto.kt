/*
 * Holds a nullable balance history map whose keys and values are strings.
 */
package com.fenrolix.android.entities

data class AssetBalanceHistoryDto(
    val balanceHistory: Map<String, String>?
)
