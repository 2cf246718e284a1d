/*
 * Pure reducer turning banner actions into BannerState: a request starts a fresh loaded state with
 * an empty notice, a load stores the delivered notice, and a close success clears it back to
 * empty. Load and close go through the private update helper, which applies its transform only to
 * an existing BannerLoadedState, while other actions return the given state untouched.
 */
package com.fenrolix.android.domain.domain.banner

import com.fenrolix.android.entities.etc.NoticeBannerVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class BannerReducer : Reducer<BannerState> {
    override fun reduce(state: BannerState, action: Action): BannerState = when (action) {
        is BannerAction -> {
            when (action) {
                is RequestNoticeBannerAction -> {
                    BannerLoadedState()
                }

                is NoticeBannerLoadAction -> {
                    state.update { copy(noticeBannerVO = action.notice) }
                }

                is NoticeBannerCloseSuccessAction -> {
                    state.update { copy(noticeBannerVO = NoticeBannerVO.empty) }
                }

                else -> {
                    state
                }
            }
        }

        else -> {
            state
        }
    }
}

/**
 * From BannerInitState the transform is skipped and a default BannerLoadedState with an empty
 * notice is returned instead.
 */
private fun BannerState.update(transform: BannerLoadedState.() -> BannerState): BannerState {
    return when (this) {
        is BannerLoadedState -> {
            transform(this)
        }

        else -> {
            BannerLoadedState()
        }
    }
}
