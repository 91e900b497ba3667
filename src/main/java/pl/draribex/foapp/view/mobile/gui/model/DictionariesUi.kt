/*
 * Parcelable holder for seven lists of dictionary strings such as countries, languages, genres and
 * people. Every list defaults to empty, so DictionariesUi() holds no entries.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DictionariesUi(
    val countries: List<String> = emptyList(),
    val audioLanguages: List<String> = emptyList(),
    val subtitleLanguages: List<String> = emptyList(),
    val actors: List<String> = emptyList(),
    val genres: List<String> = emptyList(),
    val directors: List<String> = emptyList(),
    val scriptwriters: List<String> = emptyList()
) : Parcelable
