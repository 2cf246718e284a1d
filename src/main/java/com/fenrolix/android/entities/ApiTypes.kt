/*
 * Converts UserABTestDataDto to UserABTestDataVO, passing each nullable string through orEmpty so
 * fromString never receives null.
 */
package com.fenrolix.android.entities

import com.fenrolix.android.entities.auth.UserABTestDataVO

fun UserABTestDataDto.toVO(): UserABTestDataVO = UserABTestDataVO(
    UserABTestDataVO.ABTestType.fromString(marketTabTotalBalance.orEmpty()),
    UserABTestDataVO.TopTraderOpenPositionLandingType.fromString(topTraderOpenPositionLanding.orEmpty())
)
