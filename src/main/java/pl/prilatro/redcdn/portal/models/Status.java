/*
 * Holds a product's watching progress as a boxed Integer, so it can be null, which is distinct
 * from 0.
 */
package pl.prilatro.redcdn.portal.models;

public class Status {

    private Integer progressWatching;

    public void setProgressWatching(Integer progressWatching) {
        this.progressWatching = progressWatching;
    }

    public Integer getProgressWatching() {
        return progressWatching;
    }
}
