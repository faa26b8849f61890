/*
 * Builds an account settings screen. After the bound layout is set and an AccountViewModel is
 * obtained, onCreate attaches click listeners that open MaterialDialog or BottomSheetDialog
 * prompts, start other activities, or change flags in Preferences. Dialog button actions are the
 * inner Lambda classes. They either write the LOCK_APP flag directly or pass the view model to
 * Launchers helpers for notification, mobile-number and deactivation work. Views are looked up
 * through findCachedViewById, which stores findViewById results in viewCache, and the loggedOut
 * LiveData is observed so that a true value sends the user to LoginActivity in a cleared task.
 */
package com.fb.keeper.ui.account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;
import com.afollestad.materialdialogs.checkbox.DialogCheckboxExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.fb.keeper.R;
import com.fb.keeper.ui.PinActivity;
import com.fb.keeper.ui.login.LoginActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.keeper.core.util.AppUtils;
import app.shared.base.util.prefs.store.Preferences;

import app.keeper.core.ResourceIds;
import app.databinding.ActivityAccountBinding;
import app.viewmodel.AccountViewModel;
import app.viewmodel.ChangeMobileJob;
import app.viewmodel.DeactivateAccountJob;
import app.viewmodel.Launchers;
import app.viewmodel.NoOpLambda;
import app.viewmodel.ToggleNotificationJob;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import co.infinum.goldfinger.Goldfinger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AccountActivity extends AppCompatActivity {

   /**
    * Assigned in onCreate before any listener is attached; every dialog callback and avatar
    * listener reads it, so they all rely on onCreate having run first.
    */
   public AccountViewModel viewModel;
   public ActivityAccountBinding binding;
   /**
    * Replaced on each edit click, so the avatar listeners dismiss whichever sheet this field holds
    * when they are clicked.
    */
   public BottomSheetDialog avatarDialog;
   /**
    * Rebuilt on every about click with freshly inflated content.
    */
   public BottomSheetDialog aboutDialog;
   /**
    * Raw map from boxed view id to View, created lazily by findCachedViewById. An id that
    * findViewById cannot resolve is stored as null, which reads as a miss, so it is searched again
    * on the next call.
    */
   public HashMap viewCache;

   // Opens the page in the Facebook app when it is installed and enabled, otherwise in the browser.
   public static final void openFacebookPage(AccountActivity activity, String id) {
      // Web address used as the fallback target and, for newer app versions, embedded in the app
      // deep link.
      String url = "https://www.facebook.com/" + id;

      try {
         // getApplicationInfo throws when the package is not installed. That exception, like the
         // explicit throw for a disabled app, lands in the catch and falls back to the browser
         // URL.
         if (!activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
            throw new Exception("Facebook is disabled");
         }
         String appUrl = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850
               ? "fb://facewebmodal/f?href=" + url : "fb://page/" + id;
         activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appUrl)));
      } catch (Exception ex) {
         // Any failure in the try block, including startActivity finding no handler for the fb:
         // link, opens the plain https URL instead.
         activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Called before the layout is set, so its adjustment comes before any view in the layout is
      // inflated.
      AppUtils.adjustFontScale(this, getResources().getConfiguration());
      setContentView(R.layout.activity_account);
      // DataBindingUtil sets the layout again and returns the binding for it; this binding is what
      // later receives the view model and lifecycle owner.
      binding = DataBindingUtil.setContentView(this, R.layout.activity_account);

      // Fetch the view model from the store, creating it with the default factory when missing.
      String canonicalName = AccountViewModel.class.getCanonicalName();
      if (canonicalName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      // Same key form that ViewModelProvider.get(Class) builds, so this lookup returns the same
      // instance as a request by class alone.
      String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
      // The provider is scoped to this activity, so the model outlives configuration changes and
      // is handed back on recreation.
      viewModel = new ViewModelProvider(this).get(key, AccountViewModel.class);

      // The toolbar must be installed as the support action bar before the getSupportActionBar
      // calls below can return it.
      setSupportActionBar((Toolbar) findCachedViewById(ResourceIds.toolbar));
      binding.setViewModel(viewModel);
      // Lets the binding observe LiveData exposed by the view model and refresh views while this
      // activity is active.
      binding.setLifecycleOwner(this);
      androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         // Enables the up button that onOptionsItemSelected receives as android.R.id.home and
         // turns into back navigation.
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = getSupportActionBar();
      if (actionBar != null) {
         actionBar.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
      }

      findCachedViewById(ResourceIds.action_edit).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // A new sheet is made per click, and it is stored before content is built because the
            // avatar listeners dismiss through avatarDialog.
            AccountActivity.this.avatarDialog = new BottomSheetDialog(AccountActivity.this);
            // Inflated with a null parent; the bottom sheet supplies the layout parameters when
            // setContentView is called.
            View content = AccountActivity.this.getLayoutInflater().inflate(R.layout.avatar_selection, null);
            AccountActivity.this.setAvatarClickListeners(content);
            AccountActivity.this.avatarDialog.setContentView(content);
            AccountActivity.this.avatarDialog.show();
         }
      });
      // The same authenticator is captured by the lock listener below, so canAuthenticate is
      // checked here for the label and again on each lock click.
      Goldfinger authenticator = new Goldfinger.Builder(this).build();

      String lockName = authenticator.canAuthenticate() ? "Biometric" : "App";
      // Label combines flag and method, computed once at creation. For example, LOCK_APP true with
      // biometrics available gives "Disable Biometric Lock", and false without biometrics gives
      // "Enable App Lock".
      String lockText = Preferences.readFlag("LOCK_APP", false) ? "Disable" : "Enable";
      ((TextView) findCachedViewById(ResourceIds.lock_label)).setText(lockText + " " + lockName + " Lock");
      // The LiveData value arrives as Object and is unboxed; false does nothing.
      viewModel.loggedOut.observe(this, new Observer() {
         @Override
         public void onChanged(Object loggedOut) {
            if ((Boolean) loggedOut) {
               Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
               // The back stack is wiped so back cannot return to this screen after logout.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               AccountActivity.this.startActivity(intent);
               AccountActivity.this.finish();
            }
         }
      });
      findCachedViewById(ResourceIds.notifications).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            MaterialDialog dialog = new MaterialDialog(AccountActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(R.string.title_notifications, null);
            dialog.message(R.string.content_notification, null, null);
            dialog.negativeButton(R.string.cancel, null, null);
            // The checkbox starts from the stored user_notification flag, which is unchecked when
            // the flag was never written.
            boolean enabled = Preferences.readFlag("user_notification", false);
            // The toggle callback does nothing; the checkbox state is read only when OK is
            // pressed, by SaveNotificationCallback.
            BooleanIgnoringCallback onToggle = BooleanIgnoringCallback.INSTANCE;
            Integer promptRes = R.string.receive_notifications;
            if (promptRes == null) {
               throw new IllegalArgumentException("checkBoxPrompt" + ": You must specify a resource ID or literal value");
            }
            DialogCheckboxExtKt.checkBoxPrompt(dialog, promptRes, null, enabled, onToggle);
            // Cancel carries no callback, so dismissing leaves the stored preference as it was.
            dialog.positiveButton(R.string.ok, null, new SaveNotificationCallback());
            dialog.show();
         }
      });
      findCachedViewById(ResourceIds.changePassword).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AccountActivity.this.startActivity(new Intent(AccountActivity.this, ChangePasswordActivity.class).putExtra("MODE", 1));
         }
      });
      findCachedViewById(ResourceIds.enableAutoFillService).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE");
            // Opens the system screen for picking the autofill service, started for a result under
            // request code 300.
            AccountActivity.this.startActivityForResult(intent, 300);
         }
      });
      findCachedViewById(ResourceIds.changeMobile).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The stored mobile number, or an empty string when none is stored, prefills the input
            // so the user edits it rather than retyping it.
            String mobile = Preferences.getPreference("mobile", "");
            Log.d("Dialog", "Mobile : " + mobile);
            MaterialDialog dialog = new MaterialDialog(AccountActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(R.string.title_change_mobile, null);
            // With waitForPositiveButton true and allowEmpty false, MobileSubmitCallback runs only
            // when Submit is pressed, and the button stays disabled while the field is empty.
            DialogInputExtKt.input(dialog, "Mobile Number", null, mobile, null, InputType.TYPE_CLASS_PHONE, null, true, false, new MobileSubmitCallback(mobile, 3));
            // Needs no callback of its own because the input callback fires on this button's
            // press.
            dialog.positiveButton(R.string.submit, null, null);
            dialog.show();
         }
      });
      findCachedViewById(ResourceIds.lockApp).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The current flag picks the branch: when locked, a dialog offers to disable the lock;
            // when unlocked, a dialog offers to enable it or, without biometrics, the PIN screen
            // opens.
            boolean locked = Preferences.readFlag("LOCK_APP", false);
            Integer yes = R.string.yes;
            Integer cancel = R.string.cancel;
            Integer title = R.string.title_lock_app;
            MaterialDialog dialog;
            Function1 callback;
            if (locked) {
               dialog = new MaterialDialog(AccountActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
               dialog.title(title, null);
               dialog.message(R.string.content_unlock_lock, null, null);
               dialog.negativeButton(cancel, null, null);
               callback = new DisableLockCallback();
            } else {
               // Without biometric support the dialog is skipped and PinActivity opens with
               // LOCK_MODE 1, so LOCK_APP is not written on this path.
               if (!authenticator.canAuthenticate()) {
                  AccountActivity.this.startActivity(new Intent(AccountActivity.this, PinActivity.class).putExtra("LOCK_MODE", 1));
                  return;
               }

               dialog = new MaterialDialog(AccountActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
               dialog.title(title, null);
               dialog.message(R.string.content_eanble_lock, null, null);
               dialog.negativeButton(cancel, null, null);
               callback = new EnableLockCallback();
            }
            // Both branches share the Yes button, and only the callback differs: one writes
            // LOCK_APP false, the other true.
            dialog.positiveButton(yes, null, callback);
            dialog.show();
         }
      });
      findCachedViewById(ResourceIds.help).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AccountActivity.this.startActivity(new Intent(AccountActivity.this, HelpActivity.class));
         }
      });
      findCachedViewById(ResourceIds.deactivateAccount).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            MaterialDialog dialog = new MaterialDialog(AccountActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(R.string.title_account_deactive, null);
            dialog.message(R.string.content_deactivate, null, null);
            dialog.negativeButton(R.string.cancel, null, null);
            // The permanent checkbox starts unchecked, and its state is read by
            // DeactivateConfirmCallback when OK is pressed, not on toggle.
            DialogCheckboxExtKt.checkBoxPrompt(dialog, R.string.account_prompt_permanent, null, false, BooleanIgnoringCallback.INSTANCE);
            dialog.positiveButton(R.string.ok, null, new DeactivateConfirmCallback());
            dialog.show();
         }
      });
      findCachedViewById(ResourceIds.about).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AccountActivity.this.aboutDialog = new BottomSheetDialog(AccountActivity.this);
            View content = AccountActivity.this.getLayoutInflater().inflate(R.layout.layout_about, null);
            content.findViewById(R.id.instagram).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  Uri uri = Uri.parse("http://instagram.com/_u/example_account");
                  Intent intent = new Intent("android.intent.action.VIEW", uri);
                  // Restricting the intent to the Instagram package makes startActivity throw
                  // ActivityNotFoundException when that app is absent, which triggers the web
                  // fallback below.
                  intent.setPackage("com.instagram.android");

                  try {
                     AccountActivity.this.startActivity(intent);
                  } catch (ActivityNotFoundException ex) {
                     AccountActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                           Uri.parse("http://instagram.com/example_account")));
                  }
               }
            });
            content.findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  Intent intent = new Intent("android.intent.action.SEND");
                  // The EMAIL extra is a String array, the form mail clients read recipients from.
                  intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@app.example"});
                  intent.putExtra("android.intent.extra.SUBJECT", "About Protektor");
                  intent.putExtra("android.intent.extra.TEXT", android.R.id.message);
                  // The message/rfc822 type limits the chooser to apps that handle email messages.
                  intent.setType("message/rfc822");
                  // The chooser shows the app list on each send instead of going straight to a
                  // default handler.
                  AccountActivity.this.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
               }
            });
            ((TextView) content.findViewById(R.id.version)).setText("V1.8");
            content.findViewById(R.id.facebook).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  AccountActivity.openFacebookPage(AccountActivity.this, "Example-Page-100000000000000");
               }
            });
            AccountActivity.this.aboutDialog.setContentView(content);
            AccountActivity.this.aboutDialog.show();
         }
      });
      findCachedViewById(ResourceIds.logoutButton).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Unlike the loggedOut observer, this navigation sets no clear-task flags and does not
            // finish this activity.
            viewModel.logout(true);
            Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
            AccountActivity.this.startActivity(intent);
         }
      });
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar close icon arrives as android.R.id.home and is treated as back; other items go
      // to the superclass.
      if (item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   /**
    * Wires nine avatar views: avatar1 to avatar6 map to the matching mipmap, and avatar7 to
    * avatar9 map to avatar_animal1 to avatar_animal3. Each click stores the image through the view
    * model and dismisses the sheet, so avatarDialog must already be assigned when a click happens.
    */
   public final void setAvatarClickListeners(View view) {
      view.findViewById(R.id.avatar1).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar1);
            avatarDialog.dismiss();
         }
      });
      view.findViewById(R.id.avatar2).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar2);
            avatarDialog.dismiss();
         }
      });
      view.findViewById(R.id.avatar3).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar3);
            avatarDialog.dismiss();
         }
      });
      view.findViewById(R.id.avatar4).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar4);
            avatarDialog.dismiss();
         }
      });
      view.findViewById(R.id.avatar5).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar5);
            avatarDialog.dismiss();
         }
      });
      view.findViewById(R.id.avatar6).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar6);
            avatarDialog.dismiss();
         }
      });
      view.findViewById(R.id.avatar7).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar_animal1);
            avatarDialog.dismiss();
         }
      });
      view.findViewById(R.id.avatar8).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar_animal2);
            avatarDialog.dismiss();
         }
      });
      view.findViewById(R.id.avatar9).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar_animal3);
            avatarDialog.dismiss();
         }
      });
   }

   /**
    * Caches findViewById by id. For example, the first call for the toolbar id searches the view
    * hierarchy and stores the View, and later calls return the map entry without searching.
    */
   public View findCachedViewById(int id) {
      if (viewCache == null) {
         viewCache = new HashMap<>();
      }

      View view = (View) viewCache.get(id);
      if (view == null) {
         view = findViewById(id);
         viewCache.put(id, view);
      }

      return view;
   }

   // Saves the notification preference chosen in the checkbox prompt.
   final class SaveNotificationCallback extends Lambda implements Function1 {
      SaveNotificationCallback() {
         super(1);
      }

      @Override
      public Object invoke(Object o) {
         // Reads the checkbox from the dialog handed to the positive callback, so the saved value
         // is the state at the moment OK is pressed.
         boolean checked = DialogCheckboxExtKt.isCheckPromptChecked((MaterialDialog) o);
         AccountViewModel model = AccountActivity.this.viewModel;
         Launchers.toggleNotification(model, checked);
         return Unit.INSTANCE;
      }
   }

   /**
    * Input callback that receives the dialog and the entered text. It passes the text as a String
    * to Launchers.changeMobile together with the view model and an empty ObjectRef.
    */
   final class MobileSubmitCallback extends Lambda implements Function2 {
      MobileSubmitCallback(String currentMobile, int arity) {
         super(2);
      }

      @Override
      public Object invoke(Object o, Object o1) {
         CharSequence text = (CharSequence) o1;
         AccountViewModel model = AccountActivity.this.viewModel;
         String newMobile = text.toString();
         Ref.ObjectRef result = new Ref.ObjectRef<>();
         result.element = null;
         Launchers.changeMobile(model, result, newMobile);
         return Unit.INSTANCE;
      }
   }

   /**
    * Clears LOCK_APP and confirms with a short toast; attached only to the Yes button of the
    * disable dialog.
    */
   public final class DisableLockCallback extends Lambda implements Function1 {
      public DisableLockCallback() {
         super(1);
      }

      @Override
      public final Object invoke(Object o) {
         Preferences.putFlag("LOCK_APP", false);
         Toast.makeText(AccountActivity.this, "Lock disabled successfully!", Toast.LENGTH_SHORT).show();
         return Unit.INSTANCE;
      }
   }

   /**
    * Sets LOCK_APP and confirms with a toast; reached only on the biometric path, because without
    * biometrics the lock click opens PinActivity instead.
    */
   public final class EnableLockCallback extends Lambda implements Function1 {
      public EnableLockCallback() {
         super(1);
      }

      @Override
      public final Object invoke(Object o) {
         Preferences.putFlag("LOCK_APP", true);
         Toast.makeText(AccountActivity.this, "Lock enabled successfully!", Toast.LENGTH_SHORT).show();
         return Unit.INSTANCE;
      }
   }

   // A checked prompt shows the permanent-deletion notice, otherwise the account is deactivated.
   final class DeactivateConfirmCallback extends Lambda implements Function1 {
      DeactivateConfirmCallback() {
         super(1);
      }

      @Override
      public Object invoke(Object o) {
         // No Launchers call is made when the box is checked; the notice's OK button runs a no-op.
         if (DialogCheckboxExtKt.isCheckPromptChecked((MaterialDialog) o)) {
            MaterialDialog notice = new MaterialDialog(AccountActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
            notice.title(R.string.title_permanent, null);
            notice.message(R.string.content_permanent, null, null);
            notice.positiveButton(R.string.ok, null, NoOpLambda.INSTANCE);
            notice.show();
         } else {
            AccountViewModel model = AccountActivity.this.viewModel;
            // The result starts false and is handed to DeactivateAccountJob.
            Ref.BooleanRef deactivated = new Ref.BooleanRef();
            deactivated.element = false;
            Launchers.deactivateAccount(model, deactivated);
         }
         return Unit.INSTANCE;
      }
   }
}
