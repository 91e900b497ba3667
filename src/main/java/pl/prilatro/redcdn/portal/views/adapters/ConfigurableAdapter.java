/*
 * Contract for adapters that accept large-item sizes and expose themselves as a
 * RecyclerView.Adapter.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import androidx.recyclerview.widget.RecyclerView;

public interface ConfigurableAdapter {

    void notifyDataSetChanged();

    void setBigItemWidth(int width);

    void setBigItemHeight(int height);

    RecyclerView.Adapter asAdapter();
}
