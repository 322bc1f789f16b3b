/*
 * Builds one in-memory guide task with generated facility data instead of reading from any source.
 * Each call to load rebuilds the list and then checks it, while getAll returns whatever the last
 * load stored, or an empty list before any load. The facility tree is generated from the companion
 * constants: a number of categories, each with a number of facilities. Facility icons come from a
 * small path list.
 */
package com.alrolor.charamelmini.data.task.impl

import com.alrolor.charamelmini.data.mode.ContentIcon
import com.alrolor.charamelmini.data.mode.FacilityCategoryData
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.FixedIconType
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.PoiData
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.data.mode.StandbyData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.data.task.TaskData
import com.alrolor.charamelmini.data.task.TaskLoadResult
import com.alrolor.charamelmini.data.task.TaskRepository

/**
 * 테스트용 시설 안내 데이터를 생성하는 Task Repository 구현부 입니다.
 */
class TestTaskRepositoryImpl : TaskRepository {

	/**
	 * The generated size is CATEGORY_COUNT times FACILITY_COUNT, so 5 categories of 10 facilities
	 * give 50 facilities.
	 */
	companion object {

		private const val CATEGORY_COUNT = 5

		private const val FACILITY_COUNT = 10

		/**
		 * Each facility picks one of these paths at random, so icons can differ from one load to
		 * the next.
		 */
		private val ICON_PATH_LIST = listOf<String>("pc.png", "lobby.png", "cafe.png", "toilet.png")
	}

	private var taskDataList: List<TaskData> = emptyList()

	/**
	 * The version argument is ignored. The checks run in order: an empty list fails first, then
	 * any Guide task with an empty standby list, and otherwise the result is Success.
	 */
	override fun load(version: String): TaskLoadResult {
		taskDataList = createTaskDataList()
		return if (taskDataList.isEmpty()) {
			TaskLoadResult.Failure("Task data is empty")
		} else if (taskDataList.any { it.modeData is ModeData.Guide && it.modeData.standbyDataList.isEmpty() }) {
			TaskLoadResult.Failure("Guide standby data is empty")
		} else {
			TaskLoadResult.Success
		}
	}

	override fun getAll(): List<TaskData> {
		return taskDataList
	}

	private fun createTaskDataList(): List<TaskData> {
		return listOf(
			createFacilityTask(),
		)
	}

	/**
	 * The single standby entry is what lets this task pass the standby check in load.
	 */
	private fun createFacilityTask(): TaskData {
		return TaskData(
			id = "test-facility",
			enabled = true,
			modeData = ModeData.Guide(
				commonData = ModeCommonData(name = "테스트 안내"),
				standbyDataList = listOf(
					StandbyData(
						poiData = PoiData(
							name = "초기위치",
							displayName = "테스트 대기",
							ttsName = "테스트 대기"
						),
						screenData = StandbyScreenData.Text(text = "테스트 대기 화면")
					)
				),
				contentDataList = listOf(
					GuideContentData.Facility(
						name = "시설 안내",
						icon = ContentIcon.Fixed(fixedType = FixedIconType.FACILITY),
						listTts = Speech("시설 안내"),
						facilityCategoryDataList = createFacilityCategoryDataList(),
					)
				)
			)
		)
	}

	private fun createFacilityCategoryDataList(): List<FacilityCategoryData> {
		return (0 until CATEGORY_COUNT).map { index ->
			FacilityCategoryData(
				name = "카테고리 ${index + 1}",
				facilityDataList = createFacilityDataList(categoryIndex = index)
			)
		}
	}

	/**
	 * Indices start at zero, but labels add one. For example, categoryIndex 2 with index 4 gives
	 * the name "시설 3-5" and the POI "test_poi_3_5".
	 */
	private fun createFacilityDataList(categoryIndex: Int): List<FacilityData> {
		return (0 until FACILITY_COUNT).map { index ->
			FacilityData(
				name = "시설 ${categoryIndex + 1}-${index + 1}",
				icon = ContentIcon.Custom(path = ICON_PATH_LIST.random()),
				ttsName = "시설 ${categoryIndex + 1}-${index + 1}",
				poiData = PoiData(
					name = "test_poi_${categoryIndex + 1}_${index + 1}",
					displayName = "시설 ${categoryIndex + 1}-${index + 1}",
					ttsName = "시설 ${categoryIndex + 1}-${index + 1}"
				),
				imageList = emptyList(),
				descText = "시설 ${categoryIndex + 1}-${index + 1} 설명",
				isAccompanyGuide = false,
			)
		}
	}
}
