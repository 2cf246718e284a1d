/*
 * Singleton AppVersionState with no data, so every reference to it is the same instance.
 */
package com.fenrolix.android.domain.domain.global

object AppVersionInitState : AppVersionState()
