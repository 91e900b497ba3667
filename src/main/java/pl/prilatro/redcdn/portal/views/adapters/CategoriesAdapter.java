/*
 * RecyclerView adapter that shows category names from categoryList and reports the tapped
 * CategoryItem to onCategorySelectedListener. The list and the listener are set from outside;
 * activity is assigned by CategoriesAdapter_ and is not read here.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.models.category.CategoryItem;

public class CategoriesAdapter extends RecyclerView.Adapter {
    protected Activity activity;
    /**
     * Starts empty, so getItemCount is 0 until a list is supplied.
     */
    protected List<CategoryItem> categoryList = new ArrayList<>();
    protected OnCategorySelectedListener onCategorySelectedListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.category_title_overlay_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CategoryItem categoryItem = categoryList.get(i);
        holder.categoryName.setText(categoryItem.getName());
        // The listener field is read at tap time, so a listener set after binding is still used;
        // each bind replaces the click handler with one for the new item.
        holder.itemView.setOnClickListener(v -> onCategorySelectedListener.onCategorySelected(categoryItem));
    }

    @Override
    public int getItemCount() {
        return this.categoryList.size();
    }

    public void setCategoryList(List<CategoryItem> categoryList) {
        // Keeps the caller's list object itself and does not notify the RecyclerView; call
        // notifyDataSetChanged afterwards.
        this.categoryList = categoryList;
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener onCategorySelectedListener) {
        this.onCategorySelectedListener = onCategorySelectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView categoryName;

        public ViewHolder(View view) {
            super(view);

            categoryName = (TextView) view.findViewById(R.id.category_name);
            // A TextView runs a marquee only while selected, so this lets the name scroll if the
            // layout sets marquee ellipsizing.
            categoryName.setSelected(true);
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(CategoryItem categoryItem);
    }
}
