/*
 * Nests under User2faDelete.Delete an input data class carrying one non-null token string.
 */
package com.fenrolix.android.entities

class User2faDelete {
    class Delete {
        data class InputDto(
            val token: String,
        )
    }
}
