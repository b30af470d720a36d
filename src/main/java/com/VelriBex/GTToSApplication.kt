package com.VelriBex

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.highlight.BaseActivity
import app.highlight.LifecycleCallbackRemover
import app.highlight.LifecycleCallbacks
import app.highlight.media.ImageResources
import app.migration.RealmMigrator
import com.facebook.drawee.backends.pipeline.Fresco
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File

class GTToSApplication : Application() {
    override fun onCreate() {

        super.onCreate()

        // Realm.init must run before any RealmConfiguration is built, or the builders below throw.
        Realm.init(this)
        val config = RealmConfiguration.Builder()
        config.name("gttos_v2.realm")
        val realmConfig = config.build()
        val oldDefaultRealm = File(this.filesDir, "default.realm")

        //If gttos_v2.realm does not exist before the first Realm access, migrate it to version 2.
        if (!File(this.filesDir, "gttos_v2.realm").exists()) {
            // Runs only while the v2 file is absent, so this rebuild happens once per install; the
            // old default.realm is deleted, not migrated.
            oldDefaultRealm.delete()
            // Copy the bundled asset realm into the version 2 file
            val assetConfig = RealmConfiguration.Builder().assetFile("default.realm").build()
            val assetRealm = Realm.getInstance(assetConfig)
            // The destination must not exist for writeCopyTo to succeed; the exists check above
            // ensures that.
            assetRealm.writeCopyTo(File(this.filesDir, "gttos_v2.realm"))
            assetRealm.close()
            // Migration runs only after the asset Realm is closed, so the copy is complete first.
            RealmMigrator.migrateRealm("gttos_v2.realm", this)
        }
        // Comes after the one-time copy, so the named v2 file is already in place.
        Realm.setDefaultConfiguration(realmConfig)

        Fresco.initialize(this)

        resources.displayMetrics.widthPixels.also {
            // Widths below 900 px use "x2", all others "x3"; for example 720 gives "x2" and 1080
            // gives "x3".
            if(it < 900) ImageResources.iosDensity = "x2" else ImageResources.iosDensity = "x3"
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val name = getString(R.string.notifications_channel_name_android)
            val description = getString(R.string.notifications_channel_description_android)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Notifications must be posted with this same id. Creating a channel that already
            // exists leaves its importance unchanged.
            val channel = NotificationChannel("com.VelriBex.NotificationChannel.tencent", name, importance)
            channel.description = description
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        lifecycleCallbacks = LifecycleCallbacks(LifecycleCallbackRemover(this))
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

    }

    fun removeLifecycleCallback() {
        lifecycleCallbacks = null
    }

    private var lifecycleCallbacks: LifecycleCallbacks? = null

    companion object {
        @JvmField
        var activityResumed = false

        @SuppressLint("StaticFieldLeak")
        lateinit var lastResumedActivity: BaseActivity
    }

}
