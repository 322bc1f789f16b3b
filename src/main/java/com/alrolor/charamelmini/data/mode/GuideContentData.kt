package com.alrolor.charamelmini.data.mode

/**
 * 가이드 콘텐츠 데이터
 *
 * @property name 이름
 * @property icon 아이콘
 */
sealed interface GuideContentData {
    /**
     * Name, icon and disabled languages are shared by every variant, so they can be read from any
     * GuideContentData without a when over its subtypes; speech stays on the subtypes.
     */
    val name: String
    /**
     * Non-null here, so every guide content variant must supply an icon. InfoData differs: its
     * icon is nullable and defaults to null.
     */
    val icon: ContentIcon
    /** 이 콘텐츠를 표시하지 않는 언어 코드 */
    val disabledLanguages: List<String>

    /**
     * 도슨트 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property listTts 목록 안내 발화
     * @property pageWaitSec 페이지별 대기 초
     * @property docentGroupDataList 도슨트 그룹 데이터 리스트
     * @constructor 생성자
     */
    data class Docent(
        override val name: String,
        override val icon: ContentIcon,
        override val disabledLanguages: List<String> = emptyList(),
        val listTts: Speech = Speech(),
        val pageWaitSec: Map<String, Int> = emptyMap(),
        val docentGroupDataList: List<DocentGroupData>
    ) : GuideContentData

    /**
     * 안내 정보 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property listTts 목록 안내 발화
     * @property pageWaitSec 페이지별 대기 초
     * @property infoGroupDataList 안내 정보 그룹 데이터 리스트
     * @constructor 생성자
     */
    data class Info(
        override val name: String,
        override val icon: ContentIcon,
        override val disabledLanguages: List<String> = emptyList(),
        val listTts: Speech = Speech(),
        val pageWaitSec: Map<String, Int> = emptyMap(),
        val infoGroupDataList: List<InfoGroupData>
    ) : GuideContentData

    /**
     * FAQ 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property tts 안내 발화
     * @property pageWaitSec 페이지별 대기 초
     * @property faqCategoryList FAQ 카테고리 데이터 리스트
     * @constructor 생성자
     */
    data class Faq(
        override val name: String,
        override val icon: ContentIcon,
        override val disabledLanguages: List<String> = emptyList(),
        val tts: Speech = Speech(),
        val pageWaitSec: Map<String, Int> = emptyMap(),
        val faqCategoryList: List<FaqCategoryData>
    ) : GuideContentData

    /**
     * 프로그램 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property tts 안내 발화
     * @property pageWaitSec 페이지별 대기 초
     * @property programeList 프로그램 콘텐츠 데이터 리스트
     * @constructor 생성자
     */
    data class Program(
        override val name: String,
        override val icon: ContentIcon,
        override val disabledLanguages: List<String> = emptyList(),
        val tts: Speech = Speech(),
        val pageWaitSec: Map<String, Int> = emptyMap(),
        val programeList: List<ProgramData>
    ) : GuideContentData

    /**
     * 편의시설 콘텐츠 데이터
     *
     * @property name 이름
     * @property icon 아이콘
     * @property listTts 목록 안내 발화
     * @property pageWaitSec 페이지별 대기 초
     * @property facilityCategoryDataList 편의 시설 콘텐츠 데이터 리스트
     * @constructor 생성자
     */
    data class Facility(
        override val name: String,
        override val icon: ContentIcon,
        override val disabledLanguages: List<String> = emptyList(),
        val listTts: Speech = Speech(),
        val pageWaitSec: Map<String, Int> = emptyMap(),
        val facilityCategoryDataList: List<FacilityCategoryData>
    ) : GuideContentData

    /**
     * 사진 콘텐츠 데이터
     *
     * @property tts 메뉴 안내 발화
     * @property pageTts 페이지별 안내 발화
     * @property pageWaitSec 페이지별 대기 초
     * @property frameList 촬영 프레임 리스트
     * @property poseImagePathList 함께 찍기 이미지 경로 리스트
     */
    data class Photo(
        override val name: String,
        override val icon: ContentIcon,
        override val disabledLanguages: List<String> = emptyList(),
        val tts: Speech = Speech(),
        val pageTts: Map<String, Speech> = emptyMap(),
        val pageWaitSec: Map<String, Int> = emptyMap(),
        val frameList: List<PhotoFrame>,
        val poseImagePathList: List<String>,
    ) : GuideContentData
}
