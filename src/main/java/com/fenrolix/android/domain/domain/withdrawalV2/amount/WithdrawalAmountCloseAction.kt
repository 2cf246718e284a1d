/*
 * Action carrying the websocket requester and currency whose currency detail subscription the
 * close unsubscriber ends.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class WithdrawalAmountCloseAction(
    val requester: WebSocketTopicRequester,
    val currency: String,
) : WithdrawalAmountAction()
