/*
 * Singleton action that the security reducer turns into InitCaptchaState.
 */
package com.fenrolix.android.domain.domain.security

object InitCaptchaAction : SecurityAction()
