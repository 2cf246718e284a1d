/*
 * A CloseAction that carries a duration in milliseconds as a Long, with an optional event
 * location.
 */
package com.fenrolix.order.domain.close

data class TpSlChartOpenToLoadFinishTimeAction(
    val chartOpenToLoadFinishTimeInMillis: Long,
    val eventLocation: String?
):CloseAction()
