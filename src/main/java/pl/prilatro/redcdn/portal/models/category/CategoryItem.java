package pl.prilatro.redcdn.portal.models.category;

/**
 * A category of one category group, as GET items/categories/{label} returns it.
 */
public class CategoryItem {

    private int id;
    private String name;
    private String externalUid;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExternalUid() {
        return externalUid;
    }

    @Override
    public String toString() {
        return "CategoryItem{id=" + id + ", name='" + name + "', externalUid='" + externalUid + "'}";
    }
}
