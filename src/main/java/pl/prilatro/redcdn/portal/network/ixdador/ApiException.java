/*
 * Turns failures of HTTP API calls into one unchecked exception that holds a coarse Type plus any
 * detail the server sent back. Each constructor does one of three things: it takes a Type
 * directly, classifies a Throwable by its class, or reads a Retrofit Response. For HTTP errors,
 * consumeResponse parses the JSON error body into the top-level code, codeNumber and id, plus a
 * list of ServerError entries, and records the request URL. Wrapping another ApiException copies
 * all of that detail, so re-wrapping loses nothing. Callers then query it through
 * containsErrorCode, getErrorId and isParentalControlError.
 */
package pl.prilatro.redcdn.portal.network.ixdador;

import com.google.common.collect.Iterables;

import java.io.IOException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ApiException extends RuntimeException {

    // These are the keys read from each item of the errors array; the top-level fields are read
    // with literal keys in consumeErrorBody.
    public static final String JSON_FIELD_CODE = "code";
    public static final String JSON_FIELD_ID = "id";
    public static final String JSON_FIELD_FIELD = "field";
    public static final String JSON_FIELD_ERRORS = "errors";

    public enum Type {
        Unauthorized,   // 401, 403
        Unknown,        // Unmapped server error
        Network,        // Network exception (except NoNetwork)
        NotFound,       // 404
        Server,         // 400, 500
        NoNetwork,      // No network, or server you try to call could not be found
        AppUpdateRequired;

        /**
         * Status 400 and 500 both become Server, and any unlisted status becomes Unknown, so a 502
         * yields Unknown rather than Server.
         */
        public static ApiException.Type fromHttpCode(int code) {
            switch (code) {
                case 401:
                case 403:
                    return Unauthorized;
                case 500:
                    return Server;
                case 404:
                    return NotFound;
                case 400:
                    return Server;
                default:
                    return Unknown;
            }
        }
    }

    // Holds one entry of the error body's errors array and is built only in consumeErrorBody,
    // where optString gives an empty string rather than null for an absent key.
    private class ServerError {

        final String id;
        final String code;
        final String field;

        public ServerError(String id, String code, String field) {
            this.id = id;
            this.code = code;
            this.field = field;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ServerError)) return false;
            ServerError that = (ServerError) o;
            return id.equals(that.id) &&
                    code.equals(that.code) &&
                    field.equals(that.field);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, code, field);
        }

        @Override
        public String toString() {
            return "ServerError{" +
                    "id='" + id + '\'' +
                    ", code='" + code + '\'' +
                    ", field='" + field + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getField() {
            return field;
        }
    }

    private final Type type;

    // This stays 0 unless the exception came from an HttpException or a Response, or was copied
    // from one that did.
    private int httpCode = 0; // 0 is invalid

    // This is set only when consumeResponse gets past the error body without throwing; otherwise
    // it stays null.
    private URL requestUrl = null;

    private final List<ServerError> errors = new LinkedList<>();

    // These three stay null for exceptions that carry no parsed body; after a parse, a missing key
    // yields an empty string instead.
    private String errorCodeNumber = null;

    private String errorCode = null;

    private String errorId = null;

    public ApiException(Type type) {
        super("Type=" + type.name());
        this.type = type;
        Timber.v("init ApiException: type[%s]", type.name());
    }

    // The message carries both parts, for example "Type=Server code=X".
    public ApiException(Type type, String errorCode) {
        super("Type=" + type.name() + " code=" + errorCode);
        this.type = type;
        this.errorCode = errorCode;
        Timber.v("init ApiException: type[%s] code[%s]", type.name(), errorCode);
    }

    public ApiException(Type type, String errorCode, String errorId) {
        super("Type=" + type.name() + " code=" + errorCode + " errorId=" + errorId);
        this.type = type;
        this.errorCode = errorCode;
        this.errorId = errorId;
        Timber.v("init ApiException: type[%s] code[%s] errorId[%s]", type.name(), errorCode, errorId);
    }

    // Here super(trw) makes the message the cause's toString, and the branches below pick the Type
    // from the cause's class.
    public ApiException(Throwable trw) {
        super(trw);

        // The wrapped exception's type and server detail win, so nesting keeps the innermost
        // classification.
        if (trw instanceof ApiException) {
            this.type = consumeApiException((ApiException) trw);

        } else if (trw instanceof HttpException) {
            Timber.v("init ApiException: ERROR [non-200 http] msg: %s", trw.getMessage());
            HttpException httpException = (HttpException) trw;
            httpCode = httpException.code();
            this.type = Type.fromHttpCode(httpCode);
            Response<?> response = httpException.response();
            // A missing response leaves the body fields null and the URL unset, while the status
            // code is still kept.
            if (response != null) {
                consumeResponse(response);
            }
        } else if (trw instanceof UnknownHostException) {
            Timber.v("init ApiException: ERROR [UnknownHostException] msg: %s", trw.getMessage());
            this.type = Type.NoNetwork;

        } else if (trw instanceof IOException) {
            Timber.v("init ApiException: ERROR [IO] msg: %s", trw.getMessage());
            this.type = Type.Network;

        } else if (trw instanceof NoSuchElementException) {
            Timber.v("init ApiException: ERROR [NoSuchElementException] msg: %s", trw.getMessage());
            this.type = Type.NotFound;

        } else {
            Timber.v("init ApiException: ERROR [UNKNOWN] msg: %s", trw.getMessage());
            this.type = Type.Unknown;
        }
    }

    // The Type argument is used only when the cause is not an ApiException; the log line prints
    // the argument even when the stored type came from the cause.
    public ApiException(Type type, Throwable trw) {
        super("Type=" + type.name(), trw);

        if (trw instanceof ApiException) {
            this.type = consumeApiException((ApiException) trw);
        } else {
            this.type = type;
        }

        Timber.v("init ApiException: type[%s]", type.name());
    }

    // Picks its type the same way as the two-argument constructor.
    public ApiException(Type type, Throwable trw, String text) {
        super("Type=" + type.name(), trw);

        if (trw instanceof ApiException) {
            this.type = consumeApiException((ApiException) trw);
        } else {
            this.type = type;
        }

        Timber.v("init ApiException: type[%s]", type.name());
    }

    // The message is the HTTP status message, and the type comes from the status code as in
    // fromHttpCode.
    public ApiException(Response<?> response) {
        super(response.message());

        this.httpCode = response.code();
        this.type = Type.fromHttpCode(httpCode);

        consumeResponse(response);

        Timber.v("init ApiException: type[%s] httpCode[%s]", type.name(), httpCode);
    }

    // Returns the type instead of setting it, because type is final and must be assigned directly
    // in the calling constructor. The errors are appended, not replaced.
    private Type consumeApiException(ApiException param) {
        this.errorCode = param.errorCode;
        this.errorCodeNumber = param.errorCodeNumber;
        this.errorId = param.errorId;
        this.httpCode = param.httpCode;
        this.errors.addAll(param.errors);
        return param.type;
    }

    private void consumeResponse(Response<?> response) {
        // Try-with-resources closes the error body even when parsing fails.
        try (ResponseBody errorBody = response.errorBody()) {
            if (errorBody != null) {
                consumeErrorBody(errorBody.string());
            }
            // Because this runs after parsing, a body that fails to parse leaves requestUrl null.
            this.requestUrl = response.raw().request().url().url();

        } catch (Exception err) {
            Timber.e(err, "Failed consuming response");
        }
    }

    // For example, {"code":"X","errors":[{"id":"a","code":"Y","field":"f"}]} gives errorCode "X",
    // errorCodeNumber "", errorId "" and one ServerError(a, Y, f).
    private void consumeErrorBody(String errorBody) throws JSONException {
        Timber.v("Parse errors...");
        JSONObject json = new JSONObject(errorBody);

        this.errorCode = json.optString("code");
        this.errorCodeNumber = json.optString("codeNumber");
        this.errorId = json.optString("id");

        // An absent or JSON-null errors key is skipped. A non-array value throws from
        // getJSONArray, which consumeResponse then catches.
        if (json.has(ApiException.JSON_FIELD_ERRORS) && !json.isNull(ApiException.JSON_FIELD_ERRORS)) {
            JSONArray jsonErrors = json.getJSONArray(ApiException.JSON_FIELD_ERRORS);

            for (int i = 0; i < jsonErrors.length(); i++) {
                // A non-object element throws here, and the entries added before it stay in the
                // list.
                JSONObject errorItem = jsonErrors.getJSONObject(i);
                String id = errorItem.optString(JSON_FIELD_ID);
                String code = errorItem.optString(JSON_FIELD_CODE);
                String field = errorItem.optString(JSON_FIELD_FIELD);

                this.errors.add(new ServerError(id, code, field));
            }
        }
    }

    // Matches the top-level code or any per-field code. Because Objects.equals is used,
    // containsErrorCode(null) is true for an exception built from a Type alone, whose errorCode is
    // null.
    public boolean containsErrorCode(String errorCode) {
        if (Objects.equals(errorCode, this.errorCode)) {
            return true;
        }
        return !errors.isEmpty() && Iterables.tryFind(errors, error -> Objects.equals(errorCode, error.getCode()))
                .isPresent();
    }

    public String getErrorId() {
        // An empty string counts as set, so after any parsed body this returns errorId even when
        // it is "".
        if (this.errorId != null) {
            return this.errorId;
        }
        if (!errors.isEmpty()) {
            return errors.get(0).id;
        }
        return null;
    }

    // Only the top-level code is compared; per-field codes in errors are ignored.
    public boolean isParentalControlError() {
        return ErrorCode.PARENTAL_CONTROL_LOGIN_REQUIRED.equals(errorCode);
    }

    @Override
    public String toString() {
        return "ApiException{" +
                "type=" + type +
                ", httpCode=" + httpCode +
                ", requestUrl=" + requestUrl +
                ", errors=" + errors +
                ", errorCodeNumber='" + errorCodeNumber + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorId='" + errorId + '\'' +
                '}';
    }

    public Type getType() {
        return type;
    }

    public int getHttpCode() {
        return httpCode;
    }

    // Null unless the exception was built from an HTTP response and its error body was read
    // without failure.
    public URL getRequestUrl() {
        return requestUrl;
    }

    // Returns the internal list itself, so changes made by a caller show up in this exception.
    public List<ServerError> getErrors() {
        return errors;
    }

    public String getErrorCodeNumber() {
        return errorCodeNumber;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
