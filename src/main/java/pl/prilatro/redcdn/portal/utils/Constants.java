/*
 * Shared string prefixes, one named for immediate and one for flexible updates.
 */
package pl.prilatro.redcdn.portal.utils;

public class Constants {
    public static final String REMOTE_PREFIX_IMMEDIATE = "update_immediate_";
    public static final String REMOTE_PREFIX_FLEXIBLE = "update_flexible_";
}
