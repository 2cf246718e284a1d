/*
 * Maps each incoming action to the next challenge screen state as a pure function of the current
 * state and the action, with no side effects or I/O. Non-challenge actions, and challenge actions
 * with no branch, give back the current state unchanged. Every state built here is made only from
 * the matched action's fields and is never merged with the previous state. A subscriber that needs
 * earlier data, such as the loaded tab info, must keep it itself.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

/**
 * Holds no fields, so one instance can serve any number of reduce calls.
 */
class ChallengeReducer : Reducer<ChallengeState> {
    /**
     * Resolves the action through three nested when blocks: first whether it is a ChallengeAction
     * at all, then the clear case, then the per-action mapping. The first branch that matches
     * decides the result.
     */
    override fun reduce(
        state: ChallengeState,
        action: Action
    ): ChallengeState {

        // reducer 에서는 단순히 매핑만 한다.
        // MARK: 상태를 명시적으로 변경하지 않아야 하는 Initial State 매핑도 있으므로, reduce return 에서 state 를 디폴트로 유지해야 한다.

        return when (action) {

            is ChallengeAction -> {

                // ChallengeClearAction is tested before every other branch and resets to
                // ChallengeInitState whatever the current state is, discarding anything loaded.
                when (action) {

                    is ChallengeClearAction -> ChallengeInitState

                    else -> {

                        // Branches that take no data from the action return shared singleton
                        // states. The rest copy the action's fields straight into a new state; for
                        // example, a RegisterTradingCompetitionFailedAction carrying error e
                        // yields TradingCompetitionRegisterFailedState(error = e). The launch
                        // airdrop claim branches pass onClaimInProgress, onClaimSuccess and
                        // onClaimFailure through unchanged.
                        when (action) {

                            is RequestChallengeTabInfoAction -> {

                                // Only a request with fromRefresh = true moves to
                                // TradingCompetitionsRefreshingState. With fromRefresh = false the
                                // same state object is returned, so a current
                                // ChallengeTabInfoLoadedState, for example, stays in place while
                                // the request runs.
                                when(action.fromRefresh){
                                    true -> TradingCompetitionsRefreshingState
                                    false -> state // State 자체를 바꾸지 않는다.
                                }
                            }

                            is RequestChallengeTabInfoSuccessAction -> {

                                // Copies all twelve action fields one to one, viewModelHashCode
                                // included. A field added to the action must also be passed here,
                                // or it never reaches the state.
                                ChallengeTabInfoLoadedState(
                                    challengeTypes = action.challengeTypes,
                                    tabRedDotStatus = action.tabRedDotStatus,
                                    tradingCompetitions = action.tradingCompetitions,
                                    launchAirdrops = action.launchAirdrops,
                                    launchAirdropCacheVO = action.launchAirdropCacheVO,
                                    launchAirdropShareVO = action.launchAirdropShareVO,
                                    missionsVO = action.missionsVO,
                                    missionsProgressVO = action.missionsProgressVO,
                                    auctionVO = action.auctionVO,
                                    showNotificationCenter = action.showNotificationCenter,
                                    launchAirdropShareEnabled = action.launchAirdropShareEnabled,
                                    viewModelHashCode = action.viewModelHashCode
                                )
                            }

                            is RequestChallengeTabInfoFailureAction -> {

                                // This failure keeps showNotificationCenter alongside the error.
                                // UpdateChallengeTabInfoFailureAction further down maps to
                                // UpdateChallengeTabInfoFailedState with the error alone.
                                TradingCompetitionsLoadFailedState(
                                    error = action.error,
                                    showNotificationCenter = action.showNotificationCenter
                                )
                            }

                            // MARK: 페이지 내 View 변경

                            is ChallengeTypeSelectedAction -> {

                                // A selected type and an initial type produce the identical state,
                                // so code reading the state cannot tell which action caused it.
                                ChallengeTypeSelectedState(challengeType = action.challengeType)
                            }

                            is InitialChallengeTypeAction -> {

                                ChallengeTypeSelectedState(challengeType = action.challengeType)
                            }

                            // MARK: Red Dot State Dismiss

                            is DismissRedDotLaunchAirdropRelatedAction -> NewLaunchAirdropEventCheckedState

                            is DismissRedDotTradingCompetitionRelatedAction -> NewTradingCompetitionEventCheckedState

                            is DismissRedDotAuctionSparksRelatedAction -> NewSparksAuctionEventCheckedState

                            // MARK: 트레이딩 챌린지

                            is RegisterTradingCompetitionInProgressAction -> TradingCompetitionRegisterInProgressState

                            is RegisterTradingCompetitionSuccessAction -> TradingCompetitionRegisterSucceedState

                            is RegisterTradingCompetitionFailedAction -> TradingCompetitionRegisterFailedState(error = action.error)

                            is ShowMyTradingCompetitionRankAction -> ChallengeNeedRefreshState

                            // MARK: 인플루언서 챌린지

                            is RegisterInfluencerCompetitionAction -> RegisterInfluencerCompetitionInProgressState

                            is RegisterInfluencerCompetitionSuccessAction -> RegisterInfluencerCompetitionSuccessState

                            is RegisterInfluencerCompetitionFailureAction -> RegisterInfluencerCompetitionFailureState(action.competitionUrl, action.errorType)

                            // MARK: Prl Airdrops

                            is RegisterLaunchAirdropAction -> LaunchAirdropRegisterInProgressState

                            is RegisterLaunchAirdropSuccessAction -> LaunchAirdropRegisterSucceedState(launchAirdrops = action.launchAirdrops)

                            is RegisterLaunchAirdropFailedAction -> LaunchAirdropRegisterFailedState(error = action.error)

                            is ClaimLaunchAirdropAction -> LaunchAirdropClaimInProgressState(onClaimInProgress = action.onClaimInProgress)

                            is ClaimLaunchAirdropSuccessAction -> LaunchAirdropClaimSucceedState(
                                launchAirdrops = action.launchAirdrops,
                                onClaimSuccess = action.onClaimSuccess
                            )

                            is ClaimLaunchAirdropFailedAction -> LaunchAirdropClaimFailedState(onClaimFailure = action.onClaimFailure)

                            // MARK: Update Launch Airdrops
                            is UpdateLaunchAirdropsInProgressAction -> UpdateLaunchAirdropsInProgressState

                            is UpdateLaunchAirdropsSuccessAction -> UpdateLaunchAirdropsSuccessState(launchAirdrops = action.launchAirdrops)

                            is LaunchAirdropCacheUpdateSuccessAction -> UpdateAirdropCacheState(cacheVO = action.cacheVO)

                            // MARK: Update Trading Competitions
                            is UpdateTradingCompetitionsInProgressAction -> UpdateTradingCompetitionsInProgressState

                            is UpdateTradingCompetitionsSuccessAction -> UpdateTradingCompetitionsSuccessState(tradingCompetitions = action.tradingCompetitions)

                            // MARK: Update SparksAuctions
                            is UpdateSparksAuctionsInProgressAction -> UpdateSparksAuctionsInProgressState

                            is UpdateSparksAuctionsSuccessAction -> UpdateSparksAuctionsSuccessState(auctions = action.auctions)

                            // MARK: Update Prl Rewards Missions
                            is UpdateMissionsInProgressAction -> UpdateMissionsInProgressState

                            is UpdateMissionsSuccessAction -> UpdateMissionsSuccessState(
                                missions = action.missions,
                                missionsProgress = action.missionsProgress
                            )

                            is UpdateChallengeTabInfoFailureAction -> UpdateChallengeTabInfoFailedState(error = action.error)

                            else -> {
                                // Reached by challenge actions that have no branch here, such as
                                // ChallengeTabCardSwipeAction, so they leave the state as it was.
                                // A new ChallengeAction subtype needs its own branch above to have
                                // any effect on state.
                                state
                            }
                        }
                    }
                }
            }

            else -> {
                // Any action that is not a ChallengeAction leaves the state as it was.
                state
            }
        }
    }
}
