/*
 * Sets up the app's shared singletons when the process starts. NavigationHelper and ContextHolder
 * get the application context, VibratorUtils gets the system vibrator, and ComicApi gets a
 * Retrofit service. Pages read these lateinit fields, so this must run before any page opens.
 */
package com.enjoybrowsing.brow

import android.app.Application
import android.os.Vibrator

import app.main.feature.comic.ui.common.ContextHolder
import app.tools.core.util.VibratorUtils
import com.enjoybrowsing.brow.mvvm.model.ComicApi
import common.tools.lib.util.NavigationHelper

import java.lang.ref.WeakReference

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Hands the application's context to the helpers that need one, and makes the backend's service. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        NavigationHelper.context = this
        ContextHolder.context = WeakReference(this)
        VibratorUtils.vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Gson turns JSON into the Bean classes, and the RxJava2 adapter lets each call return an
        // Observable.
        ComicApi.service = Retrofit.Builder().baseUrl(getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ComicApi::class.java)
    }
}
