/*
 * Builds the navigation drawer list from MenuItemProvider's menu items, leaving out logged-in-only
 * entries while the user is logged out. It rebuilds the list whenever a MenuChangedEvent arrives
 * on the event bus. setup registers with the bus and fills the list, and release clears
 * mainActivity and unregisters, after which update does nothing. Each menu item is classified into
 * an ItemType, which picks one of three view types and holders: a clickable entry, a kid-mode
 * switch row or a separator. Clicking an entry or flipping the switch drops the activity's
 * history, follows the item's URL through ActionHelper and closes the drawer.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.managers.LoginManager;
import pl.prilatro.redcdn.portal.managers.MenuItemProvider;
import pl.prilatro.redcdn.portal.models.DynamicMenuItem;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.EventBus;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge;
import pl.prilatro.redcdn.portal.utils.Strings;
import pl.prilatro.redcdn.portal.utils.ToastUtils;

public class DynamicNavigationDrawerAdapter extends ListAdapter {

    /**
     * View-type ids produced by getItemViewType and matched in onCreateViewHolder; Separator and
     * Spacer items share TYPE_MENU_SEPARATOR and so the same SeparatorHolder layout.
     */
    private static final int TYPE_MENU_ITEM = 5001;
    private static final int TYPE_MENU_SEPARATOR = 5002;
    private static final int TYPE_MENU_KID_SWITCHER = 5003;

    /**
     * None of these collaborators is assigned in this class; they must be filled in before setup
     * runs, because setup calls update, which reads mainActivity, menuItemProvider and
     * loginManager.
     */
    protected MainActivity mainActivity;
    protected LoginManager loginManager;
    protected IxdaDorClient restClient;
    protected Strings strings;
    protected EventBus bus;
    protected MenuItemProvider menuItemProvider;
    protected ToastUtils toastUtils;
    protected ActionHelper actionHelper;
    protected ImageLoaderBridge imageLoaderBridge;

    protected int activeIconColor;
    protected int inactiveIconColor;

    /**
     * Flat list backing the adapter, rebuilt wholesale by update; every position passed to
     * getItemViewType and onBindViewHolder indexes into it.
     */
    final List<Item> items = Lists.newArrayList();

    /**
     * Registering before the first update means any menu change after this point triggers another
     * rebuild through onEvent.
     */
    protected void setup() {
        bus.register(this);
        update();
    }

    /**
     * Delivered by the bus for each MenuChangedEvent once setup has registered this adapter; it
     * simply rebuilds the whole list.
     */
    @Subscribe
    public void onEvent(MenuItemProvider.MenuChangedEvent event) {
        update();
    }

    /**
     * Once mainActivity is null, update returns at its first check, so the list keeps whatever it
     * last held.
     */
    public void release() {
        mainActivity = null;
        bus.unregister(this);
    }

    public void update() {
        if (mainActivity == null) {
            return;
        }

        // Cleared before refilling so entries from the previous menu do not remain next to the new
        // ones.
        items.clear();

        for (final DynamicMenuItem menuItem : menuItemProvider.getMenuItems()) {

            // For example, an item with isOnlyForLoggedIn true is skipped while loginManager
            // reports logged out, and kept once the user is logged in.
            boolean skip = menuItem.isOnlyForLoggedIn() && !loginManager.isLoggedIn();

            if (skip) {
                continue;
            }

            Item item = new Item(getItemType(menuItem), menuItem);
            // The label is captured at build time; the holder binders display realLabel, while
            // separators read getName directly in onBindViewHolder.
            item.realLabel = menuItem.getName();
            items.add(item);
        }
        // Without a diff, the whole list is redrawn after each rebuild.
        notifyDataSetChanged();
    }

    /**
     * Headers become Separator. A non-header with an in-app destination or a redirect flag becomes
     * KidMode if isKidMode, else Universal. Any other item also becomes Separator, so a non-header
     * with no destination and no redirect renders as a separator row showing its name.
     */
    private ItemType getItemType(DynamicMenuItem menuItem) {
        if (menuItem.isHeader()) {
            return ItemType.Separator;
        } else {
            if (menuItem.getInAppDestination() != null || menuItem.isRedirect()) {
                if (menuItem.isKidMode()) {
                    return ItemType.KidMode;
                }
                return ItemType.Universal;
            } else {
                return ItemType.Separator;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);

        switch (item.itemType) {
            case Universal:
                return TYPE_MENU_ITEM;
            case KidMode:
                return TYPE_MENU_KID_SWITCHER;
            case Separator:
                return TYPE_MENU_SEPARATOR;
            case Spacer:
                return TYPE_MENU_SEPARATOR;
        }

        return TYPE_MENU_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types not listed here are handed to ListAdapter's own implementation.
        switch (viewType) {
            case TYPE_MENU_ITEM:
                return new MenuItemHolder(inflate(parent, R.layout.menu_item));
            case TYPE_MENU_SEPARATOR:
                return new SeparatorHolder(inflate(parent, R.layout.menu_separator));
            case TYPE_MENU_KID_SWITCHER:
                return new MenuKidSwitcherItemHolder(inflate(parent, R.layout.menu_kid_switcher));
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        // Only the separator branch uses this raw name; the other branches show item.realLabel.
        String itemText = item.menuItem.getName();

        switch (item.itemType) {
            case Separator:
                if (holder != null) {
                    ((SeparatorHolder) holder).setText(itemText);
                }
                break;
            // INVISIBLE hides the row's content but keeps its height, unlike GONE.
            case Spacer:
                if (holder != null) {
                    ((SeparatorHolder) holder).itemView.setVisibility(View.INVISIBLE);
                }
                break;
            case KidMode:
                if (holder != null) {
                    onBindKidModeItemViewHolder(holder, item);
                }
                break;
            case Universal:
                if (holder != null) {
                        onBindUniversalViewHolder(holder, item);
                } else {
                    return;
                }
                break;
            default:
                throw new IllegalArgumentException("unsupported view type " + item.itemType);
        }

    }

    /**
     * Binds the kid-mode row, whose switch mirrors the activity's current kid mode.
     */
    private void onBindKidModeItemViewHolder(RecyclerView.ViewHolder holder, Item item) {
        MenuKidSwitcherItemHolder currentHolder = (MenuKidSwitcherItemHolder) holder;
        currentHolder.item = item;
        currentHolder.text.setText(item.realLabel);
        // The listener is removed before setChecked so that restoring the switch to the activity's
        // kid-mode state during binding does not fire switchKidMode, which would follow the URL
        // and close the drawer. It is attached again only afterwards.
        currentHolder.kidModeSwitch.setOnCheckedChangeListener(null);
        currentHolder.kidModeSwitch.setChecked(mainActivity.isKidsModeEnabled());
        currentHolder.kidModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            currentHolder.switchKidMode();
        });

        currentHolder.text.setTag(item.menuItem.getInAppDestination());

        // With no icon URL, the image is made INVISIBLE rather than GONE, so the label keeps the
        // same position as in rows that have icons.
        if (TextUtils.isEmpty(item.menuItem.getIconUrl())) {
            currentHolder.image.setVisibility(View.INVISIBLE);
        } else {
            currentHolder.image.setVisibility(View.VISIBLE);
            imageLoaderBridge.fromUrl(item.menuItem.getIconUrl()).loadInto(currentHolder.image);
        }

        currentHolder.getView().setContentDescription(item.realLabel);
    }

    private void onBindUniversalViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The row counts as selected when the activity's current in-app destinations contain this
        // item's destination; the text and the background both get that state so their selectors
        // match.
        boolean isSelected = Iterables.contains(mainActivity.getInAppDestination(), item.menuItem.getInAppDestination());
        MenuItemHolder currentHolder = ((MenuItemHolder) holder);
        currentHolder.item = item;
        currentHolder.text.setText(item.realLabel);
        currentHolder.text.setSelected(isSelected);
        currentHolder.background.setSelected(isSelected);
        currentHolder.text.setTag(item.menuItem.getInAppDestination());

        if (TextUtils.isEmpty(item.menuItem.getIconUrl())) {
            currentHolder.image.setVisibility(View.INVISIBLE);
        } else {
            currentHolder.image.setVisibility(View.VISIBLE);
            imageLoaderBridge.fromUrl(item.menuItem.getIconUrl()).loadInto(currentHolder.image);
        }

        currentHolder.getView().setContentDescription(item.realLabel);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder for Universal items; its item field is set on each bind and read when the row is
     * clicked.
     */
    class MenuItemHolder extends ListItemHolder implements View.OnClickListener {
        private final TextView text;
        private final View background;
        private final ImageView image;
        private final View view;

        private Item item;

        public View getView() {
            return view;
        }

        public MenuItemHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            text = (TextView) itemView.findViewById(R.id.text);
            background = itemView.findViewById(R.id.background);
            image = (ImageView) itemView.findViewById(R.id.image);
            // The tint is looked up through mainActivity, so these holders can only be created
            // while mainActivity is still set.
            ImageViewCompat.setImageTintList(image, ContextCompat.getColorStateList(mainActivity, R.color.drawer_menu_item_text));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // History is dropped before the URL is followed, so the destination opened from the
            // drawer starts without the earlier back stack.
            mainActivity.dropHistory();

            // Only Universal items are bound to this holder; any other type reaching here throws.
            switch (item.itemType) {
                case Universal:

                    actionHelper.follow(item.menuItem.getUrl());
                    mainActivity.closeNavigationDrawer();

                    break;

                default:
                    throw new IllegalArgumentException("unsupported view type " + item);
            }
        }

    }

    /**
     * Holder for the kid-mode row. A tap anywhere on the row toggles the switch, and the switch's
     * checked listener set in onBindKidModeItemViewHolder then calls switchKidMode, so both paths
     * end in the same action.
     */
    class MenuKidSwitcherItemHolder extends ListItemHolder {
        private final View view;
        private final TextView text;
        private final SwitchCompat kidModeSwitch;
        private final View background;
        private final ImageView image;
        private Item item;

        public View getView() {
            return view;
        }

        public MenuKidSwitcherItemHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            text = (TextView) itemView.findViewById(R.id.text);
            background = itemView.findViewById(R.id.background);
            image = (ImageView) itemView.findViewById(R.id.image);
            kidModeSwitch = (SwitchCompat) itemView.findViewById(R.id.kidModeSwitch);
            ImageViewCompat.setImageTintList(image, ContextCompat.getColorStateList(itemView.getContext(), R.color.drawer_menu_item_text));
            itemView.setOnClickListener(v -> kidModeSwitch.toggle());
        }

        /**
         * Performs the same steps as a Universal click, following the item's URL; the switch's new
         * checked state is not passed on.
         */
        private void switchKidMode() {
            mainActivity.dropHistory();
            actionHelper.follow(item.menuItem.getUrl());
            mainActivity.closeNavigationDrawer();
        }

    }

    /**
     * Holder for separator and spacer rows.
     */
    class SeparatorHolder extends RecyclerView.ViewHolder {
        private TextView text;

        SeparatorHolder(View itemView) {
            super(itemView);
            this.text = (TextView) itemView.findViewById(R.id.text);
        }

        /**
         * A null or empty name hides the text with GONE; otherwise the name is shown and the view
         * is made visible again, because recycled holders may have been hidden earlier.
         */
        public void setText(String text) {
            if (TextUtils.isEmpty(text)) {
                this.text.setVisibility(View.GONE);
            } else {
                this.text.setText(text);
                this.text.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface Provider {
        void startSignIn();

        void startSignOut();
    }

    /**
     * Pairs a menu item with the ItemType chosen by getItemType and the label captured during
     * update.
     */
    public static class Item {
        private DynamicMenuItem menuItem;
        private DynamicNavigationDrawerAdapter.ItemType itemType;
        private String realLabel;

        public Item(DynamicNavigationDrawerAdapter.ItemType itemType, DynamicMenuItem menuItem) {
            this.itemType = itemType;
            this.menuItem = menuItem;
        }
    }

    /**
     * Kind of drawer row; getItemViewType maps each value to one of the three view-type ids.
     */
    enum ItemType {
        Separator,
        Universal,
        KidMode,
        Spacer,
    }

}
