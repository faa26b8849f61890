/*
 * A one-argument Kotlin function. When invoked, it ignores its argument, logs the userId
 * preference under the login activity's tag and starts account activation through
 * Launchers.activateAccount with the activity's view model. It returns Unit.
 */
package app.ui.login;

import android.util.Log;

import com.fb.keeper.ui.login.LoginActivity;

import app.shared.base.util.prefs.store.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ActivateHandler extends Lambda implements Function1 {
   public final LoginActivity.LoginResultObserver observer;

   public ActivateHandler(LoginActivity.LoginResultObserver observer) {
      super(1);
      this.observer = observer;
   }

   @Override
   public Object invoke(Object dialog) {
      Log.e(this.observer.activity.tag, "Activate " + Preferences.getPreference("userId", "Fucked"));
      LoginViewModel viewModel = this.observer.activity.viewModel;
      // A fresh holder is created on each call, so no result carries over from one activation to
      // the next.
      Ref.BooleanRef result = new Ref.BooleanRef();
      // Run the activation in the view model's coroutine scope
      Launchers.activateAccount(viewModel, result);
      return Unit.INSTANCE;
   }
}
