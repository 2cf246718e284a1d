package com.fenrolix.android.entities.order.attribution

/**
 * Provides the base name used when building attribution strings.
 */
interface AttributionName {
    /**
     * Written before the colon in profile and carousel attribution strings.
     */
    val name: String
}
