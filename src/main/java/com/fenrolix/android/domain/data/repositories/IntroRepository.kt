/*
 * Declares one suspend call that fetches a NudgeVO for a given app version string.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.entities.auth.page.NudgeVO

interface IntroRepository {
    suspend fun getBottomNudge(appVersion: String): NudgeVO
}
