// Stand-in for the app's backend (not the real server): an error answered with the API's
// error body and HTTP status.
package backendstub;

/** An error answered with the API's error body. */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int status;
    final String code;

    ApiError(int status, String code) {
        super(code, null, false, false);
        this.status = status;
        this.code = code;
    }
}
