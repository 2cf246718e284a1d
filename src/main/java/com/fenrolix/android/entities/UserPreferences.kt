/*
 * Get and Put share the single field confirmOrder, so the shape that is read matches the shape
 * that is written.
 */
package com.fenrolix.android.entities

class UserPreferences {
    class Get {
        data class OutputDto(
            val confirmOrder: Boolean
        )
    }

    class Put {
        data class InputDto(
            val confirmOrder: Boolean,
        )
    }
}
