/*
 * Runs the same form as the add screen, sharing CreatePasswordViewModel and the same strength and
 * validity watchers, but first fills the view model's LiveData fields from
 * PasswordRepository.selectedPassword, which the caller sets before starting this activity. Once
 * the view model reports isSaved true, the screen shows a toast and navigates back, with no ad
 * step.
 */
package com.fb.keeper.ui.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fb.keeper.R;
import com.fb.keeper.model.Password;

import app.keeper.core.ResourceIds;
import app.keeper.core.util.AppUtils;
import app.databinding.ActivityEditPasswordBinding;
import app.card.repository.PasswordRepository;
import app.keeper.password.CreatePasswordViewModel;

import java.util.HashMap;

public final class EditPasswordActivity extends AppCompatActivity {

  public ActivityEditPasswordBinding binding;
  public CreatePasswordViewModel viewModel;
  /**
   * Raw map from boxed view id to View, created on the first lookup.
   */
  public HashMap viewCache;

  // Looks a view up once and keeps it for later calls.
  public View getView(int resId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // A stored null reads like a missing key, so an id with no view is looked up again on every
    // call.
    View view = (View)this.viewCache.get(resId);
    if (view == null) {
      view = this.findViewById(resId);
      this.viewCache.put(resId, view);
    }

    return view;
  }

  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtils.adjustFontScale(this, this.getResources().getConfiguration());
    this.setContentView(R.layout.activity_edit_password);
    this.viewModel = (new ViewModelProvider(this)).get(CreatePasswordViewModel.class);
    this.binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password);
    // Prefill the form with the password chosen for editing.
    Password password = PasswordRepository.selectedPassword;
    // A null selectedPassword would throw on this first getter; each getter maps to one view model
    // field, for example getTag into label and getSmall_desc into notes.
    viewModel.name.setValue(password.getName());
    viewModel.passwordText.setValue(password.getPassword());
    viewModel.username.setValue(password.getUsername());
    viewModel.website.setValue(password.getUrl());
    viewModel.label.setValue(password.getTag());
    viewModel.notes.setValue(password.getSmall_desc());
    this.binding.setViewModel(this.viewModel);
    // With a lifecycle owner set, the prefilled LiveData values and later edits reach the bound
    // views.
    this.binding.setLifecycleOwner(this);
    this.setSupportActionBar((Toolbar) this.getView(ResourceIds.toolbar));
    ActionBar supportActionBar = this.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    ((AppCompatEditText) this.getView(ResourceIds.password)).addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(@Nullable Editable text) {
        // Editing the stored password recomputes its strength just as on the add screen, then
        // rechecks validity.
        EditPasswordActivity.this.viewModel.updateStrength(String.valueOf(text));
        EditPasswordActivity.this.viewModel.updateValidity();
      }

      public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
      }
    });
    ((AppCompatEditText) this.getView(ResourceIds.accountName)).addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(@Nullable Editable text) {
        // Account name and username edits only rerun the validity check.
        EditPasswordActivity.this.viewModel.updateValidity();
      }

      public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
      }
    });
    ((AppCompatEditText) this.getView(ResourceIds.username)).addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(@Nullable Editable s) {
        EditPasswordActivity.this.viewModel.updateValidity();
      }

      public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
      }
    });

    Observer observer = new Observer() {
      public final void onChanged(Object value) {
        // A false isSaved leaves the form open; only true shows the toast and goes back.
        boolean saved = (Boolean) value;
        if (saved) {
          Toast.makeText(EditPasswordActivity.this, "Password Added Successfully!", Toast.LENGTH_SHORT).show();
          EditPasswordActivity.this.onBackPressed();
        }

      }
    };
    // Using this activity as owner stops delivery once the activity is destroyed.
    viewModel.isSaved.observe(this, observer);

  }
}
