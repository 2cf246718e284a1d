/*
 * Product kinds used in entities, alongside an explicit INVALID value.
 */
package com.fenrolix.android.entities

enum class ProductType {
    PRODUCT_TYPE_INVALID,
    PRODUCT_TYPE_PERPETUAL_SWAP,
    PRODUCT_TYPE_SPOT,
    PRODUCT_TYPE_INDEX,
}
