/*
 * Shared id, segment and order fields for every banner subtype.
 */
package com.fenrolix.android.entities.etc

sealed class LocalizedBannerVO(
    open val id: Long,
    open val segmentId: String,
    open val order: Long
)
