/*
 * Equality and hash code depend only on name, so entries with the same name, or both null, count
 * as one set member or map key. toString prints the runtime class name.
 */
package pl.prilatro.redcdn.portal.models;

import java.util.Objects;

/**
 * A named dictionary entry (genre, language, person, country) as the server sends it.
 */
public class Dictionary {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals a plain Dictionary, even with
        // the same name.
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(name, ((Dictionary) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name='" + name + "'}";
    }
}
