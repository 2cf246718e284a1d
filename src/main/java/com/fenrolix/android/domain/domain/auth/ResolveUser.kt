package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserVO

/**
 * 주어진 [UserVO] 가 없으면 자동 로그인으로 유저 데이터를 요청하기 위한 헬퍼 메서드
 */
internal suspend fun resolveUser(processor: AuthActionProcessor, userVO: UserVO?) =
    userVO ?: processor.authRepository.autoLogin()
