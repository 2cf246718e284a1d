package com.fenrolix.auth.presentation.signIn

/**
 * Sealed, so every implementation must be declared in this module and package.
 */
sealed interface SignInPageRO
