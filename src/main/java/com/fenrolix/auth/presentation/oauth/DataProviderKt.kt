package com.fenrolix.auth.presentation.oauth
