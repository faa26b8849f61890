/*
 * Builds the add-password form: a data-bound layout tied to a CreatePasswordViewModel, with text
 * watchers that send each edit to the view model's strength and validity checks. When the view
 * model's isSaved LiveData reports true, the screen either shows a loaded interstitial ad or calls
 * showSuccess at once, which shows a toast and navigates back. The ad listener calls showSuccess
 * again when the shown ad is closed or the user leaves the app through it, so both routes end in
 * the same toast-and-back step.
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

import app.keeper.core.ResourceIds;
import app.keeper.core.util.AppUtils;
import app.databinding.ActivityCreatePaswordBinding;
import app.keeper.password.CreatePasswordViewModel;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

/**
 * Form screen for adding a password; the view model's isSaved turning true is taken as the
 * signal that saving finished.
 */
public final class CreatePaswordActivity extends AppCompatActivity {

    public ActivityCreatePaswordBinding binding;
    public CreatePasswordViewModel viewModel;
    public InterstitialAd interstitialAd;
    /**
     * Raw map from boxed view id to View, created lazily by getView.
     */
    public HashMap viewCache;

    // Looks a view up once and keeps it for later calls.
    public View getView(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A lookup that found nothing stores null, which reads the same as a missing key, so
        // findViewById runs again on the next call for that id.
        View view = (View) this.viewCache.get(resourceId);
        if (view == null) {
            view = findViewById(resourceId);
            this.viewCache.put(resourceId, view);
        }
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.adjustFontScale(this, this.getResources().getConfiguration());
        this.setContentView(R.layout.activity_create_pasword);
        // The view model comes from this activity's ViewModelProvider, so it outlives
        // configuration changes and is the same instance the binding receives just below.
        this.viewModel = (new ViewModelProvider(this)).get(CreatePasswordViewModel.class);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_create_pasword);
        binding.setViewModel(this.viewModel);
        // Setting the lifecycle owner lets LiveData fields used in the layout update the views as
        // they change.
        binding.setLifecycleOwner(this);
        setSupportActionBar((Toolbar) getView(ResourceIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The ad object must exist before the isSaved observer below can test it; its unit id,
        // request and listener are set only after that observer is registered.
        this.interstitialAd = new InterstitialAd(this);
        ((AppCompatEditText) getView(ResourceIds.password)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(@Nullable Editable text) {
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                CreatePaswordActivity.this.viewModel.updateStrength(String.valueOf(text));
                CreatePaswordActivity.this.viewModel.updateValidity();
            }

            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }
        });
        ((AppCompatEditText) getView(ResourceIds.accountName)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(@Nullable Editable text) {
                // Account name edits only rerun the validity check; strength is recomputed from
                // the password field alone.
                CreatePaswordActivity.this.viewModel.updateValidity();
            }

            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }
        });
        ((AppCompatEditText) getView(ResourceIds.username)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(@Nullable Editable s) {
                CreatePaswordActivity.this.viewModel.updateValidity();
            }

            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }
        });
        Observer observer = new Observer() {
            public final void onChanged(Object value) {
                // The LiveData value is unboxed here; a false value leaves the form open.
                boolean saved = (Boolean) value;
                if (saved) {
                    // Show the interstitial first when one is ready, otherwise finish right away.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        showSuccess(CreatePaswordActivity.this);
                    }
                }
            }
        };
        this.viewModel.isSaved.observe(this, observer);
        this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The ad is requested once, when the screen is created; whether it has loaded by save time
        // decides which branch the isSaved observer takes.
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the interstitial completes the save flow that was put off when the ad
                // was shown instead of showSuccess.
                showSuccess(CreatePaswordActivity.this);
            }

            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError error) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app through the ad also runs the toast-and-back step.
                showSuccess(CreatePaswordActivity.this);
            }
        });

    }

    /**
     * Static so the anonymous listeners can pass the activity in; onBackPressed returns to the
     * previous screen, which by default finishes this activity.
     */
    public static final void showSuccess(CreatePaswordActivity activity) {
        Toast.makeText(activity, "Password Added Successfully!", Toast.LENGTH_SHORT).show();
        activity.onBackPressed();
    }
}
