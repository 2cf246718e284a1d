/*
 * Auth action carrying one UserVO; data-class equality compares that user value.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserVO

data class BiometricsCheckSessionExpireSoonAction(val user: UserVO) : AuthAction()
