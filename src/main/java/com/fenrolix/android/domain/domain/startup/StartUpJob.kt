/*
 * Startup jobs whose declaration order fixes the sequence that nextJob steps through, so
 * reordering the entries changes which job follows which.
 */
package com.fenrolix.android.domain.domain.startup

enum class StartUpJob {
    PassKeyFirstRegistration,
    UserPasswordMustBeChanged,
    ReferrerPopUpOpen,
    PanamaTransitionTermsAndAgree,
    KycRequire,
    RewardHubAlert,
    BackOfficeConfiguredNudge,
    MissedVIPBenefit,
    AlmostVIP,
    ;

    val nextJob: StartUpJob?
        get() {
            val entryList = entries.toList()
            // The last entry, AlmostVIP, has no successor. For example, KycRequire yields
            // RewardHubAlert.
            if (entryList.last() == this) {
                return null
            }
            return entryList[entryList.indexOf(this) + 1]
        }
}
