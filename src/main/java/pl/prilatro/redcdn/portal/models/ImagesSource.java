/*
 * Exposes image covers grouped under string keys, with several covers per key.
 */
package pl.prilatro.redcdn.portal.models;

import java.util.List;
import java.util.Map;

public interface ImagesSource {
    Map<String, List<Cover>> getImages();
}
