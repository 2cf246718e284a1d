/*
 * Display flags for the confirmation page, where showPlaceholder outranks showError.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation

data class EmailConfirmationRO(
    val showError: Boolean,
    val showPlaceholder: Boolean,
    val isSpotOnlyRegulation: Boolean,
)
