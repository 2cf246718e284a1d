/*
 * A search action that carries an HTTP status and an optional message.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.common.http.HttpResponseStatus

data class SearchErrorAction(
    val status: HttpResponseStatus,
    val message: String?,
) : SearchAction()
