/*
 * Reduces KYC actions into KycState: KycInitAction resets to a default KycLoadedState, and
 * metadata responses fill it only once loaded.
 */
package com.fenrolix.auth.kyc

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class KycReducer: Reducer<KycState> {

    override fun reduce(state: KycState, action: Action): KycState {

        return when(action) {
            is KycAction -> when(action) {
                // Resets from any state, discarding loaded data.
                KycInitAction -> KycLoadedState()
                is ResponseKycMetadataAction -> state.update {
                    it.copy(
                        userKycStatusVO = action.userKycStatusVO,
                        kycBannerUrl = action.kycBannerUrl
                    )
                }
                else -> state
            }
            else -> state
        }
    }

    /**
     * Applies transform only to KycLoadedState; any other state is returned unchanged.
     */
    private fun KycState.update(transform: (KycLoadedState) -> KycState): KycState {
        return when(this) {
            is KycLoadedState -> transform(this)
            else -> this
        }
    }
}
