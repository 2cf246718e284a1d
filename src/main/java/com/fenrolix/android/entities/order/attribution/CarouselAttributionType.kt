package com.fenrolix.android.entities.order.attribution

/**
 * Attribution coming from a carousel position (0-based index).
 */
interface CarouselAttributionType {
    /**
     * Kept 0-based; the attribution string shows it 1-based, so 0 becomes ":1".
     */
    val index: Int
}
