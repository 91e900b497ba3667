/*
 * Holds three read-only counters, firstResult, maxResults and totalCount. They have no setters
 * here, and toString prints them through their getters.
 */
package pl.prilatro.redcdn.portal.models;

public class Meta {
    private int firstResult;
    private int maxResults;
    private int totalCount;

    public int getFirstResult() {
        return firstResult;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return "Meta(" +
                "firstResult=" + getFirstResult() +
                ", maxResults=" + getMaxResults() +
                ", totalCount=" + getTotalCount() +
                ')';
    }
}
