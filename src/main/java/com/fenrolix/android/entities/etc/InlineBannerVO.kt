/*
 * Holds the display texts, redirect page and routing type of an inline banner. Every field has a
 * default, so the shared empty instance is built with no arguments.
 */
package com.fenrolix.android.entities.etc

import com.fenrolix.android.entities.navigation.RoutingType

data class InlineBannerVO(
    override val id: Long = -1L,
    override val segmentId: String = "",
    override val order: Long = -1,
    val primaryText: String = "",
    val secondaryText: String = "",
    val linkText: String = "",
    val buttonText: String = "",
    val redirectPage: String = "",
    val routingType: RoutingType = RoutingType.InApp
): LocalizedBannerVO(id, segmentId, order) {
    companion object {
        val empty = InlineBannerVO()
    }
}
