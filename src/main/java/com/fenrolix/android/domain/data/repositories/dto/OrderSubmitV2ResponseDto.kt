/*
 * Reply to an order submission: the resulting non-null position plus a nullable timestamp.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.domain.data.models.rest.OrderPositionV2Dto

data class OrderSubmitV2ResponseDto(
    val position: OrderPositionV2Dto,
    val timestamp: String?,
)
