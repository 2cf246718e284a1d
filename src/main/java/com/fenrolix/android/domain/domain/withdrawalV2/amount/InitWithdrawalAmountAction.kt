/*
 * Withdrawal amount action naming a currency, blockchain and asset along with a WebSocket topic
 * requester; retryCount is zero unless given.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class InitWithdrawalAmountAction(
    val requester: WebSocketTopicRequester,
    val currencyName: String,
    val blockchainName: String,
    val blockchainAsset: String,
    val retryCount: Int = 0,
) : WithdrawalAmountAction()
