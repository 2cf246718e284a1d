/*
 * Starting developer-mode state, in place until a handled success action arrives.
 */
package com.fenrolix.android.domain.domain.developerMode

object DeveloperModeInitialState : DeveloperModeState()
