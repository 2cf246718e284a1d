package com.fenrolix.android.entities.auth.page

import com.fenrolix.android.entities.navigation.RoutingType
import kotlinx.serialization.Serializable

/**
 * Payloads lacking isDummy decode as false; every other field has no default and must be present.
 */
@Serializable
data class PageResourceBannerVO(
    val name: String,
    val imageUrl: String,
    val redirectPage: String,
    val routingType: RoutingType,
    val primaryText: String?,
    val secondaryText: String?,
    val buttonText: String,
    /**
     * 해당 PageResourceBannerVO가 더미 데이터인지 판단하기 위한 플래그입니다.
     * 기본 값은 false이며, 더미 데이터를 사용할 경우 true로 변경됩니다.
     */
    val isDummy: Boolean = false,
)
