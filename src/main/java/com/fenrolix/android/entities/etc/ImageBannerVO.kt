/*
 * Banner that adds an image url, a redirect page and its routing type, and forwards id, segmentId
 * and order to LocalizedBannerVO.
 */
package com.fenrolix.android.entities.etc

import com.fenrolix.android.entities.navigation.RoutingType

data class ImageBannerVO(
    override val id: Long,
    override val segmentId: String,
    override val order: Long,
    val imageUrl: String,
    val redirectPage: String,
    val routingType: RoutingType
) : LocalizedBannerVO(
    id = id,
    segmentId = segmentId,
    order = order
)
