/*
 * Payload-free singleton NavigateAction; every dispatch reuses the same instance.
 */
package com.fenrolix.android.domain.domain.navigation

object BackNavigateAction: NavigateAction()
