/*
 * Four-digit pin screen with two modes chosen by the LOCK_MODE extra: unlocking the app with the
 * stored pin, or creating a new pin. The pin is kept encrypted in preferences by an Encryptor
 * keyed with the stored userId. A text watcher unlocks as soon as four correct digits are typed.
 * The Enter key drives both modes, including the two-step enter-and-confirm flow of pin creation,
 * which uses step and firstPin as shared state.
 */
package com.fb.keeper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import app.keeper.core.ResourceIds;
import app.keeper.core.util.AppUtils;
import app.keeper.core.util.Encryptor;
import app.shared.base.util.prefs.store.Preferences;

import com.chaos.view.PinView;
import com.fb.keeper.MainActivity;
import com.fb.keeper.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Objects;

public final class PinActivity extends AppCompatActivity {
    // 1 when a new pin is being created, otherwise the stored pin unlocks the app
    public int lockMode;
    // 1 while the new pin is entered, 2 while it is confirmed
    public int step = 1;
    /**
     * First entry during creation, kept as an int so the confirmation can be compared as a number.
     */
    public int firstPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.adjustFontScale(this, this.getResources().getConfiguration());
        this.setContentView(R.layout.activity_pin);
        this.setSupportActionBar(this.findViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // A missing extra gives 0, which means unlock mode.
        this.lockMode = this.getIntent().getIntExtra("LOCK_MODE", 0);

        if (this.lockMode == 1) {
            ((TextView) this.getCachedView(ResourceIds.titleEt)).setText("Create Unlock Pin");
            ((TextView) this.getCachedView(ResourceIds.subtitle)).setText("Enter the pin you want to use to unlock app");
        }

        ((PinView) this.getCachedView(ResourceIds.pinView)).setAnimationEnable(true);
        ((PinView) this.getCachedView(ResourceIds.pinView)).setCursorVisible(false);
        ((PinView) this.getCachedView(ResourceIds.pinView)).setHideLineWhenFilled(false);
        ((PinView) this.getCachedView(ResourceIds.pinView)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit but acts only when exactly four characters are present; a
                // match with the decrypted stored pin opens the main screen and closes this one,
                // while a mismatch does nothing here and is reported only through Enter.
                if (s != null && s.length() == 4) {
                    Encryptor encryptor = new Encryptor(Preferences.getPreference("userId", "-1"));
                    if (Objects.equals(encryptor.decrypt(Preferences.getPreference("pin", "na")), String.valueOf(((PinView) getCachedView(ResourceIds.pinView)).getText()))) {
                        startActivity(new Intent(PinActivity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    Log.d("PIN", "No need for action!");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        this.getCachedView(ResourceIds.pinView).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only acts on the key-down of Enter; returning false for anything else leaves
                // other keys to normal handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    Editable pinText = ((PinView) getCachedView(ResourceIds.pinView)).getText();
                    // Fewer than four digits falls through to the incomplete-pin toast, and the
                    // event is still consumed.
                    if (pinText != null && pinText.length() == 4) {
                        if (lockMode == 1) {
                            // First pass of creation: remember the entry, clear the field and
                            // switch the title to confirmation.
                            if (step == 1) {
                                firstPin = Integer.parseInt(String.valueOf(((PinView) getCachedView(ResourceIds.pinView)).getText()));
                                Editable currentText = ((PinView) getCachedView(ResourceIds.pinView)).getText();
                                if (currentText != null) {
                                    currentText.clear();
                                }

                                ((TextView) getCachedView(ResourceIds.titleEt)).setText("Confirm Unlock Pin");
                                step = 2;
                                return true;
                            }

                            // A confirmation that differs becomes the new first entry and the user
                            // is asked to confirm again; for example, 1234 then 5678 leaves
                            // firstPin at 5678 and step at 2, and only a further 5678 saves.
                            if (firstPin != Integer.parseInt(String.valueOf(((PinView) getCachedView(ResourceIds.pinView)).getText()))) {
                                firstPin = Integer.parseInt(String.valueOf(((PinView) getCachedView(ResourceIds.pinView)).getText()));
                                Editable currentText = ((PinView) getCachedView(ResourceIds.pinView)).getText();
                                if (currentText != null) {
                                    currentText.clear();
                                }

                                ((TextView) getCachedView(ResourceIds.titleEt)).setText("Confirm Unlock Pin");
                                step = 2;
                                return true;
                            }

                            // Once confirmed, the pin is stored encrypted, the LOCK_APP flag is
                            // set to true, and finish returns to whichever screen started
                            // creation.
                            Encryptor encryptor = new Encryptor(Preferences.getPreference("userId", "-1"));
                            Preferences.putPreference("pin", encryptor.encrypt(String.valueOf(((PinView) getCachedView(ResourceIds.pinView)).getText())));
                            Preferences.putFlag("LOCK_APP", true);
                            Toast.makeText(PinActivity.this, "Secure pin is set successfully!",
                                    Toast.LENGTH_SHORT).show();

                            finish();
                            return true;
                        }

                        // In unlock mode, Enter repeats the watcher's check but reports a wrong
                        // pin with a toast.
                        Encryptor encryptor = new Encryptor(Preferences.getPreference("userId", "-1"));
                        if (Objects.equals(encryptor.decrypt(Preferences.getPreference("pin", "na")), String.valueOf(((PinView) getCachedView(ResourceIds.pinView)).getText()))) {
                            startActivity(new Intent(PinActivity.this, MainActivity.class));
                            finish();
                            return true;
                        }

                        Toast.makeText(PinActivity.this, "You have entered a wrong pin!", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    Toast.makeText(PinActivity.this, "Enter complete pin!", Toast.LENGTH_SHORT).show();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Lazily created cache from view id to view, read through getCachedView.
     */
    public HashMap views;

    /**
     * Looks up a view once and caches it, so the repeated calls in the listeners above reuse a
     * found view instead of searching the layout again.
     */
    public View getCachedView(int resid) {
        if (this.views == null) {
            this.views = new HashMap();
        }

        View view = (View) this.views.get(resid);
        if (view == null) {
            view = this.findViewById(resid);
            this.views.put(resid, view);
        }

        return view;
    }
}
