/*
 * Shorthand checks for whether a ProductType is spot or perpetual swap.
 */
package com.fenrolix.android.entities

fun ProductType.isSpot(): Boolean {
    return this == ProductType.PRODUCT_TYPE_SPOT
}

fun ProductType.isPerpetualSwap(): Boolean {
    return this == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
}
