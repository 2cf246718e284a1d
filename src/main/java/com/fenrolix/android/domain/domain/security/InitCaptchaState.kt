/*
 * Singleton security state produced when InitCaptchaAction is reduced.
 */
package com.fenrolix.android.domain.domain.security

object InitCaptchaState : SecurityState()
