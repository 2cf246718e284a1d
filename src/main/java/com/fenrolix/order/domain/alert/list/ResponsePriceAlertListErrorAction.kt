/*
 * Error action with an HTTP status and nullable message; the reducer leaves state unchanged.
 */
package com.fenrolix.order.domain.alert.list

import com.fenrolix.android.entities.common.http.HttpResponseStatus

internal data class ResponsePriceAlertListErrorAction(val status: HttpResponseStatus, val message: String?) : PriceAlertListAction() {
}
