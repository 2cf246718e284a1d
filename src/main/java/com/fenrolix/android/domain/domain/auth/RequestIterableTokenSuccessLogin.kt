package com.fenrolix.android.domain.domain.auth

// login is the push helper's login, taking the user id as a string
internal fun loginPushHelper(login: (userId: String) -> Unit, action: RequestIterableTokenSuccessAction) {
	// Only the user id reaches login; the token in the action is not passed.
	login(action.userId.toString())
}
