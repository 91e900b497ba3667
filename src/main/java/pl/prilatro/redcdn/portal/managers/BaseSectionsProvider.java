/*
 * Base for providers that load a labelled page of VOD sections and keep them as an ordered list
 * plus an id-to-section map. reload skips a repeat load for the same label, cancels any earlier
 * load and calls loadInBackground. That method fetches the sections, drops unsupported layouts and
 * elements, fills the favourites and continue-watching sections for a logged-in user, and
 * publishes the result. Subclasses supply notifyChanged, which fires when the stored sections
 * change; HideSplash is posted after every load, whether it succeeds or fails.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;
import org.threeten.bp.LocalDateTime;

import pl.draribex.foapp.domain.interactor.ixdador.product.section.TransformBookmarksForContinueWatchingUseCase;
import pl.draribex.foapp.domain.model.Bookmark;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.converter.LegacyBookmarksConverterKt;
import pl.prilatro.redcdn.portal.models.Bookmarks;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.Section;
import pl.prilatro.redcdn.portal.models.SectionElement;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.redcdn.portal.utils.EventBus;
import pl.prilatro.redcdn.portal.utils.Strings;

import timber.log.Timber;

public abstract class BaseSectionsProvider {

	protected EventBus bus;
	protected IxdaDorClient client;
	protected ErrorManager errorManager;
	protected LoginManager loginManager;
	protected WatchedManager watchedManager;
	protected Strings strings;
	protected Context context;

	private Disposable reloadDisposable = null;
	protected boolean loading;
	protected String label;

	/**
	 * The list keeps display order and the map gives lookup by id; both are replaced together.
	 */
	private final List<Section> sections = Lists.newArrayList();
	private final Map<Integer, Section> sectionMap = Maps.newHashMap();

	/**
	 * Returns a new list, so callers can change it without touching the provider's state.
	 */
	public ArrayList<Section> getSections() {
		return new ArrayList<>(sections);
	}


	protected abstract void notifyChanged();

	public void reload(String label) {
		reload(label, null);
	}

	public synchronized void reload(String label, Integer categoryId) {
		if (label == null) {
			throw new NullPointerException("section label cannot be null");
		}
		Timber.d("reload section %s", label);
		// A load already running for the same label is left alone. A different label cancels the
		// old load below.
		if (loading && Objects.equal(this.label, label)) {
			return;
		}


		if (reloadDisposable != null && !reloadDisposable.isDisposed()) {
			reloadDisposable.dispose();
		}
		this.label = label;
		loading = true;
		loadInBackground(label, categoryId);
	}

	public void reset() {
		sections.clear();
		sectionMap.clear();
		notifyChanged();
	}

	public Section getSectionById(int id) {
		return sectionMap.get(id);
	}

	protected void loadInBackground(String label, Integer categoryId) {
		Single<List<Section>> single;
		if (categoryId != null) {
			single = client.getVodSectionsForCategory(label, categoryId);
		} else {
			single = client.getVodSections(label);
		}

		loading = true;
		// The merge can emit up to two lists, one per enrichment, so lastElement keeps only the
		// final one. Both carry the same list object, filled in place. The LinkedHashMap keeps
		// server order; for a repeated id, the first position is kept but the later section
		// replaces the earlier one.
		reloadDisposable = single
				.map(this::filterUnsupportedContent)
				.flatMapObservable(listOfSections -> mergeContinueWatchingAndFavourites(listOfSections, categoryId != null))
				.lastElement()
				.map(sections -> {
					final Map<Integer, Section> sectionsIndexedById = Maps.newLinkedHashMap();
					for (Section section : sections) {
						sectionsIndexedById.put(section.getId(), section);
					}
					return sectionsIndexedById;
				})
				.subscribe(sectionMap -> {
					sections.clear();
					this.sectionMap.clear();

					sections.addAll(sectionMap.values());
					this.sectionMap.putAll(sectionMap);
					loading = false;
					notifyChanged();
					bus.post(new MainActivity.HideSplash());
				}, e -> {
					onLoadError(e);
					loading = false;
					bus.post(new MainActivity.HideSplash());
				});
	}

	private List<Section> filterUnsupportedContent(List<Section> listOfSections) {
		List<Section> filteredListOfSections = new LinkedList<>();
		for (Section section : listOfSections) {
			// Sections with an unsupported layout are dropped outright. Others have their elements
			// filtered first, and are then kept only if isValid passes on the filtered elements.
			if (section.isSupportedLayout()) {
				section.setElements(filterUnsupportedElements(section.getElements()));

				if (section.isValid()) {
					filteredListOfSections.add(section);
				}
			}
		}
		return filteredListOfSections;
	}

	private List<SectionElement> filterUnsupportedElements(List<SectionElement> elements) {
		List<SectionElement> filteredSectionElements = new LinkedList<>();
		if (elements == null) {
			return filteredSectionElements;
		}
		for (SectionElement el : elements) {
			Product product = el.item;
			// Elements with no product, or with a product of any other kind, are dropped.
			if (product != null && (product.isVod() || product.isSerial()
					|| product.isEpisode() || product.isLiveEpgProgramme()
					|| product.isSection() || product.isBanner() || product.isClip())) {
				filteredSectionElements.add(el);
			}
		}
		return filteredSectionElements;
	}

	private Observable<List<Section>> mergeContinueWatchingAndFavourites(List<Section> sections, boolean appendData) {
		// Users who are not logged in get the sections unchanged, with no bookmark requests.
		if (!loginManager.isLoggedIn()) {
			return Observable.just(sections);
		}

		return Observable.merge(
				addContinueWatchingData(sections, appendData).toObservable(),
				addFavouriteData(sections).toObservable())
				.onErrorReturn(e -> {
					// An error from either branch is reported with a retry and replaced by the
					// same list, so the load still completes with whatever was already filled in.
					onLoadError(e);
					return sections;
				});
	}

	private Single<List<Section>> addFavouriteData(List<Section> sections) {
		return Single.just(sections).flatMap(list -> {
			// Only the first favourites section is filled. If the favourites fetch fails, the
			// error is logged and that section is left as it was.
			final Section section = Iterables.find(list, Section::isFavourite, null);
			if (section == null) {
				return Single.just(list);
			}

			return client.getFavorites()
					.map(bookmarks -> {
						section.setItems(transform(bookmarks.getItems(), false));
						return list;
					}).onErrorReturn(e -> {
						Timber.e(e);
						return list;
					});
		});
	}

	private Single<List<Section>> addContinueWatchingData(List<Section> sections, boolean appendDate) {
		return Single.just(sections).flatMap(list -> {
			// When the sections belong to a category, continue-watching data is not loaded.
			if (appendDate) {
				return Single.just(list);
			}

			final Section section = Iterables.find(list, Section::isWatched, null);
			if (section == null) {
				return Single.just(list);
			}

			return watchedManager.loadWatched()
					.map(products -> {
						section.setItems(transformBookmarksForContinueWatching(products));
						return list;
					});
		});
	}

	protected void onLoadError(Throwable e) {
		loading = false;
		// The retry reloads by label only, with no category id.
		errorManager.onError(this, e, strings.get(R.string.error_cant_load_data), () -> reload(label));
	}

	/**
	 * Used by removeEmpty to store the pruned list. The map is rebuilt from it in the same order.
	 */
	protected void updateSections(List<Section> sections) {
		loading = false;
		this.sections.clear();
		this.sections.addAll(sections);

		this.sectionMap.clear();
		for (Section section : sections) {
			this.sectionMap.put(section.getId(), section);
		}
		notifyChanged();
	}

	public boolean hasSectionWithId(int id) {
		return sectionMap.containsKey(id);
	}

	private List<Product> transformBookmarksForContinueWatching(List<Bookmarks.ProductWrapper> wrappers) {
		List<Bookmark> bookmarks = LegacyBookmarksConverterKt.fromLegacyWatched(wrappers);
		List<Bookmark> bookmarksForContinueWatching = KoinJavaComponent.get(TransformBookmarksForContinueWatchingUseCase.class).invoke(bookmarks);
		return LegacyBookmarksConverterKt.toLegacyProductList(bookmarksForContinueWatching);
	}

	/**
	 * Keeps only the first episode of each serial, in list order. With onlyUnwatched set, watched
	 * items are skipped but their serial id is still recorded. Example: watched episode of serial
	 * 7, then unwatched episode of serial 7, then a film gives just the film.
	 */
	private List<Product> transform(List<Bookmarks.ProductWrapper> wrappers, boolean onlyUnwatched) {
		List<Product> products = Lists.newArrayList();
		if (wrappers.size() == 0) {
			return products;
		}
		List<Integer> serialIds = new ArrayList<Integer>();
		for (Bookmarks.ProductWrapper wrapper : wrappers) {
			if (wrapper.getItem().isEpisode() && serialIds.contains(wrapper.getItem().getSerialId())) {
				continue;
			}
			if (wrapper.getItem().isEpisode()) {
				serialIds.add(wrapper.getItem().getSerialId());
			}
			if (onlyUnwatched && wrapper.isWatched()) {
				continue;
			}
			products.add(wrapper.getItem());
		}
		return products;
	}

	/**
	 * Removes, from the given list itself, every section with no items for the current local time,
	 * then stores what is left through updateSections.
	 */
	public void removeEmpty(List<Section> listOfSections) {
		if (listOfSections == null) {
			return;
		}
		final Iterator<Section> iterator = listOfSections.iterator();
		LocalDateTime now = LocalDateTime.now();
		while (iterator.hasNext()) {
			final Section section = iterator.next();
			final List itemsByDateTime = section.getItemsByDateTime(now);
			if (itemsByDateTime.isEmpty()) {
				iterator.remove();
			}
			Timber.d("section content " + section.getTitle() + " " + itemsByDateTime.size());
		}
		updateSections(listOfSections);
	}

	public boolean isLoading() {
		return loading;
	}
}
