package com.mediamain.android.api

/**
 * The home API, built by Retrofit through BaseTokenApi.
 */
interface HomeApi
