/*
 * Signs the user in by email and password, Google or Facebook, and sends password reset codes.
 * Google and Facebook logins set loading, then run LoginSuspend with the provider's token on the
 * view model's scope. The outcome arrives as an Event on resultEvent. LoginResultObserver consumes
 * each Event once and turns it into an error toast, the main screen or an activation dialog.
 * forgotPassword checks the email format before calling the auth repository.
 */
package com.fb.keeper.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.databinding.ActivityLoginBinding
import app.keeper.core.events.Event
import app.keeper.core.util.AppUtils
import app.shared.base.util.prefs.store.readFlag
import app.ui.BaseActivity
import app.ui.focus.ShowKeyboardRunnable
import app.ui.login.ActivateHandler
import app.ui.login.LoginViewModel
import app.ui.login.LoginSuspend
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.fb.keeper.MainActivity
import com.fb.keeper.R
import com.fb.keeper.model.ApiError
import com.fb.keeper.ui.account.ChangePasswordActivity
import com.fb.keeper.ui.register.SignupActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch

/**
 * Login screen: email and password, Google and Facebook, the way to signup, and a reset code for a
 * forgotten password. Each login outcome arrives through resultEvent (LoginResultObserver).
 */
class LoginActivity : BaseActivity() {
    @JvmField val tag = "LoginActivity"
    lateinit var viewModel: LoginViewModel
    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.adjustFontScale(this, resources.configuration)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Both social logins and forgotPassword set this flag, so one observer drives the progress
        // bar for all of them.
        viewModel.loading.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.resultEvent.observe(this, LoginResultObserver(this))
        // Finishing here removes the login screen from the back stack, so back from signup does
        // not return to it.
        binding.register.setOnClickListener {
            startActivity(Intent(this, SignupActivity::class.java))
            finish()
        }
        binding.forgotPassword.setOnClickListener { forgotPassword() }
        binding.googleLogin.setOnClickListener {
            viewModel.loading.value = true
            val account = GoogleSignIn.getLastSignedInAccount(this)!!
            // viewModelScope outlives activity recreation and is cancelled only when the view
            // model is cleared.
            viewModel.viewModelScope.launch { LoginSuspend(viewModel, account.idToken!!).invokeSuspend() }
        }
        binding.fbLogin.registerCallback(CallbackManager.Factory.create(), object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                viewModel.loading.value = true
                // Unlike the Google call, this one passes the extra "fb" argument along with the
                // token.
                viewModel.viewModelScope.launch { LoginSuspend(viewModel, result.accessToken.token, "fb").invokeSuspend() }
            }
        })
        // Posted to the field's queue, so the keyboard request runs after onCreate has returned
        // and the field is attached.
        binding.emailInput.post(ShowKeyboardRunnable(binding.emailInput, this))
    }

    /** Sends a reset code to the typed email, then opens the reset screen. */
    private fun forgotPassword() {
        // A null email becomes empty, which fails the pattern and shows the field error like any
        // malformed address.
        val email = viewModel.email.value ?: ""
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailLayout.error = "Enter your email to reset your password"
            return
        }
        viewModel.loading.value = true
        // loading is cleared whether or not the code was sent, and the toast and the next screen
        // use the activity context.
        viewModel.viewModelScope.launch {
            val sent = viewModel.authRepository.forgotPassword(email)
            viewModel.loading.value = false
            if (sent) {
                Toasty.success(this@LoginActivity, "A reset code was sent to $email", Toast.LENGTH_SHORT, true).show()
                // Passes "MODE" 0 and the email as extras; unlike register, this keeps the login
                // screen open underneath.
                startActivity(Intent(this@LoginActivity, ChangePasswordActivity::class.java).putExtra("MODE", 0).putExtra("email", email))
            } else {
                Toasty.error(this@LoginActivity, "Unable to send a reset code to $email", Toast.LENGTH_SHORT, true).show()
            }
        }
    }

    /** Shows a failed login, opens the main screen, or offers to activate a deactivated account. */
    class LoginResultObserver(@JvmField val activity: LoginActivity) : Observer<Event<ApiError>> {
        override fun onChanged(value: Event<ApiError>) {
            // LiveData hands its last value to every new observer, for example after rotation; the
            // handled flag keeps that replay from repeating the toast or reopening the main
            // screen.
            if (value.hasBeenHandled) return
            value.hasBeenHandled = true
            val error = value.content
            // Checked in order: a failure is reported first; a success with the stored login flag
            // true opens the main screen and finishes; a success with that flag false falls
            // through to the activation dialog.
            when {
                // A null message shows an empty error toast.
                !error.isSuccess -> Toasty.error(activity, error.message ?: "", Toast.LENGTH_SHORT, true).show()
                readFlag("login", false) -> {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
                else -> MaterialDialog(activity).show {
                    title(text = "Account deactivated")
                    message(text = "Your account is deactivated. Activate it again to sign in?")
                    @Suppress("UNCHECKED_CAST")
                    positiveButton(text = "Activate", click = ActivateHandler(this@LoginResultObserver) as (MaterialDialog) -> Unit)
                    negativeButton(text = "Cancel")
                }
            }
        }
    }
}
