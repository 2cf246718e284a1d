/*
 * Sealed Action base for developer-mode actions, making the subclasses a closed set for exhaustive
 * `when` matching.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action

sealed class DeveloperModeAction: Action()
