/*
 * Converts a parsed content document into runtime mode models for one chosen app language. Each
 * mode is dispatched on its type to a promotion or guide model, and each guide menu is dispatched
 * on its page type to one of six content pages, which then convert their own screens, items and
 * groups. All text, tag and speech lookups go through shared helpers that try the requested
 * language code and fall back to ko only when that key is absent, except photo page speech, which
 * needs an exact match. The conversion keeps no state, and a mode or menu missing the section its
 * type requires throws IllegalArgumentException, which aborts the whole list.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.mode.ContentIcon
import com.alrolor.charamelmini.data.mode.DefaultButtonText
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.DocentGroupData
import com.alrolor.charamelmini.data.mode.FacilityCategoryData
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.FaqCategoryData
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
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.data.mode.StandbyData
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.data.mode.photoFrameList
import com.alrolor.charamelmini.port.language_port.AppLanguage

/** 해당 언어 값이 없을 때 쓰는 기본 언어 코드. */
private const val DEFAULT_LANGUAGE_CODE = "ko"

/**
 * [ContentDocumentDto] 를 런타임 모델 [ModeData] 리스트로 변환한다.
 *
 * 다국어 원칙:
 *  - 화면 텍스트(name/text/question/answer)와 태그 리스트(keywords)는 [language] 로 고른다 (없으면 ko 폴백).
 *  - tts 는 [language] 로 고르되 없으면 ko 폴백.
 *  - 사진 페이지별 tts 는 [language] 와 정확히 일치하는 항목만 쓴다.
 */
fun ContentDocumentDto.toModeDataList(language: AppLanguage): List<ModeData> =
    body.modes.map { it.toData(ModeCommonData(it.modeId, it.name), language) }

/**
 * Picks the model by modeType and passes commonData, already built from the mode's id and name,
 * through unchanged. Because each branch uses requireNotNull, one malformed mode makes the whole
 * toModeDataList call throw rather than skip that mode. With no else branch, a new ModeTypeDto
 * constant will not compile until a branch is added here.
 */
private fun ModeDto.toData(commonData: ModeCommonData, language: AppLanguage): ModeData = when (modeType) {
    ModeTypeDto.PROMOTION -> {
        // PROMOTION 모드에 promotion 이 없으면 즉시 실패.
        val promotion = requireNotNull(promotion) { "$modeId: promotion 없음" }
        // Promotion always starts at position 0 with no opening speech, and its screens keep
        // document order, each with its own tts resolved with the ko fallback.
        ModeData.Promote(
            commonData = commonData,
            startPosition = 0,
            startTts = emptyList(),
            standbyDataList = promotion.screens.map { s ->
                // PROMOTION 화면은 POI 없이 체류 시간 0 으로 만든다.
                StandbyData(PoiData("", null, null), speech(s.tts, language), 0, s.toData(language))
            },
            randomPlay = promotion.randomPlay
        )
    }
    ModeTypeDto.GUIDE -> {
        // Same fail-fast rule as PROMOTION: a GUIDE mode with no guide section throws, and the
        // message carries the mode id.
        val guide = requireNotNull(guide) { "$modeId: guide 없음" }
        // Standby positions and home menus keep document order, while the home page's tts and
        // pageWaitSec fill the base speech fields.
        ModeData.Guide(
            commonData = commonData,
            standbyDataList = guide.standby.positions.map { it.toData(language) },
            contentDataList = guide.home.menus.map { it.toData(language) },
            tts = speech(guide.home.tts, language),
            pageWaitSec = guide.home.pageWaitSec
        )
    }
}

/** 스탠바이 한 위치 → 화면 데이터 + 시작 tts. */
private fun StandbyPositionDto.toData(language: AppLanguage) = StandbyData(
    poiData = PoiData(poiName),
    tts = speech(screen.tts, language),
    staySec = staySec,
    screenData = screen.toData(language)
)

/** mediaType 과 layout 에 맞춰 스탠바이 화면 데이터를 만든다. */
private fun ScreenDto.toData(language: AppLanguage): StandbyScreenData {
    // IMAGE keeps every media entry, each resolved per language, and a missing durationSec becomes
    // 0. VIDEO uses only the first entry, so an empty media list throws NoSuchElementException
    // there.
    val media = when (mediaType) {
        MediaTypeDto.IMAGE -> StandbyMediaData.Image(media.map { resolve(it, language) }, (durationSec ?: 0).toLong())
        MediaTypeDto.VIDEO -> StandbyMediaData.Video(
            path = resolve(media.first(), language),
            // tts 대사가 있으면 true.
            muteAudio = speech(tts, language).isNotEmpty()
        )
    }
    // The text is resolved once for all layouts, and FULL ignores it. A language key that is
    // present with an empty string is returned as is, because resolve falls back to ko only when
    // the key is absent; for example, {ko: "A", en: ""} with English gives "".
    val text = resolve(text, language)
    return when (layout) {
        LayoutDto.FULL -> StandbyScreenData.FullMedia(media)
        LayoutDto.TOP_BOTTOM -> StandbyScreenData.TextTop(text, media)
        LayoutDto.LEFT_RIGHT -> StandbyScreenData.TextRight(text, media)
        LayoutDto.OVERLAY -> StandbyScreenData.Overlay(text, media)
    }
}

/** 기능 메뉴 한 개 → 기능 콘텐츠 페이지. */
private fun MenuDto.toData(language: AppLanguage): GuideContentData {
    // The menu's disabledLanguages is handed unchanged to whichever page is built and filters
    // nothing here, so a menu disabled for the current language is still converted.
    val disabled = disabledLanguages
    // 메뉴 이름이 비어 있으면 타입별 기본 라벨을 쓴다.
    fun buttonName(fallback: DefaultButtonText) = resolve(name, language).ifEmpty { fallback.of(language) }
    // pageType 에 맞는 필드가 없으면 즉시 실패한다.
    return when (pageType) {
        // Every branch follows one pattern. It requires the section matching pageType, labels the
        // button with the resolved name or the type's default label, and uses the custom image
        // icon or the type's fixed icon. It then pairs the section's tts with the menu's
        // pageWaitSec.
        PageTypeDto.INFO -> {
            val info = requireNotNull(info) { "INFO 메뉴에 info 없음" }
            GuideContentData.Info(
                name = buttonName(DefaultButtonText.INFO),
                icon = image.toIcon() ?: ContentIcon.Fixed(FixedIconType.INFO),
                disabledLanguages = disabled,
                listTts = speech(info.tts, language),
                pageWaitSec = pageWaitSec,
                infoGroupDataList = info.items.map { it.toData(language) }
            )
        }
        // FAQ items are grouped by categoryId through groupItems, so an item whose categoryId
        // matches no listed category is left out.
        PageTypeDto.FAQ -> {
            val faq = requireNotNull(faq) { "FAQ 메뉴에 faq 없음" }
            GuideContentData.Faq(
                name = buttonName(DefaultButtonText.FAQ),
                icon = image.toIcon() ?: ContentIcon.Fixed(FixedIconType.FAQ),
                disabledLanguages = disabled,
                tts = speech(faq.tts, language),
                pageWaitSec = pageWaitSec,
                faqCategoryList = groupItems(faq.categories, language, faq.items, { it.categoryId }) { name, items ->
                    FaqCategoryData(name, items.map { it.toData(language) })
                }
            )
        }
        // Docent groups map one to one in document order, and each group converts its own items.
        PageTypeDto.DOCENT -> {
            val docent = requireNotNull(docent) { "DOCENT 메뉴에 docent 없음" }
            GuideContentData.Docent(
                name = buttonName(DefaultButtonText.DOCENT),
                icon = image.toIcon() ?: ContentIcon.Fixed(FixedIconType.DOCENT),
                disabledLanguages = disabled,
                listTts = speech(docent.tts, language),
                pageWaitSec = pageWaitSec,
                docentGroupDataList = docent.groups.map { it.toData(language) }
            )
        }
        // Facility uses the same grouping as FAQ, so with an empty category list all facility
        // items land in one category whose name is an empty string.
        PageTypeDto.FACILITY -> {
            val facility = requireNotNull(facility) { "FACILITY 메뉴에 facility 없음" }
            GuideContentData.Facility(
                name = buttonName(DefaultButtonText.FACILITY),
                icon = image.toIcon() ?: ContentIcon.Fixed(FixedIconType.FACILITY),
                disabledLanguages = disabled,
                listTts = speech(facility.tts, language),
                pageWaitSec = pageWaitSec,
                facilityCategoryDataList = groupItems(facility.categories, language, facility.items,
                    { it.categoryId }) { name, items ->
                    FacilityCategoryData(name, items.map { it.toData(language) })
                }
            )
        }
        // EVENT maps to the Program page with the PROGRAM fixed icon. Every program gets an empty
        // tags string, and a missing image becomes an empty path, so these fields are never null.
        PageTypeDto.EVENT -> {
            val event = requireNotNull(event) { "EVENT 메뉴에 event 없음" }
            GuideContentData.Program(
                name = buttonName(DefaultButtonText.EVENT),
                icon = image.toIcon() ?: ContentIcon.Fixed(FixedIconType.PROGRAM),
                disabledLanguages = disabled,
                tts = speech(event.tts, language),
                pageWaitSec = pageWaitSec,
                programeList = event.events.map { ev ->
                    ProgramData(
                        title = resolve(ev.title, language),
                        tags = "",
                        imagePath = ev.image ?: "",
                        descText = resolve(ev.text, language)
                    )
                }
            )
        }
        // PHOTO is the only page whose per-page speech skips the ko fallback. Frames and noFrameAt
        // go through photoFrameList, and photo.images pass through unchanged as pose images.
        PageTypeDto.PHOTO -> {
            val photo = requireNotNull(photo) { "PHOTO 메뉴에 photo 없음" }
            GuideContentData.Photo(
                name = buttonName(DefaultButtonText.PHOTO),
                icon = image.toIcon() ?: ContentIcon.Fixed(FixedIconType.PHOTO),
                disabledLanguages = disabled,
                tts = speech(photo.tts, language),
                // 페이지별 안내는 언어 코드가 정확히 일치하는 항목만 쓴다. 없거나 비어 있으면 넣지 않는다.
                pageTts = photo.pageTts.mapNotNull { (id, speech) ->
                    speech.exactSpeechOrNull(language)?.let { id to it }
                }.toMap(),
                pageWaitSec = pageWaitSec,
                frameList = photoFrameList(photo.frames, photo.noFrameAt),
                poseImagePathList = photo.images
            )
        }
    }
}

/**
 * INFO 항목 한 개 → 같은 이름·아이콘의 항목 하나를 가진 그룹.
 * 이름이 비어 있으면 [DefaultButtonText.INFO] 라벨을 쓴다.
 */
private fun InfoItemDto.toData(language: AppLanguage): InfoGroupData {
    // The name falls back to the INFO label only when resolve yields an empty string, which covers
    // both a missing map and an empty translation.
    val name = resolve(name, language).ifEmpty { DefaultButtonText.INFO.of(language) }
    // Unlike the menu button, no fixed icon fallback applies here, so a missing image leaves both
    // the group and its single item with a null icon.
    val icon = image.toIcon()
    return InfoGroupData(
        name = name,
        icon = icon,
        disabledLanguages = disabledLanguages,
        infoDataList = listOf(
            InfoData(name, icon, speech(screen.tts, language), screen.toData(language))
        )
    )
}

/**
 * categoryId 로 항목을 [CategoryDto] 순서대로 묶는다. [CategoryDto] 가 비면 항목 전체를
 * 이름이 빈 단일 카테고리로 감싼다.
 */
private fun <T, C> groupItems(
    categories: List<CategoryDto>,
    language: AppLanguage,
    items: List<T>,
    categoryId: (T) -> String?,
    category: (name: String, items: List<T>) -> C
): List<C> {
    // With no categories, every item goes into one unnamed category, even if the items carry
    // category ids.
    if (categories.isEmpty()) {
        return listOf(category("", items))
    }
    // Otherwise the output follows category order, and each item joins every category whose id
    // equals its categoryId, while items matching none are left out. For example, categories [a,
    // b] and items with ids a, c, a give a with two items and b with an empty list, and the c item
    // is dropped.
    return categories.map { cat ->
        category(resolve(cat.name, language), items.filter { categoryId(it) == cat.id })
    }
}

/** FAQ 항목 한 개 → 질문·답변 데이터. */
private fun FaqItemDto.toData(language: AppLanguage) = FaqData(
    tts = speech(answerTts, language),
    question = resolve(question, language),
    answer = resolve(answer, language),
    imagePath = answerImage ?: ""
)

/** 도슨트 그룹 한 개 → 도슨트 화면. */
private fun DocentGroupDto.toData(language: AppLanguage) = DocentGroupData(
    name = resolve(name, language).ifEmpty { DefaultButtonText.DOCENT.of(language) },
    icon = image.toIcon(),
    disabledLanguages = disabledLanguages,
    listTts = speech(tts, language),
    enabled = enabled,
    docentDataList = items.map { it.toData(language) }
)

/** playType 별 도슨트 데이터. VIDEO 에 video 가 없으면 즉시 실패한다. */
private fun DocentItemDto.toData(language: AppLanguage): DocentData {
    // The name is resolved once and reused as the display name and, for VIDEO, in the failure
    // message. The POI carries only poiName.
    val name = resolve(name, language)
    val poi = PoiData(poiName)
    return when (playType) {
        // IMAGE docents resolve the script map to one string for the current language, while
        // scriptSpeech supplies the spoken tts. The auto-move wait and flag are copied as they
        // are.
        PlayTypeDto.IMAGE -> DocentData.Image(
            name = name,
            poiData = poi,
            tts = speech(scriptSpeech, language),
            descText = resolve(script, language),
            imagePathList = images,
            userTimeoutSec = autoMoveWaitSec,
            autoContinue = autoMoveNext
        )
        PlayTypeDto.VIDEO -> {
            // The message uses the resolved name, which is empty when the item has no name for the
            // language or for ko.
            val video = requireNotNull(video) { "$name: VIDEO 도슨트에 video 없음" }
            DocentData.Video(
                name = name,
                poiData = poi,
                // videoSound 이면 빈 Speech, 아니면 altSpeech.
                tts = if (videoSound) Speech() else speech(altSpeech, language),
                videoPath = video,
                videoThumbnailImagePath = thumbnail ?: "",
                muteAudio = !videoSound,
                userTimeoutSec = autoMoveWaitSec,
                autoContinue = autoMoveNext
            )
        }
    }
}

/**
 * 시설 아이템 변환 — 버튼 라벨과 버튼 스크립트는 이름(name)이다.
 * 버튼 아이콘은 buttonImage, 없으면 첫 이미지.
 */
private fun FacilityItemDto.toData(language: AppLanguage): FacilityData {
    // The resolved name serves as the button label, the button script and the POI's display name.
    val name = resolve(name, language)
    // Icon order is buttonImage, then the first of images. With neither, toIcon receives null and
    // the icon stays null.
    return FacilityData(
        name = name,
        icon = buttonImage.toIcon() ?: images.firstOrNull().toIcon(),
        ttsName = name,
        poiData = PoiData(poiName, displayName = name),
        imageList = images.map { MediaData(MediaType.IMAGE, it) },
        tts = speech(detailTts, language),
        descText = resolve(guideText, language),
        keywords = resolveList(keywords, language),
        isAccompanyGuide = escort
    )
}

/** 언어별 텍스트: [language] → ko 폴백 → (맵 부재 시) 빈 문자열. */
private fun resolve(map: Map<String, String>?, language: AppLanguage): String =
    map?.get(language.code) ?: map?.get(DEFAULT_LANGUAGE_CODE).orEmpty()

/** 언어별 태그 리스트(keywords): [language] → ko 폴백 → (맵 부재 시) 빈 리스트. */
private fun resolveList(map: Map<String, List<String>>?, language: AppLanguage): List<String> =
    map?.get(language.code) ?: map?.get(DEFAULT_LANGUAGE_CODE).orEmpty()

/** 언어별 Speech: [language] → ko 폴백. */
private fun speech(map: Map<String, SpeechDto>?, language: AppLanguage): Speech {
    // Falls back to ko only when the requested code is absent, so a present entry whose text and
    // audio are empty is still used.
    val dto = map?.get(language.code) ?: map?.get(DEFAULT_LANGUAGE_CODE)
    // Missing text or audio become empty strings, so a missing map yields a Speech with both
    // fields empty instead of null.
    return Speech(text = dto?.text.orEmpty(), audioPath = dto?.audio.orEmpty())
}

/** 정확한 언어의 Speech만 — 폴백 없음. 비어 있으면 null. */
private fun Map<String, SpeechDto>.exactSpeechOrNull(language: AppLanguage): Speech? =
    get(language.code)?.let { dto ->
        Speech(text = dto.text.orEmpty(), audioPath = dto.audio.orEmpty())
    }?.takeIf { it.isNotEmpty() }

/** 이미지 경로 → [ContentIcon]. 경로가 없으면 null. */
private fun String?.toIcon(): ContentIcon? = this?.let(ContentIcon::Custom)
