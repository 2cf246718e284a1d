/*
 * Declares suspend calls to fetch the user NPS form and to post a filled UserNps input.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.entities.UserNps
import com.fenrolix.android.entities.nps.UserNpsFormVO

interface NpsRepository {

    suspend fun getUserNpsForm(): UserNpsFormVO

    suspend fun sendUserNps(input: UserNps.Post.InputDto)
}
