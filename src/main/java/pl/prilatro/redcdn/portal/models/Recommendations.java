/*
 * A list of recommended products, filled by copying the given collection into a new ArrayList; a
 * null collection throws.
 */
package pl.prilatro.redcdn.portal.models;

import java.util.ArrayList;
import java.util.Collection;

public class Recommendations extends ArrayList<Product> {

    public Recommendations(Collection<Product> collection) {
        super(collection);
    }
}
