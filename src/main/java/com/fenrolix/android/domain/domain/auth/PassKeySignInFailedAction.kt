/*
 * Payload-free singleton AuthAction; equality checks match only this single object.
 */
package com.fenrolix.android.domain.domain.auth

object PassKeySignInFailedAction : AuthAction()
