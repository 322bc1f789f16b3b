package com.alrolor.charamelmini.data.mode

/**
 * 가이드 콘텐츠 데이터
 *
 * @property name 이름
 * @property icon 아이콘
 */
sealed interface GuideContentData {
    /**
     * Only name and icon are shared by every variant, so they can be read from any
     * GuideContentData without a when over its subtypes. ttsText stays on the subtypes because
     * Program has none.
     */
    val name: String
    /**
     * Non-null here, so every guide content variant must supply an icon. InfoData differs: its
     * icon is nullable and defaults to null.
     */
    val icon: ContentIcon

    /**
     * 도슨트 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property ttsText TTS 텍스트
     * @property docentDataList 도슨트 데이터 리스트
     * @constructor 생성자
     */
    data class Docent(
        override val name: String,
        override val icon: ContentIcon,
        val ttsText: String,
        val docentDataList: List<DocentData>
    ) : GuideContentData

    /**
     * 안내 정보 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property ttsText TTS 텍스트
     * @property infoDataList 안내 정보 데이터 리스트
     * @constructor 생성자
     */
    data class Info(
        override val name: String,
        override val icon: ContentIcon,
        val ttsText: String,
        val infoDataList: List<InfoData>
    ) : GuideContentData

    /**
     * FAQ 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property ttsText TTS 텍스트
     * @property faqCategoryData FAQ 카테고리 데이터 리스트
     * @constructor 생성자
     */
    data class Faq(
        override val name: String,
        override val icon: ContentIcon,
        val ttsText: String,
        val faqCategoryData: List<FaqCategoryData>
    ) : GuideContentData

    /**
     * 프로그램 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property programeDataList 프로그램 콘텐츠 데이터 리스트
     * @constructor 생성자
     */
    data class Program(
        override val name: String,
        override val icon: ContentIcon,
        val programeDataList: List<ProgramData>
    ) : GuideContentData

    /**
     * 편의시설 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property ttsText TTS 텍스트
     * @property facilityCategoryDataList 편의 시설 콘텐츠 데이터 리스트
     * @constructor 생성자
     */
    data class Facility(
        override val name: String,
        override val icon: ContentIcon,
        val ttsText: String,
        val facilityCategoryDataList: List<FacilityCategoryData>
    ) : GuideContentData
}
