/*
 * Groups plain data holders: Get carries four nullable address fields, while Post pairs a
 * four-field input, where every field is required, with an output holding only an id.
 */
package com.fenrolix.android.entities

class UserKycPoa {

    class Get {
        data class OutputDto(
            val countryCode: String?,
            val address: String?,
            val city: String?,
            val zipCode: String?
        )
    }

    class Post {
        data class InputDto(
            val countryCode: String,
            val address: String,
            val city: String,
            val zipCode: String
        )

        data class OutputDto(
            val id: String
        )
    }
}
