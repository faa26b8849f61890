package com.fb.keeper.ui.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import java.util.List;

/**
 * Lists saved passwords and switches between the list, the empty state and the progress bar.
 */
public final class PasswordsFragment extends Fragment {

    public PasswordsViewModel passwordsViewModel;

    public PasswordAdapter adapter;

    public LoadingViewModel loadingViewModel;
    public HashMap _$_findViewCache;

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passwords_fragment, container, false);
    }

    // Looks a view up in the fragment's root once and keeps it; null while there is no view.
    public View findCachedView(int i) {
        // The cache is cleared in onDestroyView, so a recreated view never gets stale entries.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            // Returning null without caching lets later calls succeed once a view exists.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Called with the list view model's loading flag; z true shows the progress bar.
     */
    public final void updateLoading(boolean z) {
        ProgressBar progressBar = (ProgressBar) findCachedView(ResourceIds.progress_bar);
        // 0 is VISIBLE and 8 is GONE.
        progressBar.setVisibility(z ? 0 : 8);
        if (!z) {
            // A null list changes nothing, so the previous visibility stays until data arrives.
            if (passwordsViewModel.passwords.getValue() != null && ((List) passwordsViewModel.passwords.getValue()).isEmpty()) {
                RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ResourceIds.emptyLayout);
                relativeLayout.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.recyclerView);
                recyclerView.setVisibility(View.GONE);
                // The shared loading flag is set true when the list is empty and false when it has
                // items.
                loadingViewModel.loading.setValue(true);
            } else if (passwordsViewModel.passwords.getValue() != null && !((List) passwordsViewModel.passwords.getValue()).isEmpty()) {
                RelativeLayout relativeLayout2 = (RelativeLayout) findCachedView(ResourceIds.emptyLayout);
                relativeLayout2.setVisibility(View.GONE);
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(ResourceIds.recyclerView);
                recyclerView2.setVisibility(View.VISIBLE);
                loadingViewModel.loading.setValue(false);
            }
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are read through the cache here, after onCreateView has returned the root.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.recyclerView);
        Context requireContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext, RecyclerView.VERTICAL, false));
        adapter = new PasswordAdapter();
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ResourceIds.recyclerView);
        recyclerView2.setAdapter(adapter);
        // Observers use the view lifecycle so they stop when the view is destroyed and are added
        // again on recreation.
        passwordsViewModel.loading.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                updateLoading((Boolean) value);
            }
        });
        ((Button) findCachedView(ResourceIds.addPassword)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                startActivity(new Intent(getContext(), CreatePaswordActivity.class));
            }
        });
        passwordsViewModel.passwords.observe(getViewLifecycleOwner(), new PasswordsObserver<>(this));
    }

        @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so other screens in the same activity share the list state.
        passwordsViewModel = (PasswordsViewModel) new ViewModelProvider(requireActivity()).get(PasswordsViewModel.class);
        FragmentActivity activity = getActivity();
        // A detached fragment leaves loadingViewModel null, and updateLoading would then throw.
        if (activity != null) {
            loadingViewModel = (LoadingViewModel) new ViewModelProvider(activity).get(LoadingViewModel.class);
        }
    }
  public void onDestroyView() {
    super.onDestroyView();
    // Cached views belong to the destroyed view and must not be reused by the next one.
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reload the list unless a load is still current, i.e. no job has changed it since.
    if (passwordsViewModel != null && !AppState.isBusy) {
      passwordsViewModel.loadPasswords();
    }
  }
}
