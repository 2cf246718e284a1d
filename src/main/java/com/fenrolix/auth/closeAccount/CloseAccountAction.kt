/*
 * Sealed base type that every close-account action extends, itself an Action.
 */
package com.fenrolix.auth.closeAccount

import com.fenrolix.android.kotlinRedux.Action

sealed class CloseAccountAction : Action()
