package pl.prilatro.redcdn.portal.utils;

/**
 * toString helper for the models: their JSON form.
 */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    public static String toJson(Object object) {
        return JsonExtensionsKt.toJson(object);
    }
}
