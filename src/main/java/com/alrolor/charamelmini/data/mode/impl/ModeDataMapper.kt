/*
 * Converts the mode configuration DTO tree into the app's domain data types, with one toData
 * extension per DTO type. ModeDataDto.toData is the entry point: it picks the ModeData variant
 * from the DTO subtype, wraps id and name into ModeCommonData, and flattens the nested promote,
 * patrol or guide object into the variant's own fields. Each nested object or list is converted by
 * the matching toData further down, so the whole tree is rebuilt from its leaves (POIs, media,
 * icons) upward. The functions keep no state of their own, so they can be called in any order. A
 * missing icon on guide content falls back to a fixed icon for that content kind, while icons on
 * facilities, info groups and info entries stay nullable.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.mode.ContentIcon
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.DocentGroupData
import com.alrolor.charamelmini.data.mode.FacilityCategoryData
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.FaqData
import com.alrolor.charamelmini.data.mode.FixedIconType
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.InfoData
import com.alrolor.charamelmini.data.mode.InfoGroupData
import com.alrolor.charamelmini.data.mode.MediaData
import com.alrolor.charamelmini.data.mode.MediaType
import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.PoiData
import com.alrolor.charamelmini.data.mode.ProgramData
import com.alrolor.charamelmini.data.mode.StandbyData
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData

// ModeDataDto → ModeData (đơn giản)
fun ModeDataDto.toData(): ModeData = when (this) {

    is ModeDataDto.Rest -> ModeData.Rest(
        common = ModeCommonData(id = id, name = name)
    )

    is ModeDataDto.Promote -> ModeData.Promote(
        common = ModeCommonData(id = id, name = name),
        staySec = promoteType.staySec,
        poiList = promoteType.poiList.map { it.toData() },
        standbyList = promoteType.standbyList.map { it.toData() }
    )

    is ModeDataDto.Patrol -> ModeData.Patrol(
        common = ModeCommonData(id = id, name = name),
        poiList = patrolType.poiList.map { it.toData() }
    )

    is ModeDataDto.Guide -> ModeData.Guide(
        common = ModeCommonData(id = id, name = name),
        standbyList = guideType.standbyList.map { it.toData() },
        guideList = guideType.guideList.map { it.toData() },
        confirmTtsText = ttsText,
        userTimeoutSec = userTimeoutSec
    )
}

// ===== Shared helpers =====

fun GuideStandbyDto.toData(): StandbyData = StandbyData(
    poiData = poiData.toData(),
    ttsText = ttsText,
    screen = screen.toData()
)

/**
 * Copies the three POI strings as they are, so a POI that appears in several places becomes a
 * separate PoiData at each place.
 */
fun PoiDataDto.toData(): PoiData = PoiData(
    name = name,
    displayName = displayName,
    ttsName = ttsName
)

/**
 * The when has no else branch, so each screen layout maps to the layout of the same name;
 * FullMedia carries no text, and the other three carry the text next to the converted media.
 */
fun StandbyScreenDto.toData(): StandbyScreenData = when (this) {
    is StandbyScreenDto.FullMedia -> StandbyScreenData.FullMedia(media = media.toData())
    is StandbyScreenDto.TextTop -> StandbyScreenData.TextTop(text = text, media = media.toData())
    is StandbyScreenDto.TextRight -> StandbyScreenData.TextRight(text = text, media = media.toData())
    is StandbyScreenDto.Overlay -> StandbyScreenData.Overlay(text = text, media = media.toData())
}

/**
 * Image keeps a path list shown for durationSec, while Video keeps a single path and a mute flag;
 * the fields are copied without any check.
 */
fun StandbyMediaDto.toData(): StandbyMediaData = when (this) {
    is StandbyMediaDto.Image -> StandbyMediaData.Image(pathList = pathList, durationSec = durationSec)
    is StandbyMediaDto.Video -> StandbyMediaData.Video(path = path, muteAudio = muteAudio)
}

/**
 * Only the type enum needs converting; the path string is passed through unchanged.
 */
fun MediaDataDto.toData(): MediaData = MediaData(
    type = type.toData(),
    path = path
)

/**
 * Mapping goes by name, one to one. Because the when is an expression over an enum and has no
 * else, adding a constant to MediaTypeDto stops the build here until it is mapped.
 */
fun MediaTypeDto.toData(): MediaType = when (this) {
    MediaTypeDto.IMAGE -> MediaType.IMAGE
    MediaTypeDto.VIDEO -> MediaType.VIDEO
}

// ===== Guide content mapper =====

fun GuideDataDto.toData(): GuideContentData = when (this) {
    is GuideDataDto.FacilityDto -> GuideContentData.Facility(
        name = name,
        icon = icon?.toData() ?: ContentIcon.Fixed(FixedIconType.FACILITY),
        listTtsText = listTtsText,
        userTimeoutSec = userTimeoutSec,
        categoryList = categoryList.map { it.toData() }
    )

    is GuideDataDto.DocentDto -> GuideContentData.Docent(
        name = name,
        icon = icon?.toData() ?: ContentIcon.Fixed(FixedIconType.DOCENT),
        listTtsText = listTtsText,
        userTimeoutSec = userTimeoutSec,
        docentGroupList = docentGroupList.map { it.toData() }
    )

    is GuideDataDto.InfoDto -> GuideContentData.Info(
        name = name,
        icon = icon?.toData() ?: ContentIcon.Fixed(FixedIconType.INFO),
        listTtsText = listTtsText,
        userTimeoutSec = userTimeoutSec,
        infoGroupList = infoGroupList.map { it.toData() }
    )

    is GuideDataDto.ProgramDto -> GuideContentData.Program(
        name = name,
        icon = icon?.toData() ?: ContentIcon.Fixed(FixedIconType.PROGRAM),
        programList = programDataList.map { it.toData() }
    )
}

// ===== Guide sub-type mappers =====

fun FacilityCategoryDataDto.toData(): FacilityCategoryData = FacilityCategoryData(
    name = name,
    facilityList = facilityList.map { it.toData() }
)

/**
 * Unlike guide content, a null icon stays null here with no fixed fallback. The DTO's ttsText
 * feeds both ttsText and speechTtsText, so the two always hold the same string; the POI is read
 * from the field poi.
 */
fun FacilityDataDto.toData(): FacilityData = FacilityData(
    name = name,
    icon = icon?.toData(),
    ttsText = ttsText,
    poiData = poi.toData(),
    imageList = imageList,
    speechTtsText = ttsText,
    descText = descText,
    userTimeoutSec = userTimeoutSec,
    isAccompanyGuide = isAccompanyGuide
)

/**
 * The DTO's infoName becomes name and infoDataList becomes terminalList; an empty infoDataList
 * gives an empty terminalList.
 */
fun InfoGroupDto.toData(): InfoGroupData = InfoGroupData(
    name = infoName,
    icon = icon?.toData(),
    terminalList = infoDataList.map { it.toData() }
)

/**
 * screenData goes through the standby screen mapping, so info entries reuse the same four layouts
 * as standby screens.
 */
fun InfoDataDto.toData(): InfoData = InfoData(
    name = name,
    icon = icon?.toData(),
    ttsText = ttsText,
    screenData = screenData.toData()
)

/**
 * docentName becomes name; enabled and userTimeoutSec are copied as they are, so the group timeout
 * is not merged with the per-docent timeouts.
 */
fun DocentGroupDto.toData(): DocentGroupData = DocentGroupData(
    name = docentName,
    icon = icon?.toData(),
    listTtsText = listTtsText,
    docentList = docentDataList.map { it.toData() },
    userTimeoutSec = userTimeoutSec,
    enabled = enabled
)

/**
 * Image docents carry descText and an image path list, while Video docents carry no description
 * but a video path, thumbnail and mute flag; both keep autoContinue and their own timeout.
 */
fun DocentDataDto.toData(): DocentData = when (this) {
    is DocentDataDto.ImageDto -> DocentData.Image(
        name = name,
        poiData = poi.toData(),
        descText = descText,
        ttsText = ttsText,
        imagePathList = imagePathList,
        userTimeoutSec = userTimeoutSec,
        autoContinue = autoContinue
    )
    is DocentDataDto.VideoDto -> DocentData.Video(
        name = name,
        poiData = poi.toData(),
        ttsText = ttsText,
        videoPath = videoPath,
        videoThumbnailImagePath = videoThumbnailImagePath,
        muteAudio = muteAudio,
        userTimeoutSec = userTimeoutSec,
        autoContinue = autoContinue
    )
}

/**
 * A flat copy of four fields; imagePath is passed through without a fallback.
 */
fun ProgramDataDto.toData(): ProgramData = ProgramData(
    title = title,
    ttsText = ttsText,
    imagePath = imagePath,
    descText = descText
)

/**
 * A flat copy that takes no icon or POI, so nothing here is converted by another mapper.
 */
fun FaqDataDto.toData(): FaqData = FaqData(
    ttsText = ttsText,
    question = question,
    answer = answer,
    imagePath = imagePath
)

// ===== Icon mapper =====

fun ContentIconDto.toData(): ContentIcon = when (this) {
    is ContentIconDto.Fixed -> ContentIcon.Fixed(fixedType.toData())
    is ContentIconDto.Custom -> ContentIcon.Custom(path = path)
}

/**
 * A one-to-one mapping by name with no else branch, so adding a constant to FixedIconTypeDto fails
 * the build until a matching FixedIconType line is added here.
 */
fun FixedIconTypeDto.toData(): FixedIconType = when (this) {
    FixedIconTypeDto.INFO -> FixedIconType.INFO
    FixedIconTypeDto.NAVIGATION -> FixedIconType.NAVIGATION
    FixedIconTypeDto.PROGRAM -> FixedIconType.PROGRAM
    FixedIconTypeDto.FAQ -> FixedIconType.FAQ
    FixedIconTypeDto.FACILITY -> FixedIconType.FACILITY
    FixedIconTypeDto.DOCENT -> FixedIconType.DOCENT
    FixedIconTypeDto.PHOTO -> FixedIconType.PHOTO
    FixedIconTypeDto.DOCENT_GENERAL -> FixedIconType.DOCENT_GENERAL
    FixedIconTypeDto.DOCENT_CHILDREN -> FixedIconType.DOCENT_CHILDREN
    FixedIconTypeDto.DOCENT_FIELD_TRIP -> FixedIconType.DOCENT_FIELD_TRIP
    FixedIconTypeDto.DOCENT_EXPERT -> FixedIconType.DOCENT_EXPERT
    FixedIconTypeDto.INFO_CENTER -> FixedIconType.INFO_CENTER
    FixedIconTypeDto.INFO_HONEYBEE -> FixedIconType.INFO_HONEYBEE
    FixedIconTypeDto.INFO_EXHIBITION -> FixedIconType.INFO_EXHIBITION
    FixedIconTypeDto.INFO_ORGANIC -> FixedIconType.INFO_ORGANIC
    FixedIconTypeDto.INFO_EDUCATION -> FixedIconType.INFO_EDUCATION
}
