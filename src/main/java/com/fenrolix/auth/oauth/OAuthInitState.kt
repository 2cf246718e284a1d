/*
 * Idle state before init and after close; loaded-only updates skip it.
 */
package com.fenrolix.auth.oauth

data object OAuthInitState : OAuthState()
