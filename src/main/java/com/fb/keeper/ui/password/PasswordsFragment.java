/*
 * Shows the password list in a RecyclerView and switches between a progress bar, the list and an
 * empty placeholder, driven by two LiveData streams of a PasswordsViewModel scoped to the host
 * activity. onCreate fetches the shared view models, onViewCreated wires the adapter, the loading
 * observer, the add button and the list observer, and onResume asks for a reload when
 * AppState.listsLoaded is false. Views are found through a per-view cache that onDestroyView
 * clears.
 */
package com.fb.keeper.ui.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fb.keeper.R;

import app.keeper.core.AppState;
import app.keeper.core.LoadingViewModel;
import app.keeper.core.ResourceIds;
import app.keeper.core.adapters.PasswordAdapter;
import app.keeper.password.PasswordsObserver;
import app.keeper.password.PasswordsViewModel;

import java.util.HashMap;

public final class PasswordsFragment extends Fragment {

    public PasswordsViewModel passwordsViewModel;

    public PasswordAdapter adapter;

    /**
     * Scoped to the activity; stays null if the fragment has no activity during onCreate.
     */
    public LoadingViewModel loadingViewModel;
    public HashMap viewCache;

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.passwords_fragment, container, false);
    }

    // Looks a view up in the fragment's root once and keeps it; null while there is no view.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached null cannot be told apart from a miss, so an id with no view is searched for
        // again each time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Called with the list view model's loading flag; true shows the progress bar.
     */
    public final void updateLoading(boolean loading) {
        ProgressBar progressBar = (ProgressBar) findCachedView(ResourceIds.progress_bar);
        // GONE hides the bar without leaving its space in the layout.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (!loading) {
            // When the list value is null neither branch runs, so the list and empty views keep
            // their current visibility; an empty list shows the placeholder and sets the shared
            // loading flag to true, a non-empty one shows the list and sets it to false.
            if (passwordsViewModel.passwords.getValue() != null && passwordsViewModel.passwords.getValue().isEmpty()) {
                findCachedView(ResourceIds.emptyLayout).setVisibility(View.VISIBLE);
                findCachedView(ResourceIds.recyclerView).setVisibility(View.GONE);
                loadingViewModel.loading.setValue(true);
            } else if (passwordsViewModel.passwords.getValue() != null && !passwordsViewModel.passwords.getValue().isEmpty()) {
                findCachedView(ResourceIds.emptyLayout).setVisibility(View.GONE);
                findCachedView(ResourceIds.recyclerView).setVisibility(View.VISIBLE);
                loadingViewModel.loading.setValue(false);
            }
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // onCreate runs before this, so passwordsViewModel is already set when its LiveData is
        // observed below.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        adapter = new PasswordAdapter();
        recyclerView.setAdapter(adapter);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, the
        // same point at which the view cache is cleared.
        passwordsViewModel.loading.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                updateLoading((Boolean) value);
            }
        });
        ((Button) findCachedView(ResourceIds.addPassword)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The add screen opens as its own activity; coming back from it resumes this
                // fragment and reaches onResume below.
                startActivity(new Intent(getContext(), CreatePaswordActivity.class));
            }
        });
        // The fragment itself is handed to PasswordsObserver, which receives each new list value.
        passwordsViewModel.passwords.observe(getViewLifecycleOwner(), new PasswordsObserver<>(this));
    }

        @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares the list state with the activity and with any other
        // fragment that asks for it there.
        passwordsViewModel = new ViewModelProvider(requireActivity()).get(PasswordsViewModel.class);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            loadingViewModel = new ViewModelProvider(activity).get(LoadingViewModel.class);
        }
    }
  public void onDestroyView() {
    super.onDestroyView();
    if (this.viewCache != null) {
      // Clearing the cache stops later lookups from returning views of the destroyed hierarchy;
      // the next view fills it again.
      this.viewCache.clear();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reload the list unless a load is still current, i.e. no job has changed it since.
    if (passwordsViewModel != null && !AppState.listsLoaded) {
      passwordsViewModel.loadPasswords();
    }
  }
}
