package app.ui.login

import android.util.Log
import com.fb.keeper.core.Event
import com.fb.keeper.model.Login
import com.fb.keeper.model.LoginResponse
import d.j.b.b.g.g.l7

class LoginWithGoogleSuspend (private val viewModel: LoginViewModel,private val account: String) {

	suspend fun invokeSuspend(){
		val token = "google"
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
			l7.n0("login",false)
			viewModel.errorEvent.value = Event(response!!.error!!)
			Log.e("Login Error","${response.error!!.message}${response!!.error!!.code}")
			viewModel.errorMessage.value = "Unable to complete login request at the moment!"
		}
	}
}
