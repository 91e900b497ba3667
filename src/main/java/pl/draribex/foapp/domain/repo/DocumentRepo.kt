/*
 * Fetches three fixed documents, covering terms, privacy policy, and help and contact, each as a
 * one-shot Single.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single
import pl.draribex.foapp.domain.model.Document

interface DocumentRepo {

    fun getTermsAndConditions(): Single<Document>

    fun getPrivacyPolicy(): Single<Document>

    fun getHelpAndContact(): Single<Document>
}
