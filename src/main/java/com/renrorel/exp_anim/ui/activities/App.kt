/*
 * Initializes app-wide services when the process starts. These are Firebase with a subscription to
 * the "all" messaging topic, and Amplify with Cognito auth and S3 storage, which the category
 * listing screen relies on. For non-premium users it also starts the Mobile Ads SDK and an
 * app-open ad manager.
 */
package com.renrorel.exp_anim.ui.activities

import android.app.Application
import android.util.Log

import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.renrorel.exp_anim.google_ads.AppOpenManager
import com.renrorel.exp_anim.utils.BillingUtilsIAP

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        initFirebaseNotification()

        // Plugins are added before configure, as Amplify requires. An AmplifyException is only
        // logged, so startup continues even when configuration fails.
        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSS3StoragePlugin())
            Amplify.configure(applicationContext)

            Log.i("MyAmplifyApp", "Initialized Amplify")
        } catch (error: AmplifyException) {
            Log.e("MyAmplifyApp", "Could not initialize Amplify", error)
        }

        // BillingUtilsIAP is constructed before isPremium is queried. The ads SDK and app-open
        // manager start only when the user is not premium.
        BillingUtilsIAP(this)
        if (!BillingUtilsIAP.isPremium()) {
            MobileAds.initialize(this)
            AppOpenManager(this)
        }
    }

    private fun initFirebaseNotification() {
        // The token is requested only after the topic subscription succeeds, and either outcome is
        // logged.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    getFirebaseToken()
                    Log.e("APP", "initFirebaseNotification: Success")
                } else {
                    Log.e("APP", "TASK: Failure")
                }
            }
    }

    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                println("Fetching FCM registration failure")
            } else {
                // The token is only logged, not stored or sent anywhere.
                val token: String =
                    task.result.toString()
                Log.d("Token", token)
            }
        })
    }
}
