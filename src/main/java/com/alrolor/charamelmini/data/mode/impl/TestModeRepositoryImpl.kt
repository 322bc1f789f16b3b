/*
 * Builds a fixed, in-memory set of guide, promote and patrol modes for Korean and English and
 * serves them through the ModeRepository interface. load() has the create* builders produce one
 * list per language, checks the lists, and only then publishes them into modeDataMap. isAvailable
 * and getAll read that map, so they report nothing until a load has succeeded. Every builder takes
 * the language and picks its text through localized, so both language lists have the same
 * structure and differ only in their strings. Some fields are randomized (shuffled image lists,
 * random icons), so each load yields slightly different data, while the common TTS lookup and
 * mission modes are always empty.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.mode.ContentIcon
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
import com.alrolor.charamelmini.data.mode.ModeLoadResult
import com.alrolor.charamelmini.data.mode.ModeRepository
import com.alrolor.charamelmini.data.mode.PoiData
import com.alrolor.charamelmini.data.mode.ProgramData
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.data.mode.StandbyData
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.port.language_port.AppLanguage

// 고정된 테스트용 모드 데이터를 제공하는 저장소
class TestModeRepositoryImpl : ModeRepository {

    /**
     * Starts empty, so before the first successful load every language is unavailable and getAll
     * returns an empty list; it is only ever replaced as a whole, never changed in place.
     */
    private var modeDataMap: Map<AppLanguage, List<ModeData>> = emptyMap()

    /**
     * The version argument is not read; every call rebuilds all data from scratch, which also
     * re-rolls the shuffled and randomly chosen image paths.
     */
    override fun load(version: String): ModeLoadResult {
        // Filled as a local map first so that a failed check returns without touching the
        // previously published modeDataMap.
        val loadedMap = mutableMapOf<AppLanguage, List<ModeData>>()

        // These two values are every AppLanguage there is, as the when in localized has no else
        // branch, so a successful load makes every language available.
        val languages = listOf(AppLanguage.Korean, AppLanguage.English)

        for (language in languages) {
            val modeDataList = createModeDataList(language)
            loadedMap[language] = modeDataList
        }

        // The first failing check ends the whole load, so one bad language list rejects both; with
        // the fixed builders neither check fails, since each list holds three modes and the guide
        // has one standby entry.
        for (modeDataList in loadedMap.values) {
            if (modeDataList.isEmpty()) {
                return ModeLoadResult.Failure("Task data is empty")
            }
            for (modeData in modeDataList) {
                // Only Guide modes are checked for standby data; the promote mode's standby list
                // is not looked at here.
                if (modeData is ModeData.Guide && modeData.standbyDataList.isEmpty()) {
                    return ModeLoadResult.Failure("Guide standby data is empty")
                }
            }
        }

        // Published only after every list passed, so readers see either the old map or the
        // complete new one.
        modeDataMap = loadedMap
        return ModeLoadResult.Success
    }

    override fun isAvailable(language: AppLanguage): Boolean {
        // True only for languages present in the last successful load; after one, both Korean and
        // English return true.
        return modeDataMap.containsKey(language)
    }

    override fun getAll(language: AppLanguage): List<ModeData> {
        // Returns the mode list in builder order (guide, promote, patrol), or an empty list for a
        // language that was never loaded.
        return modeDataMap[language] ?: emptyList()
    }

    /**
     * Returns null for every key and language, as this repository carries no shared TTS texts.
     */
    override fun commonTtsTextOrNull(key: String, language: AppLanguage): String? {
        return null
    }

    /**
     * Empty map, matching the null missionId given to the guide and promote modes.
     */
    override fun missionModes(): Map<String, String> {
        return emptyMap()
    }

    /**
     * The order here is the order getAll hands back to callers.
     */
    private fun createModeDataList(language: AppLanguage): List<ModeData> {
        return listOf(
            createGuideModeData(language),
            createPromoteModeData(language),
            createPatrolModeData(language),
        )
    }

    /**
     * Chooses between the two literal strings given by the caller; adding a language to
     * AppLanguage would make this when fail to compile until a branch is added.
     */
    private fun localized(language: AppLanguage, ko: String, en: String): String {
        return when (language) {
            AppLanguage.Korean -> ko
            AppLanguage.English -> en
        }
    }

    /**
     * Same selection as localized, wrapped as a Speech for fields that expect spoken text.
     */
    private fun speech(language: AppLanguage, ko: String, en: String): Speech {
        return Speech(localized(language, ko, en))
    }

    /**
     * Promote mode with speaker level 5, two POIs and four standby entries, each holding a POI, a
     * standby TTS, music volume 60 and a screen layout. The entries cover the layout kinds in
     * turn: TextTop over an image, TextRight with font-tag markup over a video, TextTop over a
     * video, and FullMedia video. Only the first entry has spoken standby text; the other three
     * use Speech(""), and the single image of the first entry has a slide interval of 7.
     */
    private fun createPromoteModeData(language: AppLanguage): ModeData {
        return ModeData.Promote(
            commonData = ModeCommonData(
                id = "test-promote",
                name = localized(language, "테스트 홍보", "Test Promotion")
            ),
            speakerLevel = 5,
            poiDataList = listOf(
                PoiData(
                    name = "promote_1",
                    displayName = localized(language, "홍보 지점 1", "Promotion Point 1"),
                    ttsName = localized(language, "홍보 지점 1", "Promotion Point 1")
                ),
                PoiData(
                    name = "promote_2",
                    displayName = localized(language, "홍보 지점 2", "Promotion Point 2"),
                    ttsName = localized(language, "홍보 지점 2", "Promotion Point 2")
                )
            ),
            standbyDataList = listOf(
                StandbyData(
                    poiData = PoiData(
                        name = "promote_00",
                        displayName = localized(language, "홍보 지점 2", "Promotion Point 2"),
                        ttsName = localized(language, "홍보 지점 2", "Promotion Point 2")
                    ),
                    tts = speech(language, "홍보 지점 2 대기 화면", "Promotion Point 2 Standby Screen"),
                    musicVolume = 60,
                    screenData = StandbyScreenData.TextTop(
                        text = localized(language, "홍보 지점 2 대기 화면", "Promotion Point 2 Standby Screen"),
                        media = StandbyMediaData.Image(
                            pathList = listOf(
                                "cafe.png",
                            ),
                            durationSec = 7
                        )
                    )
                ),
                StandbyData(
                    poiData = PoiData(
                        name = "promote_1",
                        displayName = localized(language, "홍보 지점 1", "Promotion Point 1"),
                        ttsName = localized(language, "홍보 지점 1", "Promotion Point 1")
                    ),
                    tts = Speech(""),
                    musicVolume = 60,
                    screenData = StandbyScreenData.TextRight(
                        text = localized(language, """
                                <font size="42" color="#666666"><b>홍보 지점 1</b></font>
                                <font size="24" color="#1976D2"><b>특별 건강 프로그램</b></font><br>
                                <font size="20" color="#D32F2F">매주 화요일과 목요일 오전 10시에 진행됩니다.</font>
                            """.trimIndent(), """
                                <font size="42" color="#666666"><b>Promotion Point 1</b></font>
                                <font size="24" color="#1976D2"><b>Special Health Program</b></font><br>
                                <font size="20" color="#D32F2F">Every Tuesday and Thursday at 10 AM.</font>
                            """.trimIndent()),
                        media = StandbyMediaData.Video(
                            path = "alrolor.mp4",
                            isLooping = false
                        )
                    )
                ),
                StandbyData(
                    poiData = PoiData(
                        name = "promote_2",
                        displayName = localized(language, "홍보 지점 2", "Promotion Point 2"),
                        ttsName = localized(language, "홍보 지점 2", "Promotion Point 2")
                    ),
                    tts = Speech(""),
                    musicVolume = 60,
                    screenData = StandbyScreenData.TextTop(
                        text = localized(language, "홍보 지점 2 대기 화면", "Promotion Point 2 Standby Screen"),
                        media = StandbyMediaData.Video(
                            path = "locker.mp4",
                            isLooping = false
                        )
                    )
                ),
                StandbyData(
                    poiData = PoiData(
                        name = "promote_3",
                        displayName = localized(language, "홍보 지점 3", "Promotion Point 3"),
                        ttsName = localized(language, "홍보 지점 3", "Promotion Point 3")
                    ),
                    tts = Speech(""),
                    musicVolume = 60,
                    screenData = StandbyScreenData.FullMedia(
                        media = StandbyMediaData.Video(
                            path = "cancer.mp4",
                            isLooping = false
                        )
                    )
                )
            ),
            missionId = null
        )
    }

    /**
     * Patrol mode with two POIs; the first POI has an empty title but still a localized TTS, and
     * it shares the id "초기위치" with the guide's standby POI. The two trailing arguments are passed
     * by position, not by name.
     */
    private fun createPatrolModeData(language: AppLanguage): ModeData {
        return ModeData.Patrol(
            commonData = ModeCommonData(
                id = "test-patrol",
                name = localized(language, "테스트 순찰", "Test Patrol")
            ),
            poiDataList = listOf(
                PoiData(
                    name = "초기위치",
                    displayName = "",
                    ttsName = localized(language, "순찰 지점 1", "Patrol Point 1"),
                ),
                PoiData(
                    name = "순찰1",
                    displayName = localized(language, "순찰 지점 2", "Patrol Point 2"),
                    ttsName = localized(language, "순찰 지점 2", "Patrol Point 2")
                ),
            ),
            null,
            false
        )
    }

    /**
     * Guide mode: its one standby entry is what lets load's Guide check pass, and its content
     * sections appear in the order FAQ, program, info, docent, facility, which is the order they
     * are listed in contentDataList. The priority map gives the key "main" the value 5.
     */
    private fun createGuideModeData(language: AppLanguage): ModeData {
        return ModeData.Guide(
            commonData = ModeCommonData(
                id = "test-guide",
                name = localized(language, "테스트 안내", "Test Guide")
            ),
            standbyDataList = listOf(
                StandbyData(
                    poiData = PoiData(
                        name = "초기위치",
                        displayName = localized(language, "테스트 대기", "Test Standby"),
                        ttsName = localized(language, "테스트 대기", "Test Standby")
                    ),
                    tts = Speech(""),
                    musicVolume = 60,
                    screenData = StandbyScreenData.TextTop(
                        text = localized(language, "하하하하", "Hello!"),
                        media = StandbyMediaData.Video(
                            path = "b.mp4",
                            isLooping = false
                        )
                    )
                )
            ),
            contentDataList = listOf(
                createFaqContentData(language),
                createProgramContentData(language),
                createInfoContentData(language),
                createDocentContentData(language),
                createFacilityContentData(language),
            ),
            pageWaitSec = mapOf(
                "main" to 5
            ),
            tts = speech(language, "지금부터 안내를 시작할게요~.", "I will start the tour now."),
            missionId = null,
        )
    }

    /**
     * Info section with two groups of two items each; within each group the first item uses a
     * TextTop layout and the second a FullMedia layout, each showing a single image with a slide
     * interval of 30. Both the "info-menu" and "info-detail" keys get priority 20.
     */
    private fun createInfoContentData(language: AppLanguage): GuideContentData.Info {
        return GuideContentData.Info(
            name = localized(language, "정보 안내", "Information"),
            icon = ContentIcon.Fixed(FixedIconType.INFO),
            listTts = speech(
                language,
                "정보 안내입니다. 안내받을 항목을 선택해 주세요.",
                "This is the information section. Please select an item."
            ),
            pageWaitSec = mapOf(
                "info-menu" to 20,
                "info-detail" to 20
            ),
            infoGroupDataList = listOf(
                // 시설 소개 섹션
                InfoGroupData(
                    name = localized(language, "센터 소개", "About the Center"),
                    icon = ContentIcon.Fixed(FixedIconType.INFO),
                    infoDataList = listOf(
                        InfoData(
                            name = localized(language, "센터 소개", "About the Center"),
                            icon = ContentIcon.Fixed(FixedIconType.INFO),
                            tts = speech(
                                language,
                                "푸른들생태관은 유기농의 가치를 전시와 체험으로 만날 수 있는 공간입니다.",
                                "Green Field Eco Hall is a place to discover the value of organic farming through exhibitions and experiences."
                            ),
                            screenData = StandbyScreenData.TextTop(
                                text = localized(language, "센터 소개", "About the Center"),
                                media = StandbyMediaData.Image(
                                    pathList = listOf(
                                        "center_info.png"
                                    ),
                                    durationSec = 30
                                )
                            )
                        ),
                        InfoData(
                            name = localized(language, "전시 안내", "Exhibition Information"),
                            icon = ContentIcon.Fixed(FixedIconType.INFO),
                            tts = speech(
                                language,
                                "다양한 전시를 통해 유기농의 가치와 의미를 알아볼 수 있습니다.",
                                "Learn about the value and meaning of organic farming through various exhibitions."
                            ),
                            screenData = StandbyScreenData.FullMedia(
                                media = StandbyMediaData.Image(
                                    pathList = listOf(
                                        "exhibition_info.png"
                                    ),
                                    durationSec = 30
                                )
                            )
                        )
                    )
                ),
                // 이용방법 섹션
                InfoGroupData(
                    name = localized(language, "이용 안내", "Visitor Information"),
                    icon = ContentIcon.Fixed(FixedIconType.INFO),
                    infoDataList = listOf(
                        InfoData(
                            name = localized(language, "운영 안내", "Operating Hours"),
                            icon = ContentIcon.Fixed(FixedIconType.INFO),
                            tts = speech(
                                language,
                                "센터 운영 시간과 이용 방법을 안내합니다.",
                                "Information about the center operating hours and how to use the facilities."
                            ),
                            screenData = StandbyScreenData.TextTop(
                                text = localized(language, "센터 운영 안내", "Center Operating Information"),
                                media = StandbyMediaData.Image(
                                    pathList = listOf(
                                        "operation_info.png"
                                    ),
                                    durationSec = 30
                                )
                            )
                        ),
                        InfoData(
                            name = localized(language, "체험 안내", "Experience Information"),
                            icon = ContentIcon.Fixed(FixedIconType.INFO),
                            tts = speech(
                                language,
                                "센터에서 진행하는 다양한 체험 프로그램을 안내합니다.",
                                "Information about the various experience programs offered at the center."
                            ),
                            screenData = StandbyScreenData.FullMedia(
                                media = StandbyMediaData.Image(
                                    pathList = listOf(
                                        "experience_info.png"
                                    ),
                                    durationSec = 30
                                )
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Program section with four entries; the first entry's TTS holds font-tag markup and <br>
     * breaks, and the last has an empty description, image path and TTS, so consumers see an entry
     * with nothing but a title.
     */
    private fun createProgramContentData(language: AppLanguage): GuideContentData.Program {
        return GuideContentData.Program(
            name = localized(language, "프로그램 안내", "Programs"),
            icon = ContentIcon.Fixed(FixedIconType.PROGRAM),
            programeList = listOf(
                ProgramData(
                    title = localized(language, "건강 체조 프로그램", "Health Exercise Program"),
                    descText = localized(language, "건강 체조 프로그램을 소개합니다.", "Introducing the health exercise program."),
                    imagePath = "lobby.png",
                    ttsText = localized(language, """
                        매일 간단한 체조로 건강을 관리하는 프로그램입니다!!.<br>
                        <font size="42" color="#666666"><b>홍보 지점 1</b></font>
                        <font size="24" color="#1976D2"><b>특별 건강 프로그램</b></font><br>
                        <font size="20" color="#D32F2F">매주 화요일과 목요일 오전 10시에 진행됩니다.</font>
                    """.trimIndent(), """
                        This program helps you stay healthy with simple daily exercises.<br>
                        <font size="42" color="#666666"><b>Promotion Point 1</b></font>
                        <font size="24" color="#1976D2"><b>Special Health Program</b></font><br>
                        <font size="20" color="#D32F2F">Every Tuesday and Thursday at 10 AM.</font>
                    """.trimIndent())
                ),

                ProgramData(
                    title = localized(language, "인지 건강 프로그램", "Cognitive Health Program"),
                    descText = localized(language, "인지 건강 프로그램을 소개합니다.", "Introducing the cognitive health program."),
                    imagePath = "cafe.png",
                    ttsText = localized(language, "다양한 활동을 통해 기억력과 인지 기능 향상을 돕는 프로그램입니다.", "A program that helps improve memory and cognitive function through various activities.")
                ),
                ProgramData(
                    title = localized(language, "문화 예술 프로그램", "Arts and Culture Program"),
                    descText = localized(language, "문화 예술 프로그램을 소개합니다.", "Introducing the arts and culture program."),
                    imagePath = "pc.png",
                    ttsText = localized(language, "음악과 미술 등 다양한 문화 예술 활동을 즐길 수 있는 프로그램입니다.", "A program to enjoy various arts and cultural activities such as music and painting.")
                ),
                ProgramData(
                    title = localized(language, "디지털 교육 프로그램", "Digital Education Program"),
                    descText = "",
                    imagePath = "",
                    ttsText = ""
                )
            )
        )
    }

    /**
     * FAQ section of three categories with twelve questions each, so every language gets 36
     * FaqData entries.
     */
    private fun createFaqContentData(language: AppLanguage): GuideContentData.Faq {
        val dataList = mutableListOf<FaqCategoryData>()
        val categoryNames = listOf(
            localized(language, "이용 안내", "Visitor Information"),
            localized(language, "시설 안내", "Facility Information"),
            localized(language, "프로그램 안내", "Programs")
        )

        // Category names are already localized, so they are embedded as they are into each
        // question's text below.
        for (categoryName in categoryNames) {
            val faqList = mutableListOf<FaqData>()

            // Inclusive range, so questions are numbered 1 to 12.
            for (i in 1..12) {
                // For example the third question of the first category reads "이용 안내 질문 3" in
                // Korean and "Visitor Information question 3" in English.
                val title = localized(language, "$categoryName 질문 $i", "$categoryName question $i")

                // Even-numbered questions get cafe.png as their answer image and odd ones an empty
                // path, so six of the twelve in each category carry an image.
                faqList.add(
                    FaqData(
                        tts = speech(
                            language,
                            "$categoryName 질문 $i" + "에 대한 안내입니다.",
                            "Information for $categoryName question $i."
                        ),
                        question = title,
                        answer = localized(
                            language,
                            "$categoryName 질문 $i" + "에 대한 답변입니다.",
                            "Answer to $categoryName question $i."
                        ),
                        imagePath = if (i % 2 == 0) "cafe.png" else ""
                    )
                )
            }

            dataList.add(
                FaqCategoryData(
                    name = categoryName,
                    faqDataList = faqList
                )
            )
        }

        // The FAQ section has no priority map, unlike the info, docent and facility sections.
        return GuideContentData.Faq(
            name = localized(language, "자주 묻는 질문", "Frequently Asked Questions"),
            icon = ContentIcon.Fixed(FixedIconType.FAQ),
            tts = speech(
                language,
                "자주 묻는 질문입니다. 궁금한 내용을 선택해 주세요.",
                "Frequently asked questions. Please select a question."
            ),
            faqCategoryList = dataList
        )
    }

    /**
     * Docent section of two groups: numbers 1 to 5 with autoContinue false and numbers 6 to 10
     * with autoContinue true; the key "docent-menu" gets priority 5 and "docent" gets 20.
     */
    private fun createDocentContentData(language: AppLanguage): GuideContentData.Docent {
        return GuideContentData.Docent(
            name = localized(language, "도슨트 1", "Docent 1"),
            icon = ContentIcon.Fixed(FixedIconType.DOCENT),
            listTts = speech(
                language,
                "도슨트 안내입니다. 그룹을 선택해 주세요.",
                "This is the docent guide. Please select a group."
            ),
            pageWaitSec = mapOf(
                "docent-menu" to 5,
                "docent" to 20
            ),
            docentGroupDataList = listOf(
                createDocentGroupData(language, localized(language, "시설 도슨트", "Facility docent"), 1, 5, false),
                createDocentGroupData(language, localized(language, "프로그램 도슨트", "Program docent"), 6, 10, true)
            )
        )
    }

    /**
     * Builds one group holding one docent per number from startIndex to endIndex inclusive, each
     * becoming either a Video or an Image item, with every item getting the group's autoContinue
     * flag and priority 20.
     */
    private fun createDocentGroupData(
        language: AppLanguage,
        name: String,
        startIndex: Int,
        endIndex: Int,
        autoContinue: Boolean
    ): DocentGroupData {
        // The two lists are read side by side at index (number / 2) - 1 for video items, so they
        // must stay the same length for that pairing to work.
        val imageList = listOf("pc.png", "lobby.png", "cafe.png", "toilet.png")
        val videoList = listOf("cancer.mp4", "alrolor.mp4", "waiting.mp4", "b.mp4")

        return DocentGroupData(
            name = name,
            icon = ContentIcon.Fixed(FixedIconType.INFO),
            listTts = speech(
                language,
                "$name 안내입니다. 항목을 선택해 주세요.",
                "This is the $name guide. Please select an item."
            ),
            enabled = true,
            docentDataList = buildList {
            // With the rule below, numbers 2, 4, 6 and 8 become videos, since number / 2 is at
            // most 4, while 10 gives 5, which exceeds the four videos, and so becomes an image
            // like every odd number. The 1..5 group thus has videos at 2 and 4, and the 6..10
            // group has videos at 6 and 8.
            for (number in startIndex..endIndex) {
                // 짝수 번호는 준비된 영상이 남아 있는 동안 비디오 도슨트가 된다
                val isVideo = number % 2 == 0 && (number / 2) <= videoList.size
                // The bracketed suffix in the title names the item kind, and the same title is
                // reused for the billboard title and TTS and inside the spoken greeting.
                val title = if (isVideo) {
                    localized(language, "도슨트$number [비디오]", "Docent $number [Video]")
                } else {
                    localized(language, "도슨트$number [이미지]", "Docent $number [Image]")
                }

                add(
                    if (isVideo) {
                        // Index (number / 2) - 1 stays within 0..3 because isVideo caps number / 2
                        // at the list size; for example number 6 gives index 2, so waiting.mp4
                        // with cafe.png.
                        DocentData.Video(
                            name = title,
                            poiData = PoiData(
                                name = "test_docent_$number",
                                displayName = title,
                                ttsName = title
                            ),
                            tts = speech(
                                language,
                                "안녕하세요. 지금부터 $title 안내를 시작하겠습니다.\n정말로 $title 안내를 시작하겠습니다.",
                                "Hello. I will now begin the guide for $title.\nI will now begin the guide for $title."
                            ),
                            videoPath = videoList[(number / 2) - 1],
                            videoThumbnailImagePath = imageList[(number / 2) - 1],
                            muteAudio = true,
                            userTimeoutSec = 20,
                            autoContinue = autoContinue
                        )
                    } else {
                        // Image count cycles through 1 to 4 as ((number - 1) % 4) + 1: numbers 1,
                        // 3, 5, 7, 9 and 10 get 1, 3, 1, 3, 1 and 2 images, taken from a fresh
                        // shuffle, so which images appear and in what order change per load. The
                        // displayText is empty.
                        DocentData.Image(
                            name = title,
                            poiData = PoiData(
                                name = "test_docent_$number",
                                displayName = title,
                                ttsName = title
                            ),
                            tts = speech(
                                language,
                                "안녕하세요. 지금부터 $title 안내를 시작하겠습니다.\n정말로 $title 안내를 시작하겠습니다.",
                                "Hello. I will now begin the guide for $title.\nI will now begin the guide for $title."
                            ),
                            descText = "",
                            imagePathList = imageList.shuffled().take(((number - 1) % 4) + 1),
                            userTimeoutSec = 20,
                            autoContinue = autoContinue
                        )
                    }
                )
            }
        }
        )
    }

    /**
     * Facility section whose categories come from createFacilityCategoryDataList; both the
     * "facility" and "facility-detail" keys get priority 30.
     */
    private fun createFacilityContentData(language: AppLanguage): GuideContentData.Facility {
        return GuideContentData.Facility(
            name = localized(language, "시설 안내", "Facility Information"),
            icon = ContentIcon.Fixed(FixedIconType.FACILITY),
            listTts = speech(
                language,
                "시설 안내",
                "Facility Information"
            ),
            pageWaitSec = mapOf(
                "facility" to 30,
                "facility-detail" to 30
            ),
            facilityCategoryDataList = createFacilityCategoryDataList(language)
        )
    }

/**
 * Builds 5 categories of 10 facilities, so 50 facilities per language; the loop indices start at
 * 0, but every name and id shows them plus one.
 */
private fun createFacilityCategoryDataList(language: AppLanguage): List<FacilityCategoryData> {
    val dataList = mutableListOf<FacilityCategoryData>()
    val categoryCount = 5
    val facilityCount = 10
    // Source for each facility's custom icon, one path picked at random per facility, so icons
    // differ between loads.
    val alfaImageList = listOf("pc.png", "lobby.png", "cafe.png", "toilet.png")

        for (i in 0 until categoryCount) {
        val categoryName = localized(
            language,
            "시설 카테고리 ${i + 1}",
            "Facility Category ${i + 1}"
        )
        val facilityList = mutableListOf<FacilityData>()

        // For example i = 0 and j = 9 give the name "Facility 1-10" and the billboard id
        // test_poi_1_10.
        for (j in 0 until facilityCount) {
            val name = localized(
                language,
                "시설 ${i + 1}-${j + 1}",
                "Facility ${i + 1}-${j + 1}"
            )
            // Each facility gets the same three images in a freshly shuffled order, no sub-media,
            // an empty start TTS, a localized description text, and its name reused as title, TTS
            // and billboard text.
            facilityList.add(
                FacilityData(
                    name = name,
                    icon = ContentIcon.Custom(
                        path = alfaImageList.random(),
                    ),
                    ttsName = name,
                    poiData = PoiData(
                        name = "test_poi_${i + 1}_${j + 1}",
                        displayName = name,
                        ttsName = name
                    ),
                    imageList = listOf("pc.png", "lobby.png", "cafe.png").shuffled().map { MediaData(MediaType.IMAGE, it) },
                    descText = localized(
                        language,
                        "$name" + "에 대한 테스트 설명입니다.",
                        "Test description for $name."
                    ),
                    subMedias = listOf(),
                    tts = Speech(""),
                    isTtsOverlaid = false
                )
            )
        }

        // Categories are added in loop order, so they appear as Facility Category 1 to 5.
        dataList.add(
            FacilityCategoryData(
                name = categoryName,
                facilityDataList = facilityList
            )

        )
    }

    // The mutable list is returned typed as a read-only List.
    return dataList
}
}
