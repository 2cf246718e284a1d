/*
 * Turns the store's language states into a selectable language list for the screen. The store's
 * state stream feeds render, which stores the latest language data in languageVO. languageROFlow
 * then maps that data into page items. Taps go back to the store as change requests, and the
 * store's answer comes back through the same stream, so the screen never edits the selection
 * locally.
 */
package com.fenrolix.android.prex.presentations.ui.language

import com.fenrolix.android.domain.domain.global.FindLanguageSuccessState
import com.fenrolix.android.domain.domain.global.LanguageChangedState
import com.fenrolix.android.domain.domain.global.LanguageState
import com.fenrolix.android.domain.domain.global.RequestChangeLanguageAction
import com.fenrolix.android.domain.domain.global.RequestCurrentLanguageAction
import com.fenrolix.android.entities.auth.localization.LanguageVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageViewModel @Inject constructor(
    store: Store<out AppState>
): SubscribeViewModel(store) {

    /**
     * Starts as LanguageVO.empty and stays empty until a FindLanguageSuccessState or
     * LanguageChangedState reaches render.
     */
    private val languageVO = MutableStateFlow(LanguageVO.empty)
    /**
     * An item is selected only when its code equals the current language code, so a current code
     * of "en" marks just the "en" item. Sharing starts on the first collector, and
     * LanguagePageRO.empty is emitted until then.
     */
    val languageROFlow: StateFlow<LanguagePageRO> = languageVO.map { languageVO ->
        LanguagePageRO(
            languageItems = languageVO.supportLanguages
                .map { language ->
                    LanguageItem(
                        languageName = language.name,
                        languageCode = language.code,
                        selected = languageVO.currentLanguage.code == language.code
                    )
                },
            selectedLanguageCode = languageVO.currentLanguage.code
        )
    }.stateIn(scope, SharingStarted.Lazily, LanguagePageRO.empty)


    val userAction: LanguageUserAction = object : LanguageUserAction {
        override fun clickLanguage(languageCode: String) {
            // Only dispatches a request; the list changes once a LanguageChangedState comes back
            // through render.
            store.dispatch(RequestChangeLanguageAction(languageCode))
        }
    }

    init {
        initialize()
    }

    override fun render(state: State): Boolean {
        when (state) {
            is FindLanguageSuccessState -> {
                languageVO.value = languageVO.value.copy(state.language)
            }
            is LanguageChangedState -> {
                languageVO.value = languageVO.value.copy(state.language)
            }
        }
        // Returns true for every state, including ones no branch handles.
        return true
    }

    @OptIn(FlowPreview::class)
    override fun initialize() {
        // Keying on the name keeps one collector per view model, so a repeated initialize does not
        // subscribe twice.
        if (collectors.containsKey("${name}LanguageState").not()) {
            collectors["${name}LanguageState"] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { it.states.filterIsInstance<LanguageState>().asFlow() }
                    .distinctUntilChanged { a, b -> a == b }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        // Asks for the current language; its answer arrives through the collector above.
        store.dispatch(RequestCurrentLanguageAction)
        super.initialize()
    }
}
