/*
 * Lists help questions in a RecyclerView, inflating help_layout for each row and binding one
 * Question to it, with no click handling. The questions list is assigned from outside, and a null
 * list shows no rows.
 */
package app.keeper.core.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fb.keeper.R;
import com.fb.keeper.model.Question;

import app.databinding.HelpLayoutBinding;

import java.util.List;

public final class HelpAdapter extends RecyclerView.Adapter {
    public List<Question> questions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HelpViewHolder helpViewHolder = (HelpViewHolder) holder;
        // The position comes from RecyclerView and stays below getItemCount, so get is in range
        // for the list that was counted.
        Question question = this.questions.get(position);
        helpViewHolder.binding.setQuestion(question);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        HelpLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.help_layout, viewGroup, false);
        return new HelpViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return (questions != null ? questions.size() : 0);
    }

    public final class HelpViewHolder extends RecyclerView.ViewHolder {
        public HelpLayoutBinding binding;

        public HelpViewHolder(HelpLayoutBinding questionBinding) {
            super(questionBinding.getRoot());
            this.binding = questionBinding;
        }
    }
}
