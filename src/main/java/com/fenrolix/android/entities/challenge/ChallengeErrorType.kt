/*
 * Lists trading-competition error cases, each carrying the error key it exposes through
 * PrexErrorType.
 */
package com.fenrolix.android.entities.challenge

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class ChallengeErrorType (override val error: String): PrexErrorType {
    MissingNickname("api.tradingCompetition.missingNickname"),
    InsufficientKYCLevel("api.tradingCompetition.insufficientKYCLevel"),
    CompetitionNotFound("api.tradingCompetition.competitionNotFound"),
    AlreadyRegistered("api.tradingCompetition.alreadyRegistered"),
    CanceledCompetition("api.tradingCompetition.canceledCompetition"),
    NotInRegistration("api.tradingCompetition.notInRegistration"),
    ExceededMaxRegistration("api.tradingCompetition.exceededMaxRegistration"),
    InvalidAction("api.tradingCompetition.invalidAction"),
    /**
     * The last segment of this key differs from the constant name, so the key cannot be derived
     * from the name.
     */
    InvalidInvitationCode("api.tradingCompetition.userInvitationCodeNotMatched"),
}
