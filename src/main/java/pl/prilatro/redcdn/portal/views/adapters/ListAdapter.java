/*
 * Base for list adapters. inflate builds a row from a layout id, taking layout params from the
 * parent without attaching to it. The default onCreateViewHolder throws for every view type, so
 * subclasses must override it for each type they use.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    protected View inflate(ViewGroup parent, int v) {
        return LayoutInflater.from(parent.getContext()).inflate(v, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The message includes the view type that was requested.
        throw new RuntimeException("unknown view type: " + viewType);
    }

    static class ListItemHolder extends RecyclerView.ViewHolder {
        public ListItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
