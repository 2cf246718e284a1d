/*
 * Callbacks raised by the leverage sheet through its lifecycle and when a chosen leverage is
 * confirmed.
 */
package com.fenrolix.order.presentation.open.perp.leverage

import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface LeverageEditSheetUserAction {
    fun onSheetVisible()
    fun onSheetDismissed()
    fun onClickConfirm(leverage: PrexNumber)
    fun onSheetDisposed()
}
