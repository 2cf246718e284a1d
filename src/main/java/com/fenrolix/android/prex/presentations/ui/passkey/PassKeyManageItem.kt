/*
 * Holds the displayed details of one registered passkey, with all fields stored as strings.
 */
package com.fenrolix.android.prex.presentations.ui.passkey

data class PassKeyManageItem(
    val passKeyId: String,
    val device: String,
    val addedDateTime: String,
    val lastUsedDateTime: String,
)
