/*
 * Holds a login token string that can only be read.
 */
package pl.prilatro.redcdn.portal.models;

public class LoginToken {
    private String token;

    public String getToken() {
        return token;
    }
}
