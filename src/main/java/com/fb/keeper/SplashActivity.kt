/*
 * Decides which screen follows the splash. onCreate loads the "version" setting on the IO
 * dispatcher. Back on the main thread, it either shows a blocking update dialog or calls
 * navigateToStart. navigateToStart chooses onboarding, login, the main screen or a
 * device-authentication step from stored flags. The scope is cancelled in onDestroy, so pending
 * work stops with the activity.
 */
package com.fb.keeper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.keeper.core.ResourceIds
import app.keeper.core.SplashAuthListener
import app.card.repository.AccountRepository
import app.shared.base.util.prefs.store.readFlag
import co.infinum.goldfinger.Goldfinger
import com.afollestad.materialdialogs.MaterialDialog
import com.fb.keeper.model.Settings
import com.fb.keeper.ui.OnBoardingActivity
import com.fb.keeper.ui.PinActivity
import com.fb.keeper.ui.login.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity: AppCompatActivity() {
    lateinit var repository: AccountRepository
    /**
     * Main dispatcher plus its own Job: code after withContext runs on the UI thread, and one
     * cancel stops everything launched here.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Assigned inside the IO block and read right after it; lateinit throws if read before that
     * assignment.
     */
    lateinit var appSettings: Settings

    companion object {
        @JvmStatic
        fun navigateToStart(activity: SplashActivity) {
            val intent: Intent
            // Defaults to true, so on a first run with nothing stored, onboarding wins over every
            // later check.
            if (readFlag("onbaording", true)) {
                intent = Intent(activity, OnBoardingActivity::class.java)
            } else {
                if (readFlag("login", false)) {
                    if (readFlag("LOCK_APP", false)) {
                        // The builder gives the real prompt on API 23 and above, and a mock that
                        // cannot authenticate on older devices.
                        val goldfinger = Goldfinger.Builder(activity).build()
                        // deviceCredentialsAllowed(true) lets the prompt accept the device PIN,
                        // pattern or password as well as biometrics.
                        val promptParams = Goldfinger.PromptParams.Builder(activity).title("Protektor")
                            .negativeButtonText("Cancel").subtitle("Protektor is secured with password!")
                            .deviceCredentialsAllowed(true).build()
                        // When canAuthenticate() is false the user falls back to the PIN screen
                        // instead of the prompt.
                        if (goldfinger.canAuthenticate()) {
                            goldfinger.authenticate(promptParams, SplashAuthListener(activity))
                        } else {
                            activity.startActivity(Intent(activity, PinActivity::class.java))
                            activity.finish()
                        }
                        // Returns early so the shared startActivity/finish below is skipped; the
                        // next step belongs to SplashAuthListener or the PIN screen.
                        return
                    } else {
                        intent = Intent(activity, MainActivity::class.java)
                    }
                } else {
                    intent = Intent(activity, LoginActivity::class.java)
                }
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val toolbar = findViewById<Toolbar>(ResourceIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.hide()
        repository = AccountRepository
        repository.init(application.applicationContext)
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                val settingsFlow: List<Settings>? = repository.getSettings("version")
                // A null or empty result falls back to flag false and value "0", so the update
                // dialog cannot appear.
                if (settingsFlow == null || settingsFlow.isEmpty()) {
                    appSettings = Settings(false, "Version", "version", "0")
                } else {
                    appSettings = settingsFlow[0]
                }
                val isLogged = readFlag("login", false)
                if (isLogged) {
                    val user = repository.getCurrentUser()
                    if (user == null) {
                        // Only logs; no logout or navigation change happens here.
                        Log.e("Splash","About to logout!")
                    }
                }
            }
            Log.e("Value","Setting ${appSettings.value} FLag ${appSettings.flag}")
            // Throws if value is null or not numeric; the default "0" parses to 0. With "9" and
            // flag true the dialog shows; "8" or flag false navigates on.
            val ver = appSettings.value!!.toInt()
            if (ver > 8 && appSettings.flag) {
                // This branch never calls navigateToStart; its only button opens the store
                // listing.
                MaterialDialog(this@SplashActivity)
                    .title(text = "Update Required")
                    .message(text = "Dear user, looks like you are using an older version of the app. Please update the app in order to continue.")
                    .cancelOnTouchOutside(false)
                    .positiveButton(R.string.update) {
                        try {
                            // Tries the store app's market scheme first and falls back to the web
                            // listing when no activity handles it.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}")))
                        } catch (e: ActivityNotFoundException) {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                        }
                    }
                    .show()
            } else {
                navigateToStart(this@SplashActivity)
            }
        }
    }

    override fun onDestroy() {
        // Cancels before super so a still-running load cannot resume and navigate from a destroyed
        // activity.
        coroutineScope.cancel()
        super.onDestroy()
    }
}
