/*
 * Chooses the audio and subtitle languages for playback from what a stream supports, preferring
 * the user's stored languages and falling back to the domain language. Both supported lists and
 * all three repository languages are lowercased with Locale.ROOT, so matching ignores case. The
 * result pairs audio first and subtitles second, with sentinel constants meaning keep the original
 * audio or show no subtitles, and each input behind the choice goes to the debug log.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Single
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.LanguageRepo
import java.util.Locale

class GetLangsForPlayerUseCase(
  private val repo: LanguageRepo,
  private val devLogger: DevLogger
) {

  /**
   * Selection runs eagerly when invoke is called; the Single only carries the pair already
   * computed.
   */
  operator fun invoke(
    supportedAudioLanguages: Collection<String>,
    supportedSubtitlesLanguages: Collection<String>
  ): Single<Pair<String, String>> = Single.just(selectLanguages(supportedAudioLanguages,
      supportedSubtitlesLanguages))

  private fun selectLanguages(
    supportedAudioLanguages: Collection<String>,
    supportedSubtitlesLanguages: Collection<String>
  ): Pair<String, String> {

    val supportedAudioLanguagesSet = supportedAudioLanguages.asSequence()
        .map { it.toLowerCase(Locale.ROOT) }
        .toSet()
    val supportedSubtitlesLanguagesSet = supportedSubtitlesLanguages.asSequence()
        .map { it.toLowerCase(Locale.ROOT) }
        .toSet()

    val preferredAudioLang = repo.getAudioLang().toLowerCase(Locale.ROOT)
    val preferredSubtitlesLang = repo.getSubtitlesLang().toLowerCase(Locale.ROOT)
    val preferredAudioLangExists = supportedAudioLanguagesSet.contains(preferredAudioLang)
    val preferredSubtitlesLangExists = supportedSubtitlesLanguagesSet.contains(preferredSubtitlesLang)

    /* setting audio & subtitles language to domain language if there's no preferred lang present */
    val domainLang = repo.getDomainLang().toLowerCase(Locale.ROOT)
    val domainLangAudioExists = supportedAudioLanguagesSet.contains(domainLang)
    val domainLangSubtitlesExists = supportedSubtitlesLanguagesSet.contains(domainLang)

    // Earlier branches win. Preferred subtitles are kept whenever an audio match exists, but
    // domain-language subtitles are used only when neither audio language matches; e.g. audio {en,
    // pl}, subtitles {pl}, preferred de and PL, domain en gives en to pl.
    val selected: Pair<String, String> = when {
      preferredAudioLangExists && preferredSubtitlesLangExists -> preferredAudioLang to preferredSubtitlesLang
      preferredAudioLangExists -> preferredAudioLang to NO_SUBTITLES
      domainLangAudioExists && preferredSubtitlesLangExists -> domainLang to preferredSubtitlesLang
      domainLangAudioExists -> domainLang to NO_SUBTITLES
      domainLangSubtitlesExists -> ORIGINAL_AUDIO to domainLang
      else -> ORIGINAL_AUDIO to NO_SUBTITLES
    }

    devLogger.d(LOG_TAG, "selected=$selected domainLang=$domainLang Audio     exists=$domainLangAudioExists")
    devLogger.d(LOG_TAG, "selected=$selected domainLang=$domainLang Subtitles exists=$domainLangSubtitlesExists")
    devLogger.d(LOG_TAG, "selected=$selected preferredAudioLang=$preferredAudioLang exists=$preferredAudioLangExists")
    devLogger.d(LOG_TAG,
        "selected=$selected preferredSubtitlesLang=$preferredSubtitlesLang exists=$preferredSubtitlesLangExists")
    devLogger.d(LOG_TAG,
        "selected=$selected supportedAudioLanguages=$supportedAudioLanguagesSet supportedSubtitlesLanguages=$supportedSubtitlesLanguagesSet")

    return selected
  }

  companion object {
    private val LOG_TAG = GetLangsForPlayerUseCase::class.java.simpleName

    /* first elem = audio, second = subtitles */
    private const val ORIGINAL_AUDIO = ""
    private const val NO_SUBTITLES = ""
  }
}
