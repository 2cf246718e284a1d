/*
 * Payload-free singleton AuthState; unlike LogoutState it holds no reason or device data.
 */
package com.fenrolix.android.domain.domain.auth

object PassKeySignInFailedBottomSheetShowState : AuthState()
