/*
 * Picks the single badge to show for a product or EPG program. getBadgeFromProduct first narrows
 * the product's display schedules to the current ones, or else the earliest future one. It then
 * tests the badge conditions in a fixed priority order and returns the first that holds. The new
 * and last-chance windows come from badge settings read when the helper is built.
 */
package pl.prilatro.redcdn.portal.utils;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.product.GetBadgeInfoUseCase;
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo;
import pl.prilatro.redcdn.portal.managers.CurrentTimeProvider;
import pl.prilatro.redcdn.portal.models.EpgProgram;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.ProductBadge;

public class BadgeHelper {
    /**
     * Resolved through Koin and invoked once at construction; every badge call uses this one
     * result.
     */
    private final BadgeInfo badgeInfo = KoinJavaComponent.get(GetBadgeInfoUseCase.class).invoke();

    public long now() {
        return CurrentTimeProvider.get().currentTimeMillis();
    }

    public ProductBadge getBadgeFromProduct(Product product) {
        final List<Product.DisplaySchedule> currentDisplaySchedulesOrFirstNext = currentDisplaySchedulesOrFirstNext(product);

        // One timestamp is used for every check in this call, while the schedule filtering above
        // asks CurrentTimeProvider separately.
        long now = now();

        // The order of the checks sets the priority: live now, exclusive, originals, premium-only,
        // premiere, catch-up, soon, new, last chance, special offer. Null is returned if none
        // applies.
        if (product instanceof EpgProgram) {
            EpgProgram epgProgram = ((EpgProgram) product);
            if (epgProgram.isLiveNow(now)) {
                return ProductBadge.LIVE_NOW;
            }
        }

        for (Product.DisplaySchedule ds : currentDisplaySchedulesOrFirstNext) {
            if (ds.isExclusive()) {
                return ProductBadge.BITE_EXCLUSIVE;
            }
        }

        if (product.isOriginals()) {
            return ProductBadge.ORIGINALS;
        }

        if (product.isOnlyOnTvPlayPremium()) {
            return ProductBadge.ONLY_PREMIUM;
        }

        for (Product.DisplaySchedule ds : currentDisplaySchedulesOrFirstNext) {
            if (ds.isPremiere()) {
                return ProductBadge.PREMIERE;
            }
        }

        if (product instanceof EpgProgram) {
            EpgProgram epgProgram = ((EpgProgram) product);
            if (epgProgram.isCatchUp(now)) {
                return ProductBadge.CATCH_UP;
            }
        }

        for (Product.DisplaySchedule ds : currentDisplaySchedulesOrFirstNext) {
            if (ds.isSoon()) {
                return ProductBadge.SOON;
            }
        }

        // Converts days to milliseconds: a limit of 7 gives 604,800,000 ms. NEW holds when a
        // schedule's since plus this window is still after now.
        long newDaysMs = badgeInfo.getNewDaysLimit() * 24L * 3600L * 1000L;

        for (Product.DisplaySchedule ds : currentDisplaySchedulesOrFirstNext) {
            if (ds.getSince() != null && ds.getSince().getTime() + newDaysMs > now) {
                return ProductBadge.NEW;
            }
        }

        long lastChanceDaysMs = badgeInfo.getLastChanceDaysLimit() * 24L * 3600L * 1000L;

        for (Product.DisplaySchedule ds : currentDisplaySchedulesOrFirstNext) {
            // LAST_CHANCE holds when till falls within the window, for example till two days away
            // with a three-day limit.
            if (ds.getTill() != null && ds.getTill().getTime() - lastChanceDaysMs < now) {
                return ProductBadge.LAST_CHANCE;
            }
        }

        if (product.isSpecialOffer()) {
            return ProductBadge.SPECIAL_OFFER;
        }

        return null;
    }

    /**
     * Only the two time-based EPG badges are considered here.
     */
    public ProductBadge getBadgeFromEpgProgram(EpgProgram epgProgram) {
        long now = now();

        if (epgProgram.isLiveNow(now)) {
            return ProductBadge.LIVE_NOW;
        }

        if (epgProgram.isCatchUp(now)) {
            return ProductBadge.CATCH_UP;
        }

        return null;
    }

    /**
     * Empty when the product or its schedule list is null or empty, which skips every
     * schedule-based badge.
     */
    private List<Product.DisplaySchedule> currentDisplaySchedulesOrFirstNext(Product product) {
        List<Product.DisplaySchedule> result = new ArrayList<>();

        if (product == null || product.getDisplaySchedules() == null || product.getDisplaySchedules().isEmpty()) {
            return result;
        }

        for (Product.DisplaySchedule ds : product.getDisplaySchedules()) {
            if (CurrentTimeProvider.get().isCurrent(ds.getSince(), ds.getTill())) {
                result.add(ds);
            }
        }

        if (result.isEmpty()) {
            Product.DisplaySchedule firstNextSchedule = firstNextDisplaySchedule(product);
            if (firstNextSchedule != null) {
                result.add(firstNextSchedule);
            }
        }

        return result;
    }

    /**
     * Picks the future schedule with the earliest since. The comparison is strict, so on equal
     * times the one listed first is kept.
     */
    private Product.DisplaySchedule firstNextDisplaySchedule(Product product) {
        Product.DisplaySchedule result = null;

        if (product == null || product.getDisplaySchedules() == null || product.getDisplaySchedules().isEmpty()) {
            return null;
        }

        for (Product.DisplaySchedule ds : product.getDisplaySchedules()) {
            if (CurrentTimeProvider.get().isFuture(ds.getSince())
                    && (result == null || ds.getSince().getTime() < result.getSince().getTime())
                    ) {
                result = ds;
            }
        }

        return result;
    }
}
