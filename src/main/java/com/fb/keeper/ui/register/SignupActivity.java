/*
 * Runs the signup screen: it binds a FormViewModel to the layout, checks the password and confirm
 * fields as the user types, and reacts to the view model's network result. Every text watcher
 * first calls onInputChanged on the shared view model, and only the two password watchers also set
 * or clear error text on their TextInputLayouts. A one-shot Event from networkError either opens
 * MainActivity or shows an error dialog. All view lookups go through findCachedView, which keeps
 * found views in a map for later calls.
 */
package com.fb.keeper.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.keeper.core.ResourceIds;
import app.databinding.ActivitySignupBinding;
import app.keeper.core.events.Event;
import app.keeper.core.util.AppUtils;
import app.ui.form.FormViewModel;

import com.fb.keeper.MainActivity;
import com.fb.keeper.R;
import com.fb.keeper.model.ApiError;
import com.fb.keeper.ui.login.LoginActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class SignupActivity extends AppCompatActivity {
   /**
    * Shared by the layout binding and every listener below; it is assigned in onCreate before any
    * listener can fire.
    */
   public FormViewModel viewModel;
   public ActivitySignupBinding binding;
   /**
    * Map from view id to found view; it stays null until the first findCachedView call.
    */
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The font scale is adjusted before any layout is inflated in this method.
      AppUtils.adjustFontScale(this, this.getResources().getConfiguration());
      this.setContentView(R.layout.activity_signup);
      // The view model comes from ViewModelProvider, so the same instance is returned after a
      // configuration change and form state survives rotation.
      this.viewModel = new ViewModelProvider(this).get(FormViewModel.class);
      this.binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
      this.binding.setViewModel(this.viewModel);
      // A lifecycle owner is needed for LiveData used in the layout's binding expressions to push
      // updates into the views.
      this.binding.setLifecycleOwner(this);
      ((AppCompatEditText)this.findCachedView(ResourceIds.name)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            SignupActivity.this.viewModel.onInputChanged();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      ((AppCompatEditText)this.findCachedView(ResourceIds.password)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            SignupActivity.this.viewModel.onInputChanged();
            // Holds 0 when the text has at least one non-whitespace character, and 1 when it is
            // null, empty or only whitespace.
            int blank;
            if(s != null && !StringsKt.isBlank(s)) {
               blank = 0;
            } else {
               blank = 1;
            }

            String message;
            TextInputLayout layout;
            // Example: "abc12345" is non-blank and 8 long, so it passes; "abc" or eight spaces
            // fails and puts the length error on the password layout.
            if(blank == 0 && s.length() >= 8) {
               ((TextInputLayout)SignupActivity.this.findCachedView(ResourceIds.passwordLayout)).setError(null);
               // A valid password is compared with the confirm field as it currently stands, so
               // typing the password after the confirmation still reports a mismatch.
               if(Intrinsics.areEqual(s.toString(),
                     String.valueOf(((AppCompatEditText)SignupActivity.this.findCachedView(ResourceIds.cnfPassword)).getText()))) {
                  ((TextInputLayout)SignupActivity.this.findCachedView(ResourceIds.cnfPasswordLayout)).setError(null);
                  // The early return leaves both layouts without errors.
                  return;
               }

               // On a mismatch the error goes on the confirm layout, while the password layout was
               // already cleared above.
               layout = (TextInputLayout)SignupActivity.this.findCachedView(ResourceIds.cnfPasswordLayout);
               message = "Confirm passwords and password do not match";
            } else {
               // This branch does not touch the confirm layout, so any mismatch error already
               // shown there stays.
               layout = (TextInputLayout)SignupActivity.this.findCachedView(ResourceIds.passwordLayout);
               message = "Password should contain at least 8 characters";
            }
            layout.setError(message);
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      ((AppCompatEditText)this.findCachedView(ResourceIds.cnfPassword)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            // Mirrors the password check from the confirm side, so whichever field is edited last
            // updates the mismatch error.
            SignupActivity.this.viewModel.onInputChanged();
            int blank;
            if(s != null && !StringsKt.isBlank(s)) {
               blank = 0;
            } else {
               blank = 1;
            }

            // A blank confirmation falls through and clears the error. Example: password
            // "abc12345" with the confirm field emptied shows no mismatch.
            if(blank == 0) {
               if(!Intrinsics.areEqual(String.valueOf(((AppCompatEditText)SignupActivity.this.findCachedView(ResourceIds.password)).getText()), s.toString())) {
                  ((TextInputLayout)SignupActivity.this.findCachedView(ResourceIds.cnfPasswordLayout)).setError("Confirm passwords and password do not match");
                  return;
               }
            }

            ((TextInputLayout)SignupActivity.this.findCachedView(ResourceIds.cnfPasswordLayout)).setError(null);
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      ((AppCompatEditText)this.findCachedView(ResourceIds.phone)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            SignupActivity.this.viewModel.onInputChanged();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      ((AppCompatEditText)this.findCachedView(ResourceIds.email)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            SignupActivity.this.viewModel.onInputChanged();
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      // Opening login and finishing this activity removes signup from the back stack, so Back from
      // login does not return here.
      this.findCachedView(ResourceIds.login).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            SignupActivity.this.startActivity(new Intent(SignupActivity.this, LoginActivity.class));
            SignupActivity.this.finish();
         }
      });
      // networkError carries Events that wrap ApiError results, and it is observed with this
      // activity as owner so updates stop when the activity is destroyed.
      this.viewModel.networkError.observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            Event event = (Event)value;
            // An event's content is delivered only once
            Object content;
            // Marking the event handled here means a second delivery of the same Event, such as
            // after the activity is recreated, yields null content and does nothing.
            if(event.hasBeenHandled) {
               content = null;
            } else {
               event.hasBeenHandled = true;
               content = event.content;
            }

            // Null content, from an already handled event or an empty one, skips both outcomes.
            ApiError error = (ApiError)content;
            if(error != null) {
               // On success the main screen replaces this one, as after a login.
               if(error.isSuccess()) {
                  SignupActivity.this.startActivity(new Intent(SignupActivity.this, MainActivity.class));
                  SignupActivity.this.finish();
               } else {
                  // A failed signup leaves the user on this screen with the server's message in a
                  // dialog whose OK button has no extra action.
                  MaterialDialog dialog = new MaterialDialog(SignupActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
                  dialog.title(null, "Signup Error");
                  dialog.message(null, error.getMessage(), null);
                  dialog.positiveButton(R.string.ok, null, null);
                  dialog.show();
               }
            }

         }
      });
   }

   // Looks up a view by id and caches it for later calls
   public View findCachedView(int id) {
      // The map is created lazily, so the cache costs nothing until the first lookup.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // The id is boxed to an Integer key, and a null result from findViewById is stored but fails
      // the null check, so it is looked up again on the next call.
      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
