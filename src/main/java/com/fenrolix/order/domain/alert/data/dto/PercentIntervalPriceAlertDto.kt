/*
 * Percent-interval alert payload held as nullable text, which Gson can build through the
 * no-argument constructor.
 */
package com.fenrolix.order.domain.alert.data.dto

// todo 널러블로 생선된건지 ㅜㅜ
internal data class PercentIntervalPriceAlertDto(
    var percent: String?,
    var intervalSec: String?,
    var direction: PriceDirectionTypeDto?,
): AlertDto() {
    constructor(): this(null, null, null)
}
