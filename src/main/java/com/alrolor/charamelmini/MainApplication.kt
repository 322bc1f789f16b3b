/*
 * Prepares the process before any screen: plants the debug logger, builds AppProvider, starts the
 * message actor and poiEditServer, then sends AppRunnerCommand.Start last, once those exist.
 */
package com.alrolor.charamelmini

import android.app.Application

import com.alrolor.charamelmini.app.work.AppRunnerCommand
import com.alrolor.charamelmini.di.AppProvider

import timber.log.Timber

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())
        AppProvider.initialize(applicationContext)

        AppProvider.appMessageActor.start()
        // Listens on loopback only while developer mode is on.
        AppProvider.poiEditServer.start(AppProvider.appScope)
        AppProvider.messageSender.send(AppRunnerCommand.Start)
    }
}
