/*
 * Request and response shapes for fetching a KYC access token by level name.
 */
package com.fenrolix.android.entities

class UserKycAccessToken {

    class Get {

        data class InputDto(
            val levelName:String,
        )

        data class OutputDto(
            val accessToken: String,
        )

    }
}
