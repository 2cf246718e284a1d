package com.fenrolix.android.domain.domain.auth

/**
 * Carries no data, so every dispatch shares this single instance.
 */
object LoginActionForAlreadyCreatedSession : AuthAction()
