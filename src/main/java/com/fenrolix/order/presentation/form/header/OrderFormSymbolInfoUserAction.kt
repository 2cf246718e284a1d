/*
 * Single click callback for the header's symbol info, marked @Stable for Compose.
 */
package com.fenrolix.order.presentation.form.header

import androidx.compose.runtime.Stable

@Stable
interface OrderFormSymbolInfoUserAction {
    fun onClickSymbolInfo()
}
