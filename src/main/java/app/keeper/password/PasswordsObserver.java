/*
 * Pushes each emitted password list into the fragment's adapter, redraws the whole list and then
 * calls updateLoading(false) on the fragment.
 */
package app.keeper.password;

import com.fb.keeper.ui.password.PasswordsFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PasswordsObserver<T> implements Observer {
   public final PasswordsFragment fragment;

   @Override
   public void onChanged(Object value) {
      // Any emitted value that is not a List throws ClassCastException here.
      List passwords = (List)value;
      this.fragment.adapter.passwords = passwords;
      this.fragment.adapter.notifyDataSetChanged();
      this.fragment.updateLoading(false);
   }

   public PasswordsObserver(PasswordsFragment fragment) {
      this.fragment = fragment;
   }
}
