package com.fenrolix.android.entities

internal class UserKycPhotoIdBlocked {

    internal class Get {
        /**
         * blocked is a non-null Boolean, so an unknown state cannot be represented.
         */
        data class OutputDto(
            val blocked: Boolean,
        )
    }
}
