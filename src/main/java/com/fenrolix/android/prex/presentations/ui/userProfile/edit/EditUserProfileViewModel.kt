/*
 * Backs the edit-profile screen by sending store actions and turning store states into a view
 * object and then a render object. States collected in init go through render and on to the data
 * provider, whose change reducers fold each one into an EditUserProfileVO. The ro flow maps each
 * VO to an EditUserProfileRO for the UI. User callbacks read the current VO, build requests,
 * dispatch actions and send analytics events. A failed nickname verification or change also
 * dispatches an error-view action before the state is emitted.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit

import com.fenrolix.android.prex.presentations.ui.userProfile.edit.EditUserProfileRO.Factory.toDescriptionText
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.userprofile.UpdateUserProfileVisibilitySettingsAction
import com.fenrolix.android.domain.domain.userprofile.UserProfileState
import com.fenrolix.android.domain.domain.userprofile.edit.EditUserProfileState
import com.fenrolix.android.domain.domain.userprofile.edit.NicknameChangeFailedState
import com.fenrolix.android.domain.domain.userprofile.edit.NicknameVerificationResultState
import com.fenrolix.android.domain.domain.userprofile.edit.RequestMyProfileInfoAction
import com.fenrolix.android.domain.domain.userprofile.edit.RequestSocialLinkVerificationAction
import com.fenrolix.android.domain.domain.userprofile.edit.RequestUsernameVerificationAction
import com.fenrolix.android.domain.domain.userprofile.edit.SaveUserProfileAction
import com.fenrolix.android.domain.domain.userprofile.edit.ShowNicknameErrorViewAction
import com.fenrolix.android.entities.profile.EditUserProfileVO
import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.profile.UsernameValidationStatus
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.ui.userProfile.getProfileId
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EditUserProfileViewModel @Inject constructor(
    store: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store), EditUserProfileUserAction {

    /**
     * Starts from the empty VO, uses no socket flow, and applies ViewChangeReducers to each state
     * passed to emitChange.
     */
    val dataProvider: ViewModelDataProvider<EditUserProfileVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = EditUserProfileVO.Companion.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ViewChangeReducers.changeReducers,
    )

    /**
     * With SharingStarted.Lazily the mapping starts at the first collector, and the seed value is
     * the RO of the empty VO, so the UI has a value before any state arrives.
     */
    val ro: StateFlow<EditUserProfileRO> = dataProvider.voFlow.map { EditUserProfileRO.create(it) }
        .stateIn(scope, SharingStarted.Lazily, EditUserProfileRO.create(EditUserProfileVO.Companion.empty))

    /**
     * Returns true only for the two handled state families; any other state returns false and is
     * not emitted.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is UserProfileState -> {
                // The smart cast picks the private UserProfileState overload, so this call does
                // not recurse into this method.
                render(state)
            }
            is EditUserProfileState -> {
                render(state)
            }
            else -> false
        }
    }

    private fun render(state: UserProfileState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    /**
     * Any EditUserProfileState subtype reaches emitChange, but only an Unavailable verification
     * result or a failed change first dispatches ShowNicknameErrorViewAction.
     */
    private fun render(state: EditUserProfileState): Boolean {
        when (state) {
            is NicknameVerificationResultState -> {
                val nicknameValidationStatus = state.nicknameValidationStatus
                if (nicknameValidationStatus is UsernameValidationStatus.Unavailable) {
                    dispatch(
                        ShowNicknameErrorViewAction(
                            causeType = nicknameValidationStatus.errorType,
                            errorMessage = nicknameValidationStatus.toDescriptionText(),
                            )
                    )
                }
            }
            is NicknameChangeFailedState -> {
                dispatch(
                    ShowNicknameErrorViewAction(
                        causeType = state.nicknameValidationStatus.errorType,
                        errorMessage = state.nicknameValidationStatus.toDescriptionText(
                            state.nicknameUpdateAvailableAt
                        ),
                    )
                )
            }
            else -> {}
        }
        dataProvider.emitChange(state)
        return true
    }

    override fun onChangeUsername(username: String, nickname: String) {
        dispatch(RequestUsernameVerificationAction(username, nickname))
    }

    override fun onChangeSocialLink(data: EditUserProfileVO.SocialInputData, link: String) {
        dispatch(RequestSocialLinkVerificationAction(data.copy(candidateLink = link)))
    }

    override fun onClickSave(makeProfilePublic: Boolean, skipSaveSocialLinks: Boolean) {
        // Snapshot of the current VO, so the request reflects the inputs at the moment of the
        // click.
        val prevState = dataProvider.voFlow.value
        // The nickname is sent only when it differs from the stored one, and is null otherwise.
        val userName = if (prevState.hasUsernameChanged) prevState.candidateUsername else null
        // When making the profile public, performance and trade history visibility are both set to
        // PUBLIC; otherwise settings is null.
        val visibilitySettings = if (makeProfilePublic) {
            UserProfileSettingRequestVO.Settings(
                performanceVisibility = UserProfileVO.Visibility.PUBLIC,
                tradeHistoryVisibility = UserProfileVO.Visibility.PUBLIC,
            )
        } else {
            null
        }
        // Skipping gives a null list, which is not the same as an empty list, the result when no
        // input is ready to submit.
        val readyToSubmit = if (skipSaveSocialLinks) {
            null
        } else {
            prevState.socialInputDataList
                .filter { it.isReadyToSubmit() }
                .map {
                    UserProfileVO.Social(
                        socialType = it.type,
                        iconUrl = "", // not to use handle
                        profileUrl = if (it.candidateLink.isEmpty()) "" else it.type.prefix + it.candidateLink
                    )
                }
        }

        val request = UserProfileSettingRequestVO(
            nickname = userName,
            socialProfiles = readyToSubmit,
            settings = visibilitySettings,
            )
        val profileId = store.getProfileId()
        dispatch(SaveUserProfileAction(profileId, request))

        // Analytics get the raw candidate link without the prefix, or null if no input of that
        // type exists. The username parameter is the stored nickname, not the candidate.
        val xId = prevState.socialInputDataList.find { it.type == UserProfileVO.SocialType.X }?.candidateLink
        val telegramId = prevState.socialInputDataList.find { it.type == UserProfileVO.SocialType.TELEGRAM }?.candidateLink
        analyticsHelper.sendEvent(
            AnalyticsEvent.EditProfileSaveClick,
            mapOf(
                AnalyticsEventParam.X to xId,
                AnalyticsEventParam.Telegram to telegramId,
                AnalyticsEventParam.UserName to prevState.userProfileVO.nickname,
            )
        )
    }

    override fun onViewSwitchPublicBottomSheetView() {
        analyticsHelper.sendEvent(AnalyticsEvent.SwitchPublicBottomSheetView)
    }

    override fun onClickMakePublicProfile() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SwitchPublicButtonClick,
            mapOf(
                AnalyticsEventParam.ButtonText to "Make profile public to add links"
            )
        )
    }

    /**
     * Sets both visibilities to PUBLIC straight away, separately from any later save.
     */
    override fun onClickSwitchToPublic() {
        val profileId = store.getProfileId()
        val visibilitySettings = UserProfileSettingRequestVO.Settings(
            performanceVisibility = UserProfileVO.Visibility.PUBLIC,
            tradeHistoryVisibility = UserProfileVO.Visibility.PUBLIC,
        )
        store.dispatch(
            UpdateUserProfileVisibilitySettingsAction(
                profileId = profileId,
                visibilitySettings = visibilitySettings,
            )
        )
        analyticsHelper.sendEvent(AnalyticsEvent.SwitchToPublicLinkClick)
    }

    init {
        // The collectors are registered before the profile request is dispatched in the same init
        // block.
        collectState<EditUserProfileState>("NicknameState")
        collectState<UserProfileState>("UserProfileState")
        dispatch(RequestMyProfileInfoAction(store.getProfileId()))
    }
}
