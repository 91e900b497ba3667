/*
 * Registers three legacy view models with Koin; each get() resolves a constructor argument by type
 * when the view model is requested.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.draribex.foapp.view.mobile.gui.screen.hero.HeroSectionFragmentViewModel
import pl.prilatro.redcdn.portal.fragments.index.IndexSectionViewModel
import pl.prilatro.redcdn.portal.ui.vod.CatalogViewModel

/**
 * View models of legacy screens built from domain use cases.
 */
val interOpWithLegacyCodeModule = module {
    viewModel {
        // Each of the four get() calls fills one parameter by its type, so a missing binding fails
        // only at creation.
        IndexSectionViewModel(get(), get(), get(), get())
    }
    viewModel {
        HeroSectionFragmentViewModel(get())
    }
    viewModel {
        CatalogViewModel(get())
    }
}
