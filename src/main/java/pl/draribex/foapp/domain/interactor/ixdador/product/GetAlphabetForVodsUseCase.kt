/*
 * Fetches the alphabet characters from the section repo, with no arguments or processing.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import pl.draribex.foapp.domain.repo.SectionRepo

class GetAlphabetForVodsUseCase(private val repo: SectionRepo) {

    operator fun invoke() = repo.getAlphabetCharacters()
}
