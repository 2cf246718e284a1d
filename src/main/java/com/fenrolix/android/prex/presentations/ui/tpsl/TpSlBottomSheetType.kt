/*
 * Names which notice sheet the TP/SL flow shows, with None for no sheet.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

enum class TpSlBottomSheetType {
    None,
    NearLiquidationNotice,
    NearOrderPriceNotice,
    RemoveTpSlNotice
}
