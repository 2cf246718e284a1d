/*
 * Payload-free singleton AuthAction; data object gives it a readable toString and equality.
 */
package com.fenrolix.android.domain.domain.auth

data object LogoutSuccessAction: AuthAction()
