/*
 * Pairs mfaSessionToken with requestId for a confirm call; the returned id may be null.
 */
package com.fenrolix.android.entities

class WithdrawalConfirm {
    class Post {
        data class InputDto(
            val mfaSessionToken: String,
            val requestId: String,
        )

        data class OutputDto(
            val id: String?
        )
    }
}
