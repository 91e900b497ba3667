/*
 * Lists the kinds a product can be: Vod, Serial, Live, and None.
 */
package pl.prilatro.redcdn.portal.models;

public enum ProductType {
    Vod,
    Serial,
    Live,
    None
}
