/*
 * Holds the private account websocket fields, both as nullable strings.
 */
package com.fenrolix.android.domain.data.models.websocket

data class PrivateAccountDto(
    val tradeMode: String?,
    val dailyNetDepositInUsdt: String?,
)
