package com.fenrolix.challenge.presentation.home
