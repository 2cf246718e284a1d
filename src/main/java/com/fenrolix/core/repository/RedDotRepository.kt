/*
 * Reads the red dot state and posts updates built from a RedDotRequestDTO.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.redDot.RedDotResponseVO
import com.fenrolix.core.data.config.dto.RedDotRequestDTO

interface RedDotRepository {
    suspend fun getRedDot(): RedDotResponseVO

    suspend fun postRedDot(body: RedDotRequestDTO)
}
