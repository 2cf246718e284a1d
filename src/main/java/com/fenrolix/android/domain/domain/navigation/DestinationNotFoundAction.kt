/*
 * Payload-free NavigateAction; as a data object, its toString prints just the name.
 */
package com.fenrolix.android.domain.domain.navigation

data object DestinationNotFoundAction : NavigateAction()
