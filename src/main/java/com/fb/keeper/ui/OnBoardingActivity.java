/*
 * Intro screen shown without an action bar that sets the onbaording flag to false and shows four
 * swipeable pages about passwords, cards, notes and security. When the page fragment reports a
 * right-out swipe, the user goes to the login screen and this activity closes.
 */
package com.fb.keeper.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.keeper.core.ResourceIds;

import com.fb.keeper.R;
import com.fb.keeper.ui.login.LoginActivity;

import app.shared.base.util.prefs.store.Preferences;

import com.ramotion.paperonboarding.PaperOnboardingFragment;
import com.ramotion.paperonboarding.PaperOnboardingPage;
import com.ramotion.paperonboarding.listeners.PaperOnboardingOnRightOutListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class OnBoardingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        int toolbarId = ResourceIds.toolbar;
        Toolbar toolbar;
        // Same lazy id-to-view cache as in the other screens: the map is made on first use, and
        // findViewById runs only when the toolbar is not yet cached.
        if (this.views == null) {
            this.views = new HashMap();
        }

        View view = (View) this.views.get(toolbarId);
        if (view == null) {
            view = this.findViewById(toolbarId);
            this.views.put(toolbarId, view);
        }

        toolbar = (Toolbar) view;
        // The toolbar becomes the support action bar and is then hidden, so no action bar shows
        // over the pages.
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The flag is written on every creation, before any page is shown.
        Preferences.putFlag("onbaording", false);
        PaperOnboardingPage passwordsPage = new PaperOnboardingPage("Passwords", "Never forget your password again. Save with Protektor.", Color.parseColor("#678FB4"), R.mipmap.password_onboarding, R.drawable.ic_fingerprint_white);
        PaperOnboardingPage cardsPage = new PaperOnboardingPage("Cards", "Never forget your card again. Save your cards on Keeper", Color.parseColor("#f3c623"), R.mipmap.card_onboarding, R.drawable.ic_credit_card_white);
        PaperOnboardingPage notesPage = new PaperOnboardingPage("Notes", "Have something in mind ? Write it down.", Color.parseColor("#6ab4ba"), R.mipmap.notes_onboarding, R.drawable.ic_event_note_white);
        PaperOnboardingPage securityPage = new PaperOnboardingPage("Security", "All of your information is secured with us. We encrypt your data before saving it.", Color.parseColor("#ffaaa5"), R.mipmap.security_onboarding, R.drawable.ic_security_white);
        // The list order sets the page order: passwords, cards, notes, security.
        ArrayList pages = new ArrayList();
        pages.add(passwordsPage);
        pages.add(cardsPage);
        pages.add(notesPage);
        pages.add(securityPage);
        PaperOnboardingFragment onboardingFragment = PaperOnboardingFragment.newInstance(pages);
        // The fragment is added into the container, and the transaction is committed at once.
        this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, onboardingFragment).commit();
        onboardingFragment.setOnRightOutListener(new PaperOnboardingOnRightOutListener() {
            @Override
            public final void onRightOut() {
                // finish removes onboarding from the back stack, so Back from login does not
                // return here.
                startActivity(new Intent(OnBoardingActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Cache of views by id, filled lazily in onCreate.
     */
    public HashMap views;
}
