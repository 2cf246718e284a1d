/*
 * Action carrying a profile id and nickname for a nickname click.
 */
package com.fenrolix.android.domain.domain.my

data class MyPageClickNicknameAction(
    val profileId: String,
    val nickname: String
): MyPageAction()
