package com.fenrolix.auth.presentation.kyc
