/*
 * Singleton AuthAction with no fields; the type itself is the whole request.
 */
package com.fenrolix.android.domain.domain.auth

object RequestUpdateUserTier: AuthAction()
