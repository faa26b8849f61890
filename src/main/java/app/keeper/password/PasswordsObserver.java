package app.keeper.password;

import com.fb.keeper.ui.password.PasswordsFragment;

import i.r.s;

import java.util.List;

/**
 * Pushes each new password list into the fragment's adapter and clears the loading state.
 */
public final class PasswordsObserver<T> implements s {
   public final PasswordsFragment fragment;

   @Override
   public void d(Object value) {
      List passwords = (List)value;
      this.fragment.passwordAdapter.passwords = passwords;
      this.fragment.passwordAdapter.a_4.b();
      this.fragment.setLoading(false);
   }

   public PasswordsObserver(PasswordsFragment fragment) {
      this.fragment = fragment;
   }
}
