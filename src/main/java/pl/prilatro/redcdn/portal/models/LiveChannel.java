/*
 * A product used for live channels, adding no members of its own.
 */
package pl.prilatro.redcdn.portal.models;

public class LiveChannel extends Product {
}
