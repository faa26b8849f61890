/*
 * onCreate reads the mode and hides the code field for mode 1. It observes viewModel.loading as
 * the finished signal, then wires the button to check both password fields locally before
 * launching changePassword or resetPassword.
 */
package com.fb.keeper.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.keeper.core.util.AppUtils;
import app.viewmodel.AccountViewModel;
import app.viewmodel.Launchers;

import com.fb.keeper.R;
import com.fb.keeper.ui.login.LoginActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

/**
 * Sets a new password. Extra "MODE" 1 changes the signed-in user's password, then logs out to the
 * login screen. Any other mode resets a forgotten password with the code the backend e-mailed to
 * the extra "email", then closes.
 */
public final class ChangePasswordActivity extends AppCompatActivity {
   public AccountViewModel viewModel;
   public int mode;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs before setContentView, so the layout is inflated with the reset font scale.
      AppUtils.adjustFontScale(this, getResources().getConfiguration());
      setContentView(R.layout.activity_change_password);
      setSupportActionBar(findViewById(R.id.toolbar));
      // Never null here, because the toolbar was set as the action bar just before.
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // A missing extra gives 0, which selects the reset path.
      mode = getIntent().getIntExtra("MODE", 0);
      viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
      if (mode == 1) {
         // Changing the signed-in user's password needs no e-mailed code, so the field is hidden.
         findViewById(R.id.codeLayout).setVisibility(View.GONE);
      }
      // The jobs set loading once the new password is saved.
      viewModel.loading.observe(this, done -> {
         if (done) {
            if (mode == 1) {
               // Clearing the task leaves the login screen as the only activity.
               startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            finish();
         }
      });
      findViewById(R.id.changePasswordButton).setOnClickListener(view -> {
         String password = ((EditText) findViewById(R.id.password)).getText().toString();
         TextInputLayout passwordLayout = findViewById(R.id.passwordLayout);
         TextInputLayout cnfpasswordLayout = findViewById(R.id.cnfpasswordLayout);
         // Each check sets or clears its own error, so a message from an earlier attempt
         // disappears once it is fixed. Example: "abc" in both fields leaves only the length
         // error.
         passwordLayout.setError(password.length() < 8 ? "Password should contain at least 8 characters" : null);
         cnfpasswordLayout.setError(password.equals(((EditText) findViewById(R.id.cnfPassword)).getText().toString())
               ? null : "Confirm passwords and password do not match");
         // Neither job starts while either field shows an error.
         if (passwordLayout.getError() != null || cnfpasswordLayout.getError() != null) {
            return;
         }
         if (mode == 1) {
            // The Ref holders go to the job, but this screen waits on loading rather than reading
            // them.
            Launchers.changePassword(viewModel, new Ref.ObjectRef<>(), password);
         } else {
            // Passes an empty string when no e-mail extra was given.
            Launchers.resetPassword(viewModel, new Ref.BooleanRef(), Objects.toString(getIntent().getStringExtra("email"), ""),
                  ((EditText) findViewById(R.id.code)).getText().toString(), password);
         }
      });
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's up arrow acts as the back button.
      if (item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
