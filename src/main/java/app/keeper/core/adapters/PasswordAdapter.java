/*
 * Shows saved passwords in a RecyclerView through password_layout, binding each password and this
 * adapter under the layout variable viewModel. A row click calls initialize on PasswordRepository
 * with the view's context, stores the password in the static PasswordRepository.selectedPassword
 * and opens ViewPasswordActivity with no extras, so the chosen entry travels only through that
 * field. The copy action puts the password text on the system clipboard and shows a toast.
 */
package app.keeper.core.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fb.keeper.R;
import com.fb.keeper.model.Password;
import com.fb.keeper.ui.password.ViewPasswordActivity;

import app.databinding.PasswordLayoutBinding;
import app.listeners.PasswordActionListener;
import app.card.repository.PasswordRepository;

import java.util.List;

public final class PasswordAdapter extends RecyclerView.Adapter implements PasswordActionListener {
    public List<Password> passwords;

    @Override
    public void onPasswordClick(View view, Password password) {
        // The view must be non-null, since its context is used both here and to start the
        // activity.
        PasswordRepository.INSTANCE.initialize(view.getContext());
        // A null password leaves selectedPassword unchanged and logs an error, and the activity
        // still opens.
        if (password != null) {
            PasswordRepository.selectedPassword = password;
        } else {
            Log.e("Pass ", "This is null for some reason null");
        }
        view.getContext().startActivity(new Intent(view.getContext(), ViewPasswordActivity.class));
    }

    @Override
    public int getItemCount() {
        return (passwords != null ? passwords.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PasswordViewHolder passwordViewHolder = (PasswordViewHolder) holder;
        Password password = this.passwords.get(position);
        passwordViewHolder.binding.setPassword(password);
        // The layout names its listener variable viewModel, so this adapter is passed through
        // setViewModel to receive both click and copy actions.
        passwordViewHolder.binding.setViewModel(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PasswordLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.password_layout, viewGroup, false);
        return new PasswordViewHolder(binding);
    }

    @Override
    public void onCopyPassword(View view, Password password) {
        ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "password"; a null password gives a clip with null text.
        ClipData newPlainText = ClipData.newPlainText("password", password != null ? password.getPassword() : null);
        // With no clipboard service the copy is skipped, but the toast below is shown either way.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        Toast.makeText(view.getContext(), "Password copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    public final class PasswordViewHolder extends RecyclerView.ViewHolder {
        public final PasswordLayoutBinding binding;

        public PasswordViewHolder(PasswordLayoutBinding passwordItemBinding) {
            super(passwordItemBinding.getRoot());
            this.binding = passwordItemBinding;
        }
    }
}
