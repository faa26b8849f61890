package app.ui.login;

import android.util.Log;

import com.fb.keeper.ui.login.LoginActivity;

import d.j.b.b.g.g.l7;

import m.m_2;
import m.r.b.l_2;
import m.r.c.i_2;
import m.r.c.p_2;

/**
 * Handles the activate action, which takes one argument (the dialog), and starts the account
 * activation.
 */
public final class ActivateHandler extends i_2 implements l_2 {
   public final LoginActivity.ActivateListener outer;

   public ActivateHandler(LoginActivity.ActivateListener listener) {
      super(1);
      this.outer = listener;
   }

   @Override
   public Object t(Object dialog) {
      // "Fucked" is the fallback that gets logged when no userId is stored.
      Log.e(this.outer.activity.tag, "Activate " + l7.J("userId", "Fucked"));
      LoginViewModel viewModel = this.outer.activity.viewModel;
      p_2 result = new p_2();
      // Run the activation in the view model's coroutine scope
      l7.a0(h.a.a.a.a.v0(viewModel), null, null, new ActivateAccountTask(viewModel, result, null), 3, null);
      return m_2.a;
   }
}
