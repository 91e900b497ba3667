/*
 * A product that also carries a movie flag.
 */
package pl.prilatro.redcdn.portal.models;

public class Episode extends Product {
    private boolean movie;
}
