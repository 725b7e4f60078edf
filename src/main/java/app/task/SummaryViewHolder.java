/*
 * Holds the summary card and its time text for adapter position 0; UsageAdapter assigns both after
 * construction.
 */
package app.task;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SummaryViewHolder extends ViewHolder {
    public CardView card;
    public TextView summaryText;

    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}
