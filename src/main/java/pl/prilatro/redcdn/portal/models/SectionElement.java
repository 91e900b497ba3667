/*
 * One entry in a section: a product plus the since..till window it is shown in, which by default
 * runs from creation time with no end.
 */
package pl.prilatro.redcdn.portal.models;

import org.threeten.bp.LocalDateTime;

public class SectionElement {
    public int id;
    public LocalDateTime since;
    public LocalDateTime till;
    public Product item;

    public SectionElement() {
        this.since = LocalDateTime.now();
        this.till = LocalDateTime.MAX;
    }
}
