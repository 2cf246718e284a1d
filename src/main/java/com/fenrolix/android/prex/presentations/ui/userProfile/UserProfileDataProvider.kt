package com.fenrolix.android.prex.presentations.ui.userProfile
