/*
 * Hosts the new-card form, bound to an AddCardViewModel through data binding. A change to number,
 * bank, expiry, name or CVV makes the view model recompute its state. A true isSaved shows a toast
 * and closes the screen. The binding receives both the view model and this activity as lifecycle
 * owner.
 */
package com.fb.keeper.ui.cards;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fb.keeper.R;

import app.databinding.ActivityAddCardBinding;
import app.keeper.core.util.AppUtils;
import app.ui.cards.AddCardViewModel;

/**
 * Form for a new card: the front asks for number, bank, expiry and name, the back for CVV and
 * notes. The screen closes once the card is saved.
 */
public final class AddCardActivity extends AppCompatActivity {
    public AddCardViewModel viewModel;
    public ActivityAddCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.adjustFontScale(this, getResources().getConfiguration());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card);
        viewModel = new ViewModelProvider(this).get(AddCardViewModel.class);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the layout's LiveData expressions would not refresh when
        // values change.
        binding.setLifecycleOwner(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every edit recomputes the card brand and both validity flags.
        Observer<String> onEdit = value -> {
            // On each change the card type is updated before the form state, in that order.
            viewModel.updateCardType();
            viewModel.updateFormState();
        };
        // Only these five fields are observed, and they share one observer instance.
        viewModel.cardNumber.observe(this, onEdit);
        viewModel.bank.observe(this, onEdit);
        viewModel.expiry.observe(this, onEdit);
        viewModel.name.observe(this, onEdit);
        viewModel.cvv.observe(this, onEdit);
        // A false value does nothing; only true closes the screen.
        viewModel.isSaved.observe(this, saved -> {
            if (saved) {
                Toast.makeText(this, "Card Added Successfully!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
