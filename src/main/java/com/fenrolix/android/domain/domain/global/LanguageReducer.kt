/*
 * Maps the two language success actions onto language states. A current-language result becomes
 * FindLanguageSuccessState and a change result becomes LanguageChangedState, each carrying the
 * action's language. Any other action keeps the current state.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class LanguageReducer : Reducer<LanguageState> {
    override fun reduce(state: LanguageState, action: Action): LanguageState {
        if (action !is GlobalAction) return state
        return when (action) {
            is RequestCurrentLanguageSuccessAction -> {
                FindLanguageSuccessState(action.language)
            }

            is RequestChangeLanguageSuccessAction -> {
                LanguageChangedState(action.language)
            }

            else -> state
        }
    }
}
