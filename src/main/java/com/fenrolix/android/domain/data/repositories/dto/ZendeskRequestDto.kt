/*
 * Models a nested support-ticket request whose JSON keys are fixed by Gson SerializedName
 * annotations, so renaming properties leaves the wire format unchanged.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.google.gson.annotations.SerializedName

data class ZendeskRequestDto(
    @SerializedName("request")
    val request: Request
) {
    data class Request(
        @SerializedName("requester")
        val requester: Requester,

        @SerializedName("subject")
        val subject: String,

        @SerializedName("comment")
        val comment: Comment,

        @SerializedName("ticket_form_id")
        val ticketFormId: String = "6046826672911"
    ) {
        data class Requester(
            @SerializedName("name")
            val name: String,

            @SerializedName("email")
            val email: String
        )

        data class Comment(
            @SerializedName("body")
            val body: String
        )
    }
}
