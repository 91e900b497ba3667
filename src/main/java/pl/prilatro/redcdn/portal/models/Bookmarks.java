/*
 * Holds a list of bookmarked products, each wrapped with its play time and its watched and
 * modified dates. The list may be unset; every accessor except get treats a null list as empty.
 */
package pl.prilatro.redcdn.portal.models;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

public class Bookmarks {

    private List<ProductWrapper> items;

    /**
     * Needs items to be set and position to be in range. Returns the wrapped product, not the
     * wrapper.
     */
    public Product get(int position) {
        return items.get(position).item;
    }

    public int size() {
        return items == null ? 0 : items.size();
    }

    /**
     * When unset, returns a new empty list on each call, so additions to it are not kept.
     */
    public List<ProductWrapper> getItems() {
        if (items == null) {
            return Lists.newArrayList();
        }
        return items;
    }

    public void setItems(List<ProductWrapper> items) {
        this.items = items;
    }

    /**
     * Copies the list but shares the wrappers; an unset list stays unset in the copy.
     */
    public Bookmarks copy() {
        Bookmarks copy = new Bookmarks();
        if (items != null) {
            copy.items = Lists.newArrayList(items);
        }
        return copy;
    }

    public static class ProductWrapper {
        private Product item;
        protected Integer playTime;
        protected Date watchedAt;
        private Date modifiedAt;

        /**
         * True as soon as a watched date is set, whatever the play time.
         */
        public boolean isWatched(){
            return watchedAt != null;
        }

        public ProductWrapper() {
        }

        public void setItem(Product item) {
            this.item = item;
        }

        public void setPlayTime(Integer playTime) {
            this.playTime = playTime;
        }

        public void setWatchedAt(Date watchedAt) {
            this.watchedAt = watchedAt;
        }

        public void setModifiedAt(Date modifiedAt) {
            this.modifiedAt = modifiedAt;
        }

        public Product getItem() {
            return item;
        }

        public Integer getPlayTime() {
            return playTime;
        }

        public Date getWatchedAt() {
            return watchedAt;
        }

        public Date getModifiedAt() {
            return modifiedAt;
        }
    }

}
