/*
 * Payload-free singleton AuthAction, distinct from PassKeySignInFailedAction though both are plain
 * objects.
 */
package com.fenrolix.android.domain.domain.auth

object PassKeySignInFailedBottomSheetShownAction : AuthAction()
