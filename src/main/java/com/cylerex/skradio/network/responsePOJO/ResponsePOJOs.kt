package com.cylerex.skradio.network.responsePOJO

import alarm.Radio
import com.cylerex.skradio.model.Social

data class GenrePOJO(val id: Int, val name: String?)

data class GenresPOJO(val data: List<GenrePOJO>?)

data class RadioInfoDataPOJO(
    val description: String?,
    val news: String?,
    val newsLink: String?,
    val position: Int,
    val genres: List<Int>,
    val socials: List<Social>
)

data class RadioInfoPOJO(val data: RadioInfoDataPOJO?)

/** The sync answer: stations to add and to edit, and the uuids of stations to delete. */
data class RadiosToUpdatePOJO(val add: List<Radio>?, val edit: List<Radio>?, val delete: List<String>?)
