/*
 * Names the two places a position collection is shown; headerVisible picks its rule from this
 * value.
 */
package com.fenrolix.android.entities.positionItem

enum class PositionCollectionLocation {
    Assets,
    OrderForm,
}
