/*
 * Remote product kinds; adds FUTURES and OPTION, which ProductType lacks.
 */
package com.fenrolix.android.entities

enum class ProductTypeDto {
    PRODUCT_TYPE_INVALID,
    PRODUCT_TYPE_PERPETUAL_SWAP,
    PRODUCT_TYPE_FUTURES,
    PRODUCT_TYPE_OPTION,
    PRODUCT_TYPE_SPOT,
    PRODUCT_TYPE_INDEX,
}
