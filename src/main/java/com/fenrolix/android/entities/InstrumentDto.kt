/*
 * Sealed hierarchy of three cases: perpetual swap, index, or bare product-type string, so when can
 * be exhaustive.
 */
package com.fenrolix.android.entities

sealed class InstrumentDto {
    data class InstrumentPerpetualSwap(val content: InstrumentPerpetualSwapDto) : InstrumentDto()
    data class InstrumentIndex(val content: InstrumentIndexDto) : InstrumentDto()
    data class ProductType(val productType: String) : InstrumentDto()
}
