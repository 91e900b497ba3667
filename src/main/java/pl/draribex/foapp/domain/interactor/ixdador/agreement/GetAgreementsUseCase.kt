package pl.draribex.foapp.domain.interactor.ixdador.agreement

import io.reactivex.Single
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Get agreements from the repo.
 */
class GetAgreementsUseCase(private val repo: IxdaDorRepo) {
    /**
     * The group type is passed to the repo unchanged, with no default applied.
     */
    operator fun invoke(agreementsGroupType: AgreementsGroupType): Single<List<Agreement>> =
        repo.getAgreements(agreementsGroupType)
}
