/*
 * Holds a header's icon and currency text, with an all-blank default instance.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

data class CurrencyHeaderRO(
    val icon: String,
    val currency: String,
) {
    companion object {
        val empty = CurrencyHeaderRO("", "")
    }
}
