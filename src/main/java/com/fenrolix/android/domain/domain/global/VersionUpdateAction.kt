/*
 * Bundles the current version, an optional new version and an update link into a GlobalAction.
 */
package com.fenrolix.android.domain.domain.global

data class VersionUpdateAction(
    val currentVersion: String,
    val newVersion: String?,
    val updateLink: String,
) : GlobalAction()
