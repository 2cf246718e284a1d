/*
 * Global action carrying the text to be shared.
 */
package com.fenrolix.android.domain.domain.global

data class ShareTextAction(
    val text: String,
) : GlobalAction()
