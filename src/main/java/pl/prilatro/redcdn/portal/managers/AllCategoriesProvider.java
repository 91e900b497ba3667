/*
 * Holds the in-memory list of main categories fetched from the client, skipping any with an empty
 * label, and reports progress on the event bus. A load starts at reload, whose loading flag stops
 * overlapping requests, passes through loadInBkg to loadAsync, and ends in either update or
 * onLoadFailed. Both of those clear the flag and post LoadStateChanged. setCategories replaces the
 * whole list and posts ContentChanged, and the lookup methods scan that list in order.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import pl.prilatro.redcdn.portal.models.category.MainCategory;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.redcdn.portal.utils.EventBus;

import timber.log.Timber;

@SuppressWarnings("UnusedDeclaration")
public class AllCategoriesProvider {

	protected EventBus bus;
	protected IxdaDorClient client;
	protected ErrorManager errorManager;

	private boolean loading;
	private final List<MainCategory> groupsList = Lists.newArrayList();
	final boolean addAll = true;

	public void reload() {
		// A second call while a request is pending is ignored. The flag is cleared only when the
		// response or failure arrives, or when the client emits a null list.
		if (loading) {
			return;
		}
		loading = true;
		loadInBkg();

	}

	public void loadAsync() {
		client.getAllCategories()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(categories -> {
					List<MainCategory> groupsList1 = Lists.newArrayList();
					// A null list clears the flag but posts nothing, so listeners keep the old
					// content and get no LoadStateChanged.
					if (categories != null) {
						for (MainCategory category : categories) {
							if (TextUtils.isEmpty(category.getLabel())) {
								continue;
							}
							groupsList1.add(category);
						}
						update(groupsList1);
					} else {
						loading = false;
					}
				}, this::onLoadFailed);
	}

	protected void loadInBkg() {
		loadAsync();
	}

	protected void update(List<MainCategory> groups) {
		loading = false;
		// Listeners see LoadStateChanged before ContentChanged, because setCategories runs after
		// this post.
		bus.post(new LoadStateChanged());
		setCategories(groups);
	}

	public void setCategories(List<MainCategory> groups) {
		groupsList.clear();
		groupsList.addAll(groups);
		notifyContentChanged();
	}

	private void notifyContentChanged() {
		bus.post(new ContentChanged());
	}

	public void loadIfNeeded() {
		// Only an empty list triggers a fetch, so a loaded list is not refreshed here.
		if (countGroups() == 0) {
			reload();
		}
	}

	public MainCategory findBySlug(final String slug) {
		Optional<MainCategory> category = Iterables.tryFind(groupsList, input -> {
			Timber.i("comparee " + slug + " " + input.getSlug());
			return input != null && input.getSlug() != null && input.getSlug().equals(slug);
		});
		// Unlike findByLabel, a missing slug is reported by throwing rather than by returning
		// null.
		if (!category.isPresent()) {
			throw new Resources.NotFoundException("slug " + slug);
		}
		return category.get();
	}

	public MainCategory findByLabel(final String label) {
		Optional<MainCategory> category = Iterables.tryFind(groupsList, input -> {
			Timber.i("comparee " + label + " " + input.getLabel());
			return input != null && input.getLabel() != null && input.getLabel().equals(label);
		});
		return category.isPresent() ? category.get() : null;
	}

	protected void onLoadFailed(Throwable e) {
		errorManager.onError(this, e);
		loading = false;
		bus.post(new LoadStateChanged());
	}

	public void reset() {
		groupsList.clear();
		notifyContentChanged();
	}

	public int countGroups() {
		return groupsList.size();
	}

	public MainCategory getGroup(int position) {
		return groupsList.get(position);
	}

	/**
	 * Returns the first category whose id matches, or null when none does.
	 */
	public MainCategory findGroup(int id) {
		for (MainCategory group : groupsList) {
			if (group.getId() == id) {
				return group;
			}
		}
		return null;
	}

	public class LoadStateChanged {
	}

	public class ContentChanged {
	}
}
