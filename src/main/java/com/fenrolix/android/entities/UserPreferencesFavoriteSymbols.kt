/*
 * Keeps favorite symbols as plain strings: Get's output holds the whole list, while the Put and
 * Delete inputs each carry one symbol and no device.
 */
package com.fenrolix.android.entities

class UserPreferencesFavoriteSymbols {
    class Get {
        data class OutputDto(
            val symbols: List<String>,
        )
    }

    class Put {
        data class InputDto(
            val symbol: String
        )
    }

    class Delete {
        data class InputDto(
            val symbol: String
        )
    }
}
