package com.fenrolix.android.entities.positionItem

/**
 * Names the two places a position collection can belong to.
 */
internal enum class PositionCollectionLocation {
    Assets,
    OrderForm,
}
