/*
 * Carries version check data: current, minimum and recommended versions, each as a name plus a
 * numeric code, with release notes and an update link.
 */
package com.fenrolix.android.entities.etc

data class VersionCheckVO(
    val currentVersion: String,
    val currentVersionCode: Long,
    val minimumVersion: String,
    val minimumVersionCode: Long,
    val minimumVersionReleaseNote: String,
    val recommendedVersion: String,
    val recommendedVersionCode: Long,
    val recommendedVersionReleaseNote: String,
    val latestVersionUpdateLink: String
) {
    companion object {
        /**
         * Builds an instance whose strings are all empty and whose version codes are all 0L.
         */
        fun empty(): VersionCheckVO =
            VersionCheckVO(
                currentVersion = "",
                currentVersionCode = 0L,
                minimumVersion = "",
                minimumVersionCode = 0L,
                minimumVersionReleaseNote = "",
                recommendedVersion = "",
                recommendedVersionCode = 0L,
                recommendedVersionReleaseNote = "",
                latestVersionUpdateLink = ""
            )
    }
}
