/*
 * Displays one card through data binding, with CardViewModel as presenter. The view model's error
 * messages appear as snackbars, and the screen closes when isVisible turns false. The delete menu
 * item asks for confirmation, then marks the view model busy and passes it to
 * Launchers.deleteCard. The menu handler itself never finishes the activity.
 */
package com.fb.keeper.ui.cards;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fb.keeper.R;
import com.google.android.material.snackbar.Snackbar;

import app.databinding.ActivityViewCardBinding;
import app.keeper.core.util.AppUtils;
import app.ui.cards.CardViewModel;
import app.ui.cards.Launchers;

import kotlin.Unit;

/**
 * Shows the card picked in the list; tapping the number or the name copies it, and the menu
 * deletes the card after a confirmation.
 */
public final class ViewCardActivity extends AppCompatActivity {
    public ActivityViewCardBinding binding;
    public CardViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.adjustFontScale(this, getResources().getConfiguration());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_card);
        viewModel = new ViewModelProvider(this).get(CardViewModel.class);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.setPresenter(viewModel);
        // The card is read once here, so later changes to cardLiveData do not reach the binding
        // through this call.
        binding.setCard(viewModel.cardLiveData.getValue());
        binding.setLifecycleOwner(this);
        // Each new message value shows one short snackbar anchored on the main layout.
        viewModel.errorMessage.observe(this, message -> Snackbar.make(binding.mainLayout, message, Snackbar.LENGTH_SHORT).show());
        viewModel.isVisible.observe(this, visible -> {
            if (!visible) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_card, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_card) {
            // Java cannot use Kotlin default arguments, hence the explicit behavior here and the
            // null resource ids below.
            MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            dialog.title(null, "Delete Card");
            dialog.message(null, "Are you sure you want to delete this card?", null);
            // The click callback is a Kotlin function type, so it must return Unit.INSTANCE; the
            // busy flag is set before the delete is launched.
            dialog.positiveButton(R.string.yes, null, confirmed -> {
                viewModel.isLoading.setValue(true);
                Launchers.deleteCard(viewModel);
                return Unit.INSTANCE;
            });
            // The negative button has no callback, so it triggers no deletion.
            dialog.negativeButton(R.string.no, null, null);
            dialog.show();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
