package com.fenrolix.auth.presentation.signIn

/**
 * Implemented by the render object of each sign-in page, which live in the sub-packages.
 */
interface SignInPageRO
