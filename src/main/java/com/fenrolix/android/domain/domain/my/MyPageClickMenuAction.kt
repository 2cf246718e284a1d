/*
 * Carries a tap on a my page menu entry, with its menu position and user; url defaults to empty.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.core.domain.my.MyPageMenuType

data class MyPageClickMenuAction(
    val myPageMenuType: MyPageMenuType,
    val menuName: String,
    val menuParent: String,
    val menuOrder: Int,
    val url: String = "",
    val isGracePeriod: Boolean,
    val user: UserVO
) : MyPageAction()
