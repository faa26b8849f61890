package com.fb.keeper.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.keeper.core.ResourceIds;

import com.fb.keeper.R;
import com.fb.keeper.ui.login.LoginActivity;

import d.j.b.b.g.g.l7;
import d.k.a.g;
import d.k.a.l.e;

import i.b.k.h_2;
import i.o.d.r;
import i.o.d.z;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows four onboarding pages, then opens login and closes this screen.
 */
public final class OnBoardingActivity extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        int toolbarId = ResourceIds.toolbar;
        Toolbar toolbar;
        // Same lazy view cache as getCachedView in the other activities, written inline.
        if (this.views == null) {
            this.views = new HashMap();
        }

        View view = (View) this.views.get(toolbarId);
        if (view == null) {
            view = this.findViewById(toolbarId);
            this.views.put(toolbarId, view);
        }

        toolbar = (Toolbar) view;
        this.v(toolbar);
        i.b.k.a actionBar = this.s();
        if (actionBar != null) {
            actionBar.f();
        }
        // Clears the stored flag under this exact key spelling; readers must use the same
        // spelling.
        l7.n0("onbaording", false);
        d.k.a.h_2 passwordsPage = new d.k.a.h_2("Passwords", "Never forget your password again. Save with Protektor.", Color.parseColor("#678FB4"), R.mipmap.password_onboarding, R.drawable.ic_fingerprint_white);
        d.k.a.h_2 cardsPage = new d.k.a.h_2("Cards", "Never forget your card again. Save your cards on Keeper", Color.parseColor("#f3c623"), R.mipmap.card_onboarding, R.drawable.ic_credit_card_white);
        d.k.a.h_2 notesPage = new d.k.a.h_2("Notes", "Have something in mind ? Write it down.", Color.parseColor("#6ab4ba"), R.mipmap.notes_onboarding, R.drawable.ic_event_note_white);
        d.k.a.h_2 securityPage = new d.k.a.h_2("Security", "All of your information is secured with us. We encrypt your data before saving it.", Color.parseColor("#ffaaa5"), R.mipmap.security_onboarding, R.drawable.ic_security_white);
        ArrayList pages = new ArrayList();
        pages.add(passwordsPage);
        pages.add(cardsPage);
        pages.add(notesPage);
        pages.add(securityPage);
        g onboardingFragment = new g();
        Bundle arguments = new Bundle();
        // The fragment reads the page list under the "elements" key, so the key and the
        // serializable list type must match.
        arguments.putSerializable("elements", pages);
        onboardingFragment.s0(arguments);
        r fragmentManager = this.n();
        // throw null raises a NullPointerException if there is no fragment manager.
        if (fragmentManager == null) {
            throw null;
        }
        z transaction = new i.o.d.a(fragmentManager);
        // The last argument 1 is the add operation into the container, and the transaction is
        // committed on the next line.
        transaction.h(R.id.fragment_container, onboardingFragment, null, 1);
        transaction.e();
        // The listener is set after the commit; it runs when onboarding finishes.
        onboardingFragment.a0 = new e() {
            @Override
            public final void a() {
                startActivity(new Intent(OnBoardingActivity.this, LoginActivity.class));
                finish();
            }
        };
    }

    public HashMap views;
}
