package com.fenrolix.order.domain.alert.data.dto

import com.google.gson.JsonObject

// todo 이렇게 응답을 gson 으로 처리하는게 맞는지? 아니면 여기서 json 으로 받고, VO 로 변환할때 gson 으로 파싱할지?
class AlertsResponseItemDto (
    val alertId: String?,
    val symbol: String?,
    val priceType: PriceTypeDto?,
    val period: PeriodTypeDto?,
    val alert: JsonObject,
)
