/*
 * Shows the user's cards inside the host activity. The fragment-scoped CardsViewModel loads the
 * cards and reports progress. setLoading turns that progress into the visibility of the progress
 * bar, the empty placeholder and the list, then writes the list's emptiness to an activity-scoped
 * LoadingViewModel. Cards are loaded in onResume whenever AppState.listsLoaded is false, and the
 * add button opens AddCardActivity.
 */
package com.fb.keeper.ui.cards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fb.keeper.R;
import com.fb.keeper.model.Card;

import app.keeper.core.AppState;
import app.keeper.core.LoadingViewModel;
import app.keeper.core.adapters.CardAdapter;
import app.ui.cards.CardsObserver;
import app.ui.cards.CardsViewModel;

import java.util.List;

/**
 * Lists the user's cards, switching between the list, the empty placeholder and the progress bar.
 */
public final class CardsFragment extends Fragment {
    public CardsViewModel cardsViewModel;
    public LoadingViewModel loadingViewModel;
    public CardAdapter cardAdapter;

    /**
     * Shows the progress bar while loading; once a list exists, shows it or the empty placeholder
     * and tells the activity whether the list is empty.
     */
    public static void setLoading(CardsFragment fragment, boolean isLoading) {
        // requireView throws if no view exists; the observer that calls this is registered with
        // the view lifecycle owner, so it never runs after the view is destroyed.
        View view = fragment.requireView();
        view.findViewById(R.id.progress_bar).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        List<Card> cards = fragment.cardsViewModel.cards.getValue();
        // Loading true only shows the progress bar and leaves the placeholder and list as they
        // were; a null list stops here too. Example: loading false with two cards hides the
        // placeholder, shows the list and writes false to the shared flag.
        if (isLoading || cards == null) {
            return;
        }
        view.findViewById(R.id.emptyLayout).setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.recyclerView).setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
        // The shared loading flag carries emptiness here, not progress.
        fragment.loadingViewModel.loading.setValue(cards.isEmpty());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardsViewModel = new ViewModelProvider(this).get(CardsViewModel.class);
        // Scoped to the activity, so the activity and this fragment use the same LoadingViewModel
        // instance.
        loadingViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cards_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        cardAdapter = new CardAdapter();
        recyclerView.setAdapter(cardAdapter);
        // getViewLifecycleOwner ties both observers to the fragment's view, which can be destroyed
        // and recreated while the fragment lives on, so no observer outlives the views it touches.
        cardsViewModel.loading.observe(getViewLifecycleOwner(), loading -> setLoading(this, loading));
        view.findViewById(R.id.addCard).setOnClickListener(v -> startActivity(new Intent(getContext(), AddCardActivity.class)));
        cardsViewModel.cards.observe(getViewLifecycleOwner(), new CardsObserver<>(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A finished add or delete clears the busy flag, so the list is reloaded only then.
        if (!AppState.listsLoaded) {
            // Runs on every resume, including the return from AddCardActivity, so a newly saved
            // card appears whenever the flag is false.
            cardsViewModel.loadCards();
        }
    }
}
