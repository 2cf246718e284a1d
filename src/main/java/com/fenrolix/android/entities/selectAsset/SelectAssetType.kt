/*
 * Selection modes that decide which currencies the asset list offers.
 */
package com.fenrolix.android.entities.selectAsset

enum class SelectAssetType {
    DEPOSIT,
    WITHDRAWAL,
    UNKNOWN,
    CONVERSION_FROM,
    CONVERSION_TO,
    ADDRESS_BOOK_EDIT,
}
