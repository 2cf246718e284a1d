/*
 * Action asking to subscribe the given requester to a list of currencies.
 */
package com.fenrolix.android.domain.domain.wvbIntervalData

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

internal data class SubscribeCurrenciesAction( val requester: WebSocketTopicRequester, val currencies: List<String> ) : WvbIntervalDataAction()
