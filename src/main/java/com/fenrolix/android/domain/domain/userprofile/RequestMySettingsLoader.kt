/*
 * Loads the full user profile for the requested id and emits a single action carrying only its
 * settings, tagged with that same profile id.
 */
package com.fenrolix.android.domain.domain.userprofile

import kotlinx.coroutines.flow.FlowCollector

internal class RequestMySettingsLoader(
    private val processor: UserProfileActionProcessor,
    private val action: RequestMySettingsAction
) : suspend (FlowCollector<MySettingsLoadedAction>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<MySettingsLoadedAction>) {
        val myProfile = processor
            .userRepository
            .getUserProfile(userId = action.profileId)
        // Only settings are kept from the fetched profile; its other fields go no further.
        val loadedAction = MySettingsLoadedAction(
            profileId = action.profileId,
            settings = myProfile.settings
        )
        collector.emit(loadedAction)
    }
}
