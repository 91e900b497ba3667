/*
 * Holds the current dynamic menu, resolving each item's in-app destination from its URL and
 * announcing each new list with MenuChangedEvent.
 */
package pl.prilatro.redcdn.portal.managers;

import com.google.common.collect.Lists;

import java.util.List;

import pl.prilatro.redcdn.portal.models.DynamicMenuItem;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.EventBus;
import pl.prilatro.redcdn.portal.utils.routings.Routing;

public class MenuItemProvider {

    private final List<DynamicMenuItem> menuItems = Lists.newArrayList();

    protected ActionHelper actionHelper;
    protected EventBus bus;

    /**
     * Replaces the list, and a null argument leaves it empty with no event posted. Example: for
     * two items, where only the first URL matches a routing, the first gets that destination and
     * the second gets null. Both are added, one event is posted, and the passed items are changed
     * in place.
     */
    public void setItems(List<DynamicMenuItem> items) {
        menuItems.clear();

        if (items == null) {
            return;
        }

        for (DynamicMenuItem menuItem : items) {
            Routing routing = actionHelper.findRouting(menuItem.getUrl());
            menuItem.setInAppDestination(routing == null ? null : routing.getInAppDestination());
        }

        menuItems.addAll(items);

        bus.post(new MenuChangedEvent());
    }

    /**
     * Returns the live backing list, which the next setItems empties and refills.
     */
    public List<DynamicMenuItem> getMenuItems() {
        return menuItems;
    }

    public static class MenuChangedEvent{

    }
}
