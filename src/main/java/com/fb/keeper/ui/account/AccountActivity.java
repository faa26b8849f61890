package com.fb.keeper.ui.account;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;
import com.fb.keeper.R;
import com.fb.keeper.ui.PinActivity;
import com.fb.keeper.ui.login.LoginActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d.g.p0.t;
import d.j.b.b.g.g.l7;

import app.keeper.core.ResourceIds;
import app.databinding.SettingsBinding;
import app.viewmodel.AccountViewModel;
import app.viewmodel.ChangeMobileJob;
import app.viewmodel.DeactivateAccountJob;
import app.viewmodel.NoOpLambda;
import app.viewmodel.ToggleNotificationJob;

import i.b.k.h_2;
import i.r.a0;
import i.r.b0;
import i.r.s;
import i.r.z;

import j.a.a.e;
import j.a.a.f_2;
import j.a.a.i_2;
import j.a.a.l_2;
import j.a.a.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import m.n.k_2;
import m.r.b.p_2;

/**
 * Settings screen for the signed-in account: avatar, notifications, mobile number, password,
 * autofill, app lock, help, deactivation, about and logout. Each row opens a dialog or another
 * screen, and every change is handed to viewModel.
 */
public final class AccountActivity extends h_2 {

   public AccountViewModel viewModel;
   public SettingsBinding binding;
   public d.f.a.b avatarDialog;
   public d.f.a.b aboutDialog;
   public HashMap viewCache;

   // Opens the page in the Facebook app when it is installed and enabled, otherwise in the browser.
   public static final void openFacebookPage(AccountActivity activity, String id) {
      String url = "https://www.facebook.com/" + id;

      try {
         if (!activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
            throw new Exception("Facebook is disabled");
         }
         // The Facebook app's versionCode picks the URL form. Builds at or above 3002850 get the
         // facewebmodal link wrapping the web URL, older ones get the page-id scheme.
         String appUrl = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850
               ? "fb://facewebmodal/f?href=" + url : "fb://page/" + id;
         activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appUrl)));
      } catch (Exception ex) {
         activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      t.d_2.d(this, getResources().getConfiguration());
      setContentView(R.layout.activity_account);
      // The layout is set twice, once by setContentView and again through the binding call; the
      // binding is what the later setViewModel call uses.
      binding = (SettingsBinding) i.m.g.d(this, R.layout.activity_account);

      // Fetch the view model from the store, creating it with the default factory when missing.
      b0 store = i();
      a0.b factory = g();
      String canonicalName = AccountViewModel.class.getCanonicalName();
      if (canonicalName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      // The key is built the same way the lifecycle ViewModelProvider builds it. A recreated
      // activity, for example after rotation, therefore finds the same AccountViewModel instead of
      // making a second one.
      String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
      z model = store.a.get(key);
      // A stored model of the right type is reused, and only the factory's re-attach hook runs on
      // it.
      if (AccountViewModel.class.isInstance(model)) {
         if (factory instanceof a0.e) {
            ((a0.e) factory).b(model);
         }
      } else {
         model = factory instanceof a0.c ? ((a0.c) factory).c(key, AccountViewModel.class) : factory.a(AccountViewModel.class);
         // Any other object under the key is replaced, and the old one gets its cleanup call so it
         // is not leaked.
         z previous = store.a.put(key, model);
         if (previous != null) {
            previous.b();
         }
      }
      viewModel = (AccountViewModel) model;

      v((Toolbar) findCachedViewById(ResourceIds.toolbar));
      binding.setViewModel(viewModel);
      binding.o(this);
      i.b.k.a actionBar = s();
      if (actionBar != null) {
         actionBar.n(true);
      }

      actionBar = s();
      if (actionBar != null) {
         actionBar.p(R.drawable.ic_close_black_24dp);
      }

      ((ImageView) findCachedViewById(ResourceIds.action_edit)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AccountActivity.this.avatarDialog = new d.f.a.b(AccountActivity.this);
            View content = AccountActivity.this.getLayoutInflater().inflate(R.layout.avatar_selection, null);
            AccountActivity.this.setClickListener(content);
            AccountActivity.this.avatarDialog.setContentView(content);
            AccountActivity.this.avatarDialog.show();
         }
      });
      i_2 authenticator;
      // The biometric authenticator is only built from API 23 up. Older devices get an
      // authenticator that stands in for it, so lockName falls back to "App".
      if (Build.VERSION.SDK_INT >= 23) {
         j.a.a.r.g.b handlerFactory = new j.a.a.r.g.b();
         j.a.a.r.g.a managerFactory = new j.a.a.r.g.a(this);
         j.a.a.a manager = new j.a.a.a(new f_2(managerFactory, null, null));
         e handler = new e(handlerFactory, null, null);
         authenticator = new l_2(this, manager, handler);
      } else {
         authenticator = new m_2();
      }

      String lockName = authenticator.b() ? "Biometric" : "App";
      // The label reflects the LOCK_APP preference as it was at creation. It is not refreshed when
      // the lock dialogs change the preference.
      String lockText = l7.z("LOCK_APP", false) ? "Disable" : "Enable";
      ((TextView) findCachedViewById(ResourceIds.lock_label)).setText(lockText + " " + lockName + " Lock");
      viewModel.loggedOut.e(this, new s() {
         @Override
         public void d(Object loggedOut) {
            if ((Boolean) loggedOut) {
               Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
               // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 |
               // 0x00008000). The back stack is wiped so back cannot return to this screen after
               // logout.
               intent.setFlags(268468224);
               AccountActivity.this.startActivity(intent);
               AccountActivity.this.finish();
            }
         }
      });
      ((LinearLayout) findCachedViewById(ResourceIds.notifications)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            d.a.a.e dialog = new d.a.a.e(AccountActivity.this, null, 2);
            d.a.a.e.f(dialog, R.string.title_notifications, null, 2);
            d.a.a.e.b(dialog, R.string.content_notification, null, null, 6);
            d.a.a.e.c(dialog, R.string.cancel, null, null, 6);
            boolean enabled = l7.z("user_notification", false);
            // Toggling the checkbox does nothing by itself. The checked state is only read and
            // saved when OK is pressed, in SaveNotificationCallback.
            BooleanIgnoringCallback onToggle = BooleanIgnoringCallback.INSTANCE;
            Integer promptRes = R.string.receive_notifications;
            // This branch cannot fire because promptRes is set from a non-null constant.
            if (promptRes == null) {
               throw new IllegalArgumentException("checkBoxPrompt" + ": You must specify a resource ID or literal value");
            }
            DialogActionButtonLayout buttonsLayout = dialog.k.getButtonsLayout();
            if (buttonsLayout != null) {
               AppCompatCheckBox prompt = buttonsLayout.getCheckBoxPrompt();
               if (prompt != null) {
                  prompt.setVisibility(View.VISIBLE);
                  Context dialogContext = dialog.q;
                  int textRes = promptRes != null ? promptRes : 0;
                  prompt.setText(textRes == 0 ? null : dialogContext.getResources().getText(textRes));
                  prompt.setChecked(enabled);
                  prompt.setOnCheckedChangeListener(new d.a.a.n.a(dialog, null,
                        R.string.receive_notifications, enabled, onToggle));
                  d.a.a.q.c.a_4.a(prompt, dialog.q, d.a.a.f_2.md_color_content, null);
                  Typeface typeface = dialog.h_3;
                  if (typeface != null) {
                     prompt.setTypeface(typeface);
                  }

                  // Tint the checkbox with the dialog's widget colors, falling back to the theme's control colors.
                  int[] colorAttrs = {d.a.a.f_2.md_color_widget, d.a.a.f_2.md_color_widget_unchecked};
                  TypedArray typedArray = dialog.q.getTheme().obtainStyledAttributes(colorAttrs);
                  int[] colors;
                  try {
                     m.t.a range = new m.t.c(0, 1);
                     // The range 0..1 gives exactly two entries, matching the two attributes in
                     // colorAttrs. The list is sized from the range's collection size, capped at
                     // 10.
                     ArrayList<Integer> colorList = new ArrayList<>(l7.n(range, 10));
                     Iterator iterator = range.iterator();
                     while (iterator.hasNext()) {
                        int color = typedArray.getColor(((k_2) iterator).a(), 0);
                        // A color of 0 means the theme left the attribute unset. It is kept as 0
                        // so the fallbacks below can spot it.
                        if (color == 0) {
                           color = 0;
                        }
                        colorList.add(color);
                     }
                     colors = new int[colorList.size()];
                     Iterator<Integer> colorIterator = colorList.iterator();
                     int index = 0;
                     while (colorIterator.hasNext()) {
                        colors[index] = colorIterator.next().intValue();
                        index++;
                     }
                  } finally {
                     // The TypedArray is recycled even if reading a color throws.
                     typedArray.recycle();
                  }

                  d.a.a.q.c colorUtil = d.a.a.q.c.a_4;
                  Context themeContext = dialog.q;
                  int checkedColor = colors[0];
                  int uncheckedColor = colors[1];
                  if (checkedColor == 0) {
                     checkedColor = d.a.a.q.c.c(colorUtil, themeContext, null, d.a.a.f_2.colorControlActivated, null, 10);
                  }
                  // The order of the states matches the colors passed below: unchecked and
                  // unfocused first, then checked, then focused. Focused therefore takes the
                  // checked color.
                  int[][] states = {{-android.R.attr.state_checked, -android.R.attr.state_focused},
                        {android.R.attr.state_checked}, {android.R.attr.state_focused}};
                  if (uncheckedColor == 0) {
                     uncheckedColor = d.a.a.q.c.c(colorUtil, themeContext, null, d.a.a.f_2.colorControlNormal, null, 10);
                  }
                  prompt.setButtonTintList(new ColorStateList(states, new int[]{uncheckedColor, checkedColor, checkedColor}));
               }
            }
            d.a.a.e.d(dialog, R.string.ok, null, new SaveNotificationCallback(), 2);
            dialog.show();
         }
      });
      ((LinearLayout) findCachedViewById(ResourceIds.changePassword)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AccountActivity.this.startActivity(new Intent(AccountActivity.this, ChangePasswordActivity.class).putExtra("MODE", 1));
         }
      });
      ((LinearLayout) findCachedViewById(ResourceIds.enableAutoFillService)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE");
            // 300 is the request code passed with the autofill settings request.
            AccountActivity.this.startActivityForResult(intent, 300);
         }
      });
      ((LinearLayout) findCachedViewById(ResourceIds.changeMobile)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            String mobile = l7.J("mobile", "");
            Log.d("Dialog", "Mobile : " + mobile);
            d.a.a.e dialog = new d.a.a.e(AccountActivity.this, null, 2);
            d.a.a.e.f(dialog, R.string.title_change_mobile, null, 2);
            // The current number prefills the input. MobileSubmitCallback gets the submitted text
            // as its second argument.
            h.a.a.a.a.z0(dialog, "Mobile Number", null, mobile, null, 3, null, false, false, new MobileSubmitCallback(mobile, 3), 234);
            d.a.a.e.d(dialog, R.string.submit, null, null, 6);
            dialog.show();
         }
      });
      // Copied into a final local so the click listener can capture it.
      final i_2 lockAuthenticator = authenticator;
      ((LinearLayout) findCachedViewById(ResourceIds.lockApp)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            boolean locked = l7.z("LOCK_APP", false);
            Integer yes = R.string.yes;
            Integer cancel = R.string.cancel;
            Integer title = R.string.title_lock_app;
            d.a.a.e dialog;
            m.r.b.l_2 callback;
            if (locked) {
               dialog = new d.a.a.e(AccountActivity.this, null, 2);
               d.a.a.e.f(dialog, title, null, 2);
               d.a.a.e.b(dialog, R.string.content_unlock_lock, null, null, 6);
               d.a.a.e.c(dialog, cancel, null, null, 6);
               callback = new DisableLockCallback();
            } else {
               // Without biometrics, enabling the lock goes straight to PIN setup in lock mode 1,
               // and no confirmation dialog is shown.
               if (!lockAuthenticator.b()) {
                  AccountActivity.this.startActivity(new Intent(AccountActivity.this, PinActivity.class).putExtra("LOCK_MODE", 1));
                  return;
               }

               dialog = new d.a.a.e(AccountActivity.this, null, 2);
               d.a.a.e.f(dialog, title, null, 2);
               d.a.a.e.b(dialog, R.string.content_eanble_lock, null, null, 6);
               d.a.a.e.c(dialog, cancel, null, null, 6);
               callback = new EnableLockCallback();
            }
            d.a.a.e.d(dialog, yes, null, callback, 2);
            dialog.show();
         }
      });
      ((LinearLayout) findCachedViewById(ResourceIds.help)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AccountActivity.this.startActivity(new Intent(AccountActivity.this, HelpActivity.class));
         }
      });
      ((LinearLayout) findCachedViewById(ResourceIds.deactivateAccount)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            d.a.a.e dialog = new d.a.a.e(AccountActivity.this, null, 2);
            d.a.a.e.f(dialog, R.string.title_account_deactive, null, 2);
            d.a.a.e.b(dialog, R.string.content_deactivate, null, null, 6);
            d.a.a.e.c(dialog, R.string.cancel, null, null, 6);
            d.a.a.e.d(dialog, R.string.ok, null, new DeactivateConfirmCallback(), 2);
            dialog.show();
         }
      });
      ((LinearLayout) findCachedViewById(ResourceIds.about)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            AccountActivity.this.aboutDialog = new d.f.a.b(AccountActivity.this);
            View content = AccountActivity.this.getLayoutInflater().inflate(R.layout.layout_about, null);
            ((FloatingActionButton) content.findViewById(R.id.instagram)).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  Uri uri = Uri.parse("http://instagram.com/_u/example_account");
                  Intent intent = new Intent("android.intent.action.VIEW", uri);
                  intent.setPackage("com.instagram.android");

                  try {
                     AccountActivity.this.startActivity(intent);
                  } catch (ActivityNotFoundException ex) {
                     AccountActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                           Uri.parse("http://instagram.com/example_account")));
                  }
               }
            });
            ((FloatingActionButton) content.findViewById(R.id.email)).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  Intent intent = new Intent("android.intent.action.SEND");
                  intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@app.example"});
                  intent.putExtra("android.intent.extra.SUBJECT", "About Protektor");
                  intent.putExtra("android.intent.extra.TEXT", android.R.id.message);
                  intent.setType("message/rfc822");
                  AccountActivity.this.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
               }
            });
            ((TextView) content.findViewById(R.id.version)).setText("V1.8");
            ((FloatingActionButton) content.findViewById(R.id.facebook)).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  AccountActivity.openFacebookPage(AccountActivity.this, "Example-Page-100000000000000");
               }
            });
            AccountActivity.this.aboutDialog.setContentView(content);
            AccountActivity.this.aboutDialog.show();
         }
      });
      ((Button) findCachedViewById(ResourceIds.logoutButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // logout(true) runs before LoginActivity starts, so the new screen sees the logged-out
            // state. Because of the loggedOut observer, this activity may also start LoginActivity
            // itself.
            viewModel.logout(true);
            Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
            AccountActivity.this.startActivity(intent);
         }
      });
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         // The toolbar's home button uses the close icon set in onCreate and acts as back.
         j.b();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   /**
    * Wires the nine avatar images in the picker to profile images. Avatars 7 to 9 map to the
    * animal set. Each pick also closes avatarDialog, so the dialog must be shown before any pick
    * is made.
    */
   public final void setClickListener(View view) {
      ((ImageView) view.findViewById(R.id.avatar1)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar1);
            avatarDialog.dismiss();
         }
      });
      ((ImageView) view.findViewById(R.id.avatar2)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar2);
            avatarDialog.dismiss();
         }
      });
      ((ImageView) view.findViewById(R.id.avatar3)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar3);
            avatarDialog.dismiss();
         }
      });
      ((ImageView) view.findViewById(R.id.avatar4)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar4);
            avatarDialog.dismiss();
         }
      });
      ((ImageView) view.findViewById(R.id.avatar5)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar5);
            avatarDialog.dismiss();
         }
      });
      ((ImageView) view.findViewById(R.id.avatar6)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar6);
            avatarDialog.dismiss();
         }
      });
      ((ImageView) view.findViewById(R.id.avatar7)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar_animal1);
            avatarDialog.dismiss();
         }
      });
      ((ImageView) view.findViewById(R.id.avatar8)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar_animal2);
            avatarDialog.dismiss();
         }
      });
      ((ImageView) view.findViewById(R.id.avatar9)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            viewModel.setProfileImage(R.mipmap.avatar_animal3);
            avatarDialog.dismiss();
         }
      });
   }

   /**
    * Views are looked up once per id and then reused. A missing id caches null and is looked up
    * again on every call.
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
   final class SaveNotificationCallback extends m.r.c.i_2 implements m.r.b.l_2 {
      SaveNotificationCallback() {
         super(1);
      }

      @Override
      public Object t(Object o) {
         // The callback receives the dialog, and the checkbox state is read from it when OK is
         // pressed.
         boolean checked = h.a.a.a.a.V((d.a.a.e) o).isChecked();
         AccountViewModel model = AccountActivity.this.viewModel;
         // The save runs as a job in the view model's coroutine scope, so the dialog does not wait
         // for it.
         l7.a0(h.a.a.a.a.v0(model), null, null, new ToggleNotificationJob(model, checked, null), 3, null);
         return m.m_2.a;
      }
   }

   /**
    * Handles the submitted mobile number. Both constructor arguments are ignored.
    */
   final class MobileSubmitCallback extends m.r.c.i_2 implements p_2 {
      MobileSubmitCallback(String currentMobile, int arity) {
         super(2);
      }

      @Override
      public Object r(Object o, Object o1) {
         CharSequence text = (CharSequence) o1;
         AccountViewModel model = AccountActivity.this.viewModel;
         String newMobile = text.toString();
         m.r.c.s result = new m.r.c.s<>();
         // The result holder starts empty, and ChangeMobileJob receives it along with the new
         // number.
         result.e = null;
         l7.a0(h.a.a.a.a.v0(model), null, null, new ChangeMobileJob(model, result, newMobile, null), 3, null);
         return m.m_2.a;
      }
   }

   /**
    * Turns off the LOCK_APP preference after the user confirms.
    */
   public final class DisableLockCallback extends m.r.c.i_2 implements m.r.b.l_2 {
      public DisableLockCallback() {
         super(1);
      }

      @Override
      public final Object t(Object o) {
         l7.n0("LOCK_APP", false);
         Toast.makeText(AccountActivity.this, "Lock disabled successfully!", Toast.LENGTH_SHORT).show();
         return m.m_2.a;
      }
   }

   /**
    * Turns on the LOCK_APP preference after the user confirms, reached only when biometrics are
    * available.
    */
   public final class EnableLockCallback extends m.r.c.i_2 implements m.r.b.l_2 {
      public EnableLockCallback() {
         super(1);
      }

      @Override
      public final Object t(Object o) {
         l7.n0("LOCK_APP", true);
         Toast.makeText(AccountActivity.this, "Lock enabled successfully!", Toast.LENGTH_SHORT).show();
         return m.m_2.a;
      }
   }

   // A checked prompt shows the permanent-deletion notice, otherwise the account is deactivated.
   final class DeactivateConfirmCallback extends m.r.c.i_2 implements m.r.b.l_2 {
      DeactivateConfirmCallback() {
         super(1);
      }

      @Override
      public Object t(Object o) {
         if (h.a.a.a.a.V((d.a.a.e) o).isChecked()) {
            d.a.a.e notice = new d.a.a.e(AccountActivity.this, null, 2);
            d.a.a.e.f(notice, R.string.title_permanent, null, 2);
            d.a.a.e.b(notice, R.string.content_permanent, null, null, 6);
            d.a.a.e.d(notice, R.string.ok, null, NoOpLambda.INSTANCE, 2);
            notice.show();
         } else {
            AccountViewModel model = AccountActivity.this.viewModel;
            // The flag starts false and is handed to DeactivateAccountJob.
            m.r.c.p_2 flag = new m.r.c.p_2();
            flag.e = false;
            l7.a0(h.a.a.a.a.v0(model), null, null, new DeactivateAccountJob(model, flag, null), 3, null);
         }
         return m.m_2.a;
      }
   }
}
