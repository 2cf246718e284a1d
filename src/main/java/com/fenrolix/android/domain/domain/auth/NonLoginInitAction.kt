/*
 * Payload-free singleton AuthAction; as a plain object its toString is not its name.
 */
package com.fenrolix.android.domain.domain.auth

object NonLoginInitAction : AuthAction()
