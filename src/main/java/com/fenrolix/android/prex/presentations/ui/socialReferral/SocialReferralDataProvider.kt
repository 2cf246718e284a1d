package com.fenrolix.android.prex.presentations.ui.socialReferral
