package com.fenrolix.auth.presentation.signIn
