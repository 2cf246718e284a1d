/*
 * Maps nudge actions onto the next NudgeState in a Redux-style reducer. Most actions replace the
 * state outright with a matching Show, NotShow or Closed state and copy the action's payload into
 * it. The back-office in-progress action is the one case that looks at the current state. Actions
 * of other types, and nudge actions without a branch, return the incoming state unchanged.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class NudgeReducer: Reducer<NudgeState> {
    override fun reduce(state: NudgeState, action: Action): NudgeState {
        if (action is NudgeAction) {
            return when(action) {
                is BackOfficeNudgeCheckInProgressAction -> {
                    // A later progress check must not hide a nudge already on screen:
                    // ShowBackOfficeConfiguredNudgeState stays as it is, while InitNudgeState
                    // becomes BackOfficeNudgeCheckInProgressState.
                    when(state) {
                        // should progress only if not displayed yet.
                        is ShowBackOfficeConfiguredNudgeState -> state
                        else -> BackOfficeNudgeCheckInProgressState
                    }
                }
                is BackOfficeNudgeNotShowAction -> {
                    BackOfficeNudgeNotShowState
                }
                is ShowBackOfficeConfiguredNudgeAction -> ShowBackOfficeConfiguredNudgeState(
                    action.nudgeVO,
                    action.showCloseButton,
                )
                is AlmostVIPNudgeNotShowAction -> AlmostVIPNudgeNotShowState
                is ShowAlmostVIPNudgeAction -> ShowAlmostVIPNudgeState(action.almostVIPNudgeVO)
                is ShowMissedVIPBenefitNudgeAction -> ShowMissedVIPBenefitNudgeState(
                    missedVIPBenefitsNudgeVO = action.missedVIPBenefitsNudgeVO
                )
                is ShowRegisterPassKeyNudgeAction -> {
                    ShowRegisterPassKeyNudgeState
                }
                is ShowKycRequiredNudgeAction -> {
                    ShowKycRequiredNudgeState(action.kycRequiredNudgeVO)
                }
                is ShowPassKeyErrorSheetAction -> ShowPassKeyErrorSheetState(
                    title = action.title,
                    description = action.description,
                    bottomButtonText = action.bottomButtonText
                )
                is ShowPanamaTransitionTermsAndAgreeNudgeAction -> ShowPanamaTransitionTermsAndAgreeNudgeState(
                    panamaTransitionTermsAndAgreeNudgeVO = action.panamaTransitionTermsAndAgreeNudgeVO,
                )
                is CloseNudgeAction -> {
                    // Keeps only the closed NudgeType and drops any payload from the previous
                    // state.
                    NudgeClosedState(action.type)
                }
                else -> state
            }
        }
        // Actions that are not nudge actions reach this line and leave the state untouched.
        return state
    }
}
