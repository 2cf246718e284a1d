/*
 * Counterpart of the currency subscription action, naming the requester and currencies to
 * unsubscribe.
 */
package com.fenrolix.android.domain.domain.wvbIntervalData

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

internal data class UnsubscribeCurrenciesAction( val requester: WebSocketTopicRequester, val currencies: List<String>, ) : WvbIntervalDataAction()
