package com.fenrolix.order.domain.alert.data.dto

// todo 널러블로 생선된건지 ㅜㅜ
internal data class ChannelPriceAlertDto(
    var lowerBoundPrice: String?, // 하한 가격
    var upperBoundPrice: String?, // 상한 가격
    var isEnter: Boolean?,    // 진입 여부
): AlertDto() {
    /**
     * The no-argument constructor lets Gson create an instance whose fields stay null when keys
     * are absent.
     */
    constructor(): this(null, null, null)
}
