/*
 * Holds the four views of one app row; UsageAdapter finds and assigns them after construction,
 * since the constructor only keeps the root view.
 */
package app.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AppViewHolder extends ViewHolder {

    public TextView nameText;
    public TextView sizeText;
    public ImageView iconView;
    public TextView percentText;

    public AppViewHolder(View itemView) {
        super(itemView);
    }
}
