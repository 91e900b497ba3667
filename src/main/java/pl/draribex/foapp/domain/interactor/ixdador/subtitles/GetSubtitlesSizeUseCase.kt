/*
 * Chooses a subtitle size for a tablet or a phone from the platform settings in the repository's
 * API info.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subtitles

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetSubtitlesSizeUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(isTablet: Boolean): Int {
        // Without API info, tablets get 6 and phones get 5.
        return repo.getApiInfo()?.let { apiInfo ->
            if (isTablet) apiInfo.platformSettings.subtitlesTabletSize else apiInfo.platformSettings.subtitlesPhoneSize
        } ?: if (isTablet) 6 else 5
    }

}
