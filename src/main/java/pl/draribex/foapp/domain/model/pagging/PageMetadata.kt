/*
 * Constructed from a first-result index, a maximum result count and a total count.
 */
package pl.draribex.foapp.domain.model.pagging

class PageMetadata(firstResult: Int, maxResults: Int, totalCount: Int)
