package app.ui.login

import android.util.Log
import app.keeper.core.events.Event
import com.fb.keeper.model.Login
import com.fb.keeper.model.LoginResponse
import app.shared.base.util.prefs.store.putFlag

// The one login job: provider "google" or "fb" sends token to that callback, any other provider logs in with email and password.
class LoginSuspend (private val viewModel: LoginViewModel,private val token: String,private val provider: String = "google") {

	/**
	 * Email and password are read when the job runs and are passed with the token and provider on
	 * every call.
	 */
	suspend fun invokeSuspend(){
		val login = Login(viewModel.email.value,viewModel.password.value)
		val response = viewModel.authRepository.doLogin(provider,token,login)
		// Loading is cleared before the outcome is checked, so the spinner stops on both success
		// and failure.
		viewModel.loading.value = false
		// Throws a NullPointerException if the response or its error is null, so a missing
		// response never reaches either branch.
		if(response?.error?.isSuccess!!)
			viewModel.saveSession(response!!)
		 else {
			// A failed login clears the "login" flag, so an earlier signed-in state is not left
			// set.
			putFlag("login",false)
			viewModel.resultEvent.value = Event(response!!.error!!)
			Log.e("Login Error","${response.error!!.message}${response!!.error!!.code}")
			viewModel.errorMessage.value = "Unable to complete login request at the moment!"
		}
	}
}
