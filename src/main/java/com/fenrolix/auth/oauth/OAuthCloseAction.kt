/*
 * Action that ends the flow; the reducer resets to OAuthInitState.
 */
package com.fenrolix.auth.oauth

data object OAuthCloseAction : OAuthAction()
