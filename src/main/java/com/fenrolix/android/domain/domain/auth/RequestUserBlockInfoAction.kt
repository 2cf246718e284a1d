/*
 * Singleton AuthAction with no fields; its type alone identifies the request.
 */
package com.fenrolix.android.domain.domain.auth

object RequestUserBlockInfoAction : AuthAction()
