/*
 * Holds a platform's minimum and recommended versions, each with a name, numeric code and release
 * note, plus an update link.
 */
package com.fenrolix.android.entities

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates this class's serializer.
 */
@Serializable
data class VersionCheckDto(
    val platform: String,
    val minimumVersion: String,
    val minimumVersionCode: Long,
    val minimumVersionReleaseNote: String,
    val recommendedVersion: String,
    val recommendedVersionCode: Long,
    val recommendedVersionReleaseNote: String,
    val latestVersionUpdateLink: String
)
