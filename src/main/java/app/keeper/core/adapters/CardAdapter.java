/*
 * Shows a list of cards in a RecyclerView, inflating card_layout for each row and binding the
 * row's card and this adapter as its listener. A click calls withToken on CardRepository with the
 * view's context, stores the card in the static CardRepository.currentCard and starts
 * ViewCardActivity. The intent carries no extras, so the card is handed over only through that
 * shared field. The cards list is assigned from outside, and while it is null no rows are shown.
 */
package app.keeper.core.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fb.keeper.R;
import com.fb.keeper.model.Card;
import com.fb.keeper.ui.cards.ViewCardActivity;

import app.databinding.CardLayoutBinding;
import app.listeners.CardActionListener;
import app.card.repository.CardRepository;

import java.util.List;

/**
 * Populates the Recycle view with cards
 *
 * @property cards List<Card> cards to be displayed
 */
public final class CardAdapter extends RecyclerView.Adapter implements CardActionListener {
    public List<Card> cards;

    @Override
    public void onCardClick(View view, Card card) {
        CardRepository cardRepository = null;
        Context context = view != null ? view.getContext() : null;
        if (context != null) {
            CardRepository.INSTANCE.withToken(context);
            cardRepository = CardRepository.INSTANCE;
        }

        // The card is stored only when both it and a context exist. Otherwise the earlier
        // currentCard stays and an error is logged, yet the activity still starts if the view has
        // a context.
        if (card != null && cardRepository != null) {
            CardRepository.currentCard = card;
        } else {
            Log.e(" Card Adapter", "Something is not right" + (card != null ? card.getName() : null));
        }
        Intent intent = new Intent(view != null ? view.getContext() : null, ViewCardActivity.class);
        Context context2 = view != null ? view.getContext() : null;
        if (context2 != null) {
            context2.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until cards is set.
        return this.cards != null ? this.cards.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        List<Card> list = this.cards;
        Card card = list.get(position);
        // A recycled holder gets both its card and its listener replaced for the new position.
        cardViewHolder.binding.setCard(card);
        cardViewHolder.binding.setListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false leaves the row unattached; RecyclerView adds it to the parent itself.
        CardLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.card_layout, viewGroup, false);
        return new CardViewHolder(binding);
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public final CardLayoutBinding binding;

        public CardViewHolder(CardLayoutBinding cardItemBinding) {
            super(cardItemBinding.getRoot());
            this.binding = cardItemBinding;
        }
    }
}
