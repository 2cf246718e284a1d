/*
 * Global action, with no payload, that requests a version check.
 */
package com.fenrolix.android.domain.domain.global

data object VersionCheckAction : GlobalAction()
