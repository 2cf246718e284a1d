/*
 * Kotlinx-serializable holder of a notice banner list and a separate count.
 */
package com.fenrolix.android.entities.etc

import kotlinx.serialization.Serializable

@Serializable
data class NoticeBannersVO(
    val count: Int,
    val notices: List<NoticeBannerVO>,
)
