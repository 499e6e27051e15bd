package com.zallelin.client

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.io.File
import org.json.JSONArray
import unnamed.AppStorage
import unnamed.Backend
import unnamed.DefaultDistribution
import unnamed.ProxyViewModel

class P302App : Application() {
    /** The app's preferences (file "p302"). */
    lateinit var settings: AppStorage

    private val repositoryHolder = lazy { ProxyViewModel(this, DefaultDistribution) }

    /** The one view model of the process, created on first use. */
    fun repository(): ProxyViewModel = repositoryHolder.value

    override fun onCreate() {
        super.onCreate()
        current = this
        settings = AppStorage(getSharedPreferences("p302", 0))

        // A crash leaves a marker with the crashed version; the next start reports client_crash.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            runCatching { File(filesDir, "crash.marker").writeText(Backend.APP_VERSION) }
            previous?.uncaughtException(thread, error)
        }

        // When the last started activity stops (the app goes to the background), the events not
        // yet uploaded are spooled to events.json; the next start queues them again.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            private var started = 0

            override fun onActivityStarted(activity: Activity) {
                started++
            }

            override fun onActivityStopped(activity: Activity) {
                started--
                if (started == 0 && repositoryHolder.isInitialized()) writeSpool()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun writeSpool() {
        val telemetry = repositoryHolder.value.telemetry
        synchronized(telemetry.lock) {
            runCatching { File(telemetry.storageDir, "events.json").writeText(JSONArray(telemetry.pending).toString()) }
        }
    }

    companion object {
        /** The running application (ChromeSemantics reads a string resource through it). */
        @JvmStatic
        lateinit var current: P302App
            private set
    }
}
