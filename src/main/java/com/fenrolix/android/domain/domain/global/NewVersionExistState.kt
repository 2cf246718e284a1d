/*
 * App version state that pairs a version check result with the version check data that came with
 * it.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.etc.VersionCheckVO
import com.fenrolix.core.data.config.VersionCheckResult

data class NewVersionExistState(
    val versionCheckResult: VersionCheckResult,
    val versionCheckVO: VersionCheckVO
) : AppVersionState()
