/*
 * Gives each profile error constant a fixed error key string, exposed through the overridden
 * PrexErrorType error property.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class UserProfileErrorType(override val error:String) : PrexErrorType {
    DUPLICATED_NICKNAME("api.user.profile.duplicatedNickname"),
    INVALID_NICKNAME("api.user.profile.invalidNickname"),
    UPDATE_BLOCK_BY_30_DAY_LIMIT("api.user.profile.nicknameUpdateBlocked");
}
