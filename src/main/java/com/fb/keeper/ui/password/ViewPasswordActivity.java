/*
 * Shows one password read-only through a PasswordViewModel bound to the layout, showing its
 * message LiveData as snackbars and closing when isDeleted turns true. The toolbar menu offers
 * delete, which asks for confirmation in a MaterialDialog before launching the view model's delete
 * coroutine, and edit, which hands the current password to EditPasswordActivity through
 * PasswordRepository.selectedPassword and then finishes this screen.
 */
package com.fb.keeper.ui.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fb.keeper.R;
import com.google.android.material.snackbar.Snackbar;

import app.keeper.core.ResourceIds;
import app.keeper.core.util.AppUtils;
import app.databinding.ActivityViewPasswordBinding;
import app.card.repository.PasswordRepository;
import app.keeper.password.Launchers;
import app.keeper.password.PasswordViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewPasswordActivity extends AppCompatActivity {

  public ActivityViewPasswordBinding binding;
  public PasswordViewModel viewModel;
  /**
   * Raw map from boxed view id to View, built by getCachedView.
   */
  public HashMap viewCache;

  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtils.adjustFontScale(this, this.getResources().getConfiguration());
    this.setContentView(R.layout.activity_view_password);
    this.binding = DataBindingUtil.setContentView(this, R.layout.activity_view_password);
    this.viewModel = (new ViewModelProvider(this)).get(PasswordViewModel.class);
    // getCachedView creates its cache on first use, so it can be called this early in onCreate.
    this.setSupportActionBar((Toolbar) this.getCachedView(ResourceIds.toolbar));
    ActionBar supportActionBar = this.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    this.binding.setViewModel(this.viewModel);
    // The password variable gets the value held at this moment, which is null if nothing has been
    // set yet; this call does not follow later changes to the LiveData.
    this.binding.setPassword(this.viewModel.password.getValue());
    this.binding.setLifecycleOwner(this);
    this.viewModel.message.observe(this, new Observer() {
      public final void onChanged(Object value) {
        // Each message posted is shown as a short snackbar over the main layout.
        Snackbar.make((LinearLayoutCompat) ViewPasswordActivity.this.getCachedView(ResourceIds.mainLayout), (String) value, Snackbar.LENGTH_SHORT).show();
      }
    });
    this.viewModel.isDeleted.observe(this, new Observer() {
      public final void onChanged(Object value) {
        // isDeleted turning true closes the screen.
        if ((Boolean) value) {
          ViewPasswordActivity.this.onBackPressed();
        }

      }
    });

  }

  public boolean onCreateOptionsMenu(@NonNull Menu menu) {

    this.getMenuInflater().inflate(R.menu.view_password, menu);
    // Returning true makes the inflated menu show.
    return true;
  }

  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.delete_password) {
      // The two null arguments in the calls below leave the resource ids unset, so the given
      // strings are used for title and message.
      MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
      dialog.title(null, "Delete Password");
      dialog.message(null, "Are you sure you want to delete this password?", null);

      // Runs when the deletion is confirmed: marks the view model busy and deletes in its scope.
      final class DeleteConfirm extends Lambda implements Function1 {

        public Object invoke(Object dialog) {
          PasswordViewModel viewModel = ViewPasswordActivity.this.viewModel;
          // isLoading is raised on the main thread before the delete coroutine is launched through
          // Launchers; the isDeleted observer then closes the screen.
          viewModel.isLoading.setValue(true);
          Launchers.deletePasswordCoroutine(viewModel);

          // A Kotlin Function1 must return a value, so Unit.INSTANCE is returned for no result.
          return Unit.INSTANCE;
        }

        public DeleteConfirm() {
          // Arity 1 matches the single dialog argument that invoke receives.
          super(1);
        }
      }

      dialog.positiveButton(R.string.yes, null, new DeleteConfirm());
      // No has no callback, so it adds nothing beyond the dialog's own handling.
      dialog.negativeButton(R.string.no, null, null);
      dialog.show();
      return true;
    } else if (item.getItemId() == R.id.edit_password) {
      // With no password loaded, the edit item does nothing but is still reported as handled.
      if (viewModel.password.getValue() != null) {
        PasswordRepository.INSTANCE.initialize(this);
        // EditPasswordActivity reads this static field in its onCreate, so it is set before the
        // activity is started.
        PasswordRepository.selectedPassword = viewModel.password.getValue();
        startActivity(new Intent(this, EditPasswordActivity.class));
        // Finishing here means back from the edit screen goes past this screen.
        finish();
      }
      return true;
    } else if (android.R.id.home == item.getItemId()) {
      // The toolbar's up arrow behaves like the back button.
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }

  }

  // Looks a view up once and keeps it for later calls.
  public View getCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // A stored null reads like a missing key, so an id with no view is looked up again each call.
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
