/*
 * Holds one page of products with its Meta; the getters return both fields as they are, null
 * included.
 */
package pl.prilatro.redcdn.portal.models;

import java.util.List;

public class ProductList {

    List<Product> items;
    Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public List<Product> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ProductList(meta=" + this.getMeta() + ", items=" + this.getItems() + ")";
    }
}
