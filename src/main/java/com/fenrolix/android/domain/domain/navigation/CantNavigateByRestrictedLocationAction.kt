/*
 * Payload-free singleton NavigateAction; unlike a data object, its toString includes an identity
 * hash.
 */
package com.fenrolix.android.domain.domain.navigation

object CantNavigateByRestrictedLocationAction: NavigateAction()
