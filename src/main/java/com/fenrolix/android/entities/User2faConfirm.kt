/*
 * Nests under User2faConfirm.Post an input data class carrying one non-null token string.
 */
package com.fenrolix.android.entities

class User2faConfirm {
    class Post {
        data class InputDto(
            val token: String,
        )
    }
}
