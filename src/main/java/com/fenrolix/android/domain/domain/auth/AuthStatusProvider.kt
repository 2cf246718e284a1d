/*
 * Exposes two read-only flags: whether the user is authenticated and whether logged in.
 */
package com.fenrolix.android.domain.domain.auth

interface AuthStatusProvider {
    val isAuthenticated: Boolean
    val isLoggedIn: Boolean
}
