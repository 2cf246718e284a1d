/*
 * Banner with no extra fields; it forwards id, segmentId and order to LocalizedBannerVO.
 */
package com.fenrolix.android.entities.etc

data class BottomSheetBannerVO(
    override val id: Long,
    override val segmentId: String,
    override val order: Long
): LocalizedBannerVO(
    id = id,
    segmentId = segmentId,
    order = order
)
