/*
 * A dictionary entry used as a genre, with no members of its own.
 */
package pl.prilatro.redcdn.portal.models;

public class Genre extends Dictionary{
}
