/*
 * Fetches the profile for the action's profileId from the processor's user repository.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.UserProfileVO
import kotlinx.coroutines.CoroutineScope

internal class UserProfileLoader(
    private val processor: UserProfileActionProcessor,
    private val action: RequestUserProfileAction,
) {
     /**
      * The scope argument is not read; the repository's result or exception passes through
      * unchanged.
      */
     suspend operator fun invoke(scope: CoroutineScope): UserProfileVO {
        val userRepository = processor.userRepository
        val profileId = action.profileId
        return userRepository.getUserProfile(profileId)
    }
}
