/*
 * Placeholder render object used when no sign-in page has content.
 */
package com.fenrolix.auth.presentation.signIn

data object EmptySignInPageRO: SignInPageRO
