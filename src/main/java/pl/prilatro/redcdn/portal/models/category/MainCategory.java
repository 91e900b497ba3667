/*
 * Equality and hashing cover all five fields, so two categories that differ only in slug or key
 * are distinct. Label is the only field with a setter.
 */
package pl.prilatro.redcdn.portal.models.category;

import java.util.Objects;

/**
 * A top-level category (category group) of the catalogue, as GET items/categories returns it.
 */
public class MainCategory {

    private int id;
    private String name;
    private String label;
    private String slug;
    private String key;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * label takes part in equals and hashCode, so relabelling a category stored in a HashSet or
     * used as a HashMap key leaves it under its old hash and lookups miss it.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public String getSlug() {
        return slug;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check uses instanceof, so a subclass instance with equal fields compares equal to a
        // MainCategory.
        if (!(o instanceof MainCategory)) return false;
        MainCategory that = (MainCategory) o;
        return id == that.id
                && Objects.equals(name, that.name)
                && Objects.equals(label, that.label)
                && Objects.equals(slug, that.slug)
                && Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, label, slug, key);
    }

    @Override
    public String toString() {
        return "MainCategory{id=" + id + ", name='" + name + "', label='" + label + "', slug='" + slug + "', key='" + key + "'}";
    }
}
