/*
 * Starting action; the reducer answers it with a fresh OAuthLoadedState.
 */
package com.fenrolix.auth.oauth

data object OAuthInitAction : OAuthAction()
