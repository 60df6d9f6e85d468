/*
 * Binds the onboarding language list, each row showing a Language's flag, name and code. A row is
 * highlighted when its index equals the position given at construction. A tap changes nothing
 * here: it only reports the row's index to the listener, and refresh rebinds every row.
 */
package adapters;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;

import java.util.ArrayList;

import listeners.LanguageSelectionListener;
import models.Language;
import recycler.CountryItemAdapter;
import recycler.ItemViewHolder;

/**
 * The onboarding screen's languages: flag, name and code; the row at position is marked, and a
 * tap tells the listener the tapped position.
 */
public final class LanguageAdapter extends CountryItemAdapter {
    public final ArrayList<Language> languages;
    /**
     * The index of the marked row. It is final, so moving the mark needs a new adapter.
     */
    public final int position;
    public final LanguageSelectionListener listener;

    public LanguageAdapter(ArrayList<Language> languages, int position, LanguageSelectionListener listener) {
        this.languages = languages;
        this.position = position;
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count reads the list's size on each call, so after changing languages call
        // refresh.
        return this.languages.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(RecyclerView parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Language language = this.languages.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.ivFlag)).setImageResource(language.flag);
        ((TextView) holder.itemView.findViewById(R.id.tvLanguageName)).setText(language.name);
        ((TextView) holder.itemView.findViewById(R.id.tvLanguageCode)).setText(language.code);
        // Background 0 clears a highlight that a recycled row kept from an earlier bind. For
        // example, with position 2, row 2 gets language_selected and rows 0, 1 and 3 get none.
        holder.itemView.setBackgroundResource(position == this.position ? R.color.language_selected : 0);
        // The lambda captures the position this row was bound at, so it reports that index.
        holder.itemView.setOnClickListener(view -> this.listener.onLanguageSelected(position));
    }
}
