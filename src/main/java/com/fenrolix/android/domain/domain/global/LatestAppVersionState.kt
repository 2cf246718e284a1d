/*
 * App version state that carries only the version check data, unlike NewVersionExistState.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.etc.VersionCheckVO

data class LatestAppVersionState(val versionCheckVO: VersionCheckVO) : AppVersionState()
