package pl.prilatro.redcdn.portal.managers;

import pl.prilatro.redcdn.portal.models.Product;

/**
 * Each group index is tracked on its own. Loading state, count and items for one group say nothing
 * about another. Positions run from 0 to getCount(group) - 1.
 */
public interface RecommendationProvider {

    /**
     * Loads recommendations for the given group.
     *
     * @param group index of lineup category on main screen
     */
    void loadRecommendations(int group);

    /**
     * @param group index of lineup category on main screen
     * @return whether loading is in progress for the given group
     */
    boolean isLoading(int group);
    /**
     * @param group index of lineup category on main screen
     * @return whether recommendations for the given group have been loaded
     */
    boolean isLoaded(int group);

    /**
     * How many recommendations are loaded.
     * @param group index of lineup category on main screen
     * @return number of total loaded recommendations
     */
    int getCount(int group);

    /**
     * Get N-th recommendation.
     * @param group index of lineup category on main screen
     * @param position recommendation index
     * @return N-th recommendation
     */
    Product getRecommendation(int group, int position);
}
