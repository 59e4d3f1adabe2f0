/*
 * Sets up the process when it starts: it starts Koin, listens for incoming calls if a user is
 * signed in, initializes Mobile Ads and, on Android O or later, creates notification channels. The
 * call listener watches the signed-in user's node under the calls key in the Firebase Realtime
 * Database. When call data appears there and no call screen is already showing, it builds a
 * UserCallModel and opens AudioVideoCallActivity. startServices registers this object with the
 * process lifecycle, so each later ON_STOP starts OnlineService again with START set to false. The
 * companion's static initializer loads the "keys" library before onCreate calls getAdMobID.
 */
package com.welnero.welnero

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.util.Base64

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.welnero.welnero.chatModules.di.appModule
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.service.OnlineService
import com.welnero.welnero.helpers.FireKey
import com.welnero.welnero.helpers.NotificationHelper
import com.welnero.welnero.helpers.managers.FirebaseManager
import com.welnero.welnero.twilioAVCall.constant.Constants
import com.welnero.welnero.twilioAVCall.model.UserCallModel
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity

import java.nio.charset.StandardCharsets

import org.koin.android.ext.android.startKoin

class WelneRoApp : MultiDexApplication(), LifecycleObserver {
    var wasInBackground: Boolean = false

    override fun onCreate() {
        super.onCreate()
        // Koin starts before any other work in onCreate, so dependencies can be injected from here
        // on.
        startKoin(this, appModule)

        // The listener is attached only when a Firebase user is already signed in at process
        // start.
        listeningCallInForeground()

        // The native string is Base64-decoded and read as UTF-8 to get the ad app ID.
        val app_id = String(Base64.decode(getAdMobID(), Base64.DEFAULT), StandardCharsets.UTF_8)
        MobileAds.initialize(this, app_id);

        // NotificationChannel exists only on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
    }

    /**
     * The flag reaches OnlineService as the "START" extra. Exceptions are sent to Crashlytics and
     * not rethrown.
     */
    fun startServices(state: Boolean) {
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            val onlineService = Intent(this, OnlineService::class.java)
            onlineService.putExtra("START", state)

            startService(onlineService)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * ON_STOP for the process fires when the app's last visible activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        startServices(false)
    }

    fun listeningCallInForeground(){
        val mFirebaseUser = FirebaseManager.getInstance().auth.currentUser
        if (mFirebaseUser != null) {
            val call = FirebaseManager.getInstance().getDatabaseFor(FireKey.calls)
                    .child(mFirebaseUser.uid)
            // onDataChange fires once with the current value and again on every change to the
            // node.
            call.addValueEventListener(object: ValueEventListener{
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // The shared flag keeps a second call screen from opening while one is already
                    // in front.
                    if (!Constants.IS_AV_CALL_VIEW_ALREADY_IN_FOREGROUND) {
                        try {
                            // A null value means no call is pending for this user.
                            if (dataSnapshot.value != null) {
                                val callDetails = UserCallModel.CallDetails("",
                                        dataSnapshot.child(FireKey.CallKey.accessToken).value!!.toString(),
                                        dataSnapshot.child(FireKey.CallKey.room).value!!.toString())
                                val callerId = dataSnapshot.child(FireKey.CallKey.caller).value!!.toString()
                                // The caller must be known to SessionRepository, because their
                                // image and username come from it.
                                val callerUser = SessionRepository.findUser(dataSnapshot.child(FireKey.CallKey.caller).value!!.toString())
                                val userCallModel = UserCallModel(callerId, callerUser!!.userImg, mFirebaseUser.uid, AudioVideoCallActivity.CallDirection.INCOMING,
                                        dataSnapshot.child(FireKey.CallKey.type).value!!.toString(),
                                        SessionRepository.findUser(dataSnapshot.child(FireKey.CallKey.caller).value!!.toString())!!.username,
                                        callDetails)
                                val intent = Intent()
                                intent.setClass(applicationContext, AudioVideoCallActivity::class.java)
                                intent.putExtra("extra_data", Gson().toJson(userCallModel))
                                // NEW_TASK is required when starting an activity from the
                                // application context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {

                }

            })

        }
    }

    /**
     * All nine channels are registered in one call to NotificationManager.
     */
    private fun createNotificationChannels(){
        val notificationList = java.util.ArrayList<NotificationChannel>()


        notificationList.add(NotificationHelper.broadcastsChannel())
        notificationList.add(NotificationHelper.callsChannel())
        notificationList.add(NotificationHelper.groupMessagesChannel())
        notificationList.add(NotificationHelper.groupsChannel())
        notificationList.add(NotificationHelper.messagesChannel())
        notificationList.add(NotificationHelper.networkingChannel())
        notificationList.add(NotificationHelper.newsChannel())
        notificationList.add(NotificationHelper.postsChannel())
        notificationList.add(NotificationHelper.storiesChannel())

        val mChannelManager = getSystemService(NotificationManager::class.java)
        mChannelManager.createNotificationChannels(notificationList)
    }

    /**
    * A native method that is implemented by the 'keys' native library,
    * which is packaged with this application.
     */
    private external fun getAdMobID(): String

    companion object{
        /**
         * The static initializer runs before the native getAdMobID is first called.
         */
        init {
            System.loadLibrary("keys")
        }
    }
}
