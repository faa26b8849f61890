package app.ui.login

import android.util.Log
import app.keeper.core.events.Event
import com.fb.keeper.model.Login
import com.fb.keeper.model.LoginResponse
import app.shared.base.util.prefs.store.putFlag

// The one login job: token "google" or "fb" sends account to that callback, any other token logs in with email and password.
class LoginWithGoogleSuspend (private val viewModel: LoginViewModel,private val account: String,private val token: String = "google") {

	suspend fun invokeSuspend(){
		val login = Login(viewModel.email.value,viewModel.password.value)
		val response = viewModel.authRepository.doLogin(token,account,login)
		// Loading is cleared before the outcome is checked, so the spinner stops on both success
		// and failure.
		viewModel.loading.value = false
		// Throws a NullPointerException if the response or its error is null, so a missing
		// response never reaches either branch.
		if(response?.error?.isSuccess!!)
			viewModel.saveSession(response!!)
		 else {
			putFlag("login",false)
			viewModel.errorEvent.value = Event(response!!.error!!)
			Log.e("Login Error","${response.error!!.message}${response!!.error!!.code}")
			viewModel.errorMessage.value = "Unable to complete login request at the moment!"
		}
	}
}
