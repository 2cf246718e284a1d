package com.fenrolix.android.domain.domain.auth

/**
 * Action to close the sign-up flow.
 */
data object SignUpCloseAction : AuthAction()
