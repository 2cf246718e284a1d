/*
 * Holds an OAuth agreement's icon, title and body; isEmpty is true if any string is empty.
 */
package com.fenrolix.auth.entities

data class OAuthAgreementVO(
    val iconUrl: String,
    val body: String,
    val title: String,
) {
    val isEmpty = iconUrl.isEmpty() || body.isEmpty() || title.isEmpty()

    companion object {
        val empty = OAuthAgreementVO("", "", "")
    }
}
