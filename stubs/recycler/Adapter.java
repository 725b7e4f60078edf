// Stand-in for RecyclerView.Adapter under its short name: the real adapter over recycler.ViewHolder.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Adapter extends RecyclerView.Adapter<ViewHolder> {
}
