/*
 * Converts the decoded task DTO tree into the app's TaskData model, with one toData extension per
 * DTO type. TaskDataDto.toData is the entry point, and each extension calls the next one for its
 * nested fields: mode and schedule, then guide content, standby screens, media, POIs and icons.
 * Sealed DTOs and enums map case for case through exhaustive when expressions, so a new DTO
 * subtype or constant fails to compile until it gets a branch. The functions keep no state, and
 * they do not catch parse errors from the schedule conversion, so those reach the caller.
 */
package com.alrolor.charamelmini.data.task.impl

import com.alrolor.charamelmini.data.mode.ContentIcon
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.DocentGroupData
import com.alrolor.charamelmini.data.mode.FacilityCategoryData
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.FixedIconType
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.MediaData
import com.alrolor.charamelmini.data.mode.MediaType
import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.PoiData
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.data.mode.StandbyData
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.data.task.ScheduleData
import com.alrolor.charamelmini.data.task.TaskData
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * A missing schedule stays null and gets no default, while the mode is always converted.
 */
fun TaskDataDto.toData(): TaskData {
	return TaskData(
		id = id,
		enabled = enabled,
		modeData = mode.toData(),
		scheduleData = schedule?.toData()
	)
}

/**
 * Each day string must be an exact DayOfWeek constant name such as "MONDAY", or valueOf throws
 * IllegalArgumentException, and repeated days collapse in the set. Times use LocalTime's ISO form,
 * such as "09:30" or "18:00:00", and a malformed string throws DateTimeParseException. Nothing
 * here checks that startTime comes before endTime.
 */
fun ScheduleDataDto.toData(): ScheduleData {
	return ScheduleData(
		daySet = daySet.map { DayOfWeek.valueOf(it) }.toSet(),
		startTime = LocalTime.parse(startTime),
		endTime = LocalTime.parse(endTime)
	)
}

/**
 * Every mode copies only its name into ModeCommonData. Guide and Patrol also map their nested
 * lists in source order, while Promote and Rest carry nothing beyond the name.
 */
fun ModeDataDto.toData(): ModeData {
	return when (this) {
		is ModeDataDto.Guide -> {
			ModeData.Guide(
				commonData = ModeCommonData(name = name),
				standbyDataList = guideType.standbyList.map { it.toData() },
				contentDataList = guideType.guideList.map { it.toData() }
			)
		}

		is ModeDataDto.Patrol -> {
			ModeData.Patrol(
				commonData = ModeCommonData(name = name),
				poiDataList = patrolType.poiList.map { it.toData() }
			)
		}

		is ModeDataDto.Promote -> {
			ModeData.Promote(
				commonData = ModeCommonData(name = name)
			)
		}

		is ModeDataDto.Rest -> {
			ModeData.Rest(
				commonData = ModeCommonData(name = name)
			)
		}
	}
}

fun GuideStandbyDto.toData(): StandbyData {
	return StandbyData(
		poiData = poiData.toData(),
		screenData = screen.toData()
	)
}

fun PoiDataDto.toData(): PoiData {
	return PoiData(
		name = name,
		displayName = displayName,
		ttsName = ttsName,
	)
}

fun StandbyScreenDto.toData(): StandbyScreenData {
	return when (this) {
		is StandbyScreenDto.FullMedia -> {
			StandbyScreenData.FullMedia(
				media = media.toData()
			)
		}

		is StandbyScreenDto.TextTop -> {
			StandbyScreenData.TextTop(
				text = text,
				media = media.toData()
			)
		}

		is StandbyScreenDto.TextRight -> {
			StandbyScreenData.TextRight(
				text = text,
				media = media.toData()
			)
		}

		is StandbyScreenDto.Overlay -> {
			StandbyScreenData.Overlay(
				text = text,
				media = media.toData()
			)
		}

		is StandbyScreenDto.Text -> {
			StandbyScreenData.Text(
				text = this.text
			)
		}
	}
}

/**
 * An image DTO holds a single mediaPath, so it becomes a one-element pathList: "a.png" turns into
 * ["a.png"]. A video keeps only its path and drops the TTS and duration fields.
 */
fun StandbyMediaDto.toData(): StandbyMediaData {
	return when (this) {
		is StandbyMediaDto.Image -> {
			StandbyMediaData.Image(
				pathList = listOf(mediaPath),
				ttsText = ttsText,
				durationSec = durationSec
			)
		}

		is StandbyMediaDto.Video -> {
			StandbyMediaData.Video(
				path = mediaPath
			)
		}
	}
}

fun MediaDataDto.toData(): MediaData {
	return MediaData(
		type = type.toData(),
		path = path
	)
}

fun MediaTypeDto.toData(): MediaType {
	return when (this) {
		MediaTypeDto.IMAGE -> MediaType.IMAGE
		MediaTypeDto.VIDEO -> MediaType.VIDEO
		MediaTypeDto.AUDIO -> MediaType.AUDIO
	}
}

fun GuideDataDto.toData(): GuideContentData {
	return when (this) {
		is GuideDataDto.FacilityDto -> {
			// An absent facility-group icon falls back to the fixed FACILITY icon. An individual
			// FacilityDataDto gets no such fallback.
			GuideContentData.Facility(
				name = name,
				icon = icon?.toData() ?: ContentIcon.Fixed(FixedIconType.FACILITY),
				listTts = Speech(listTtsText),
				facilityCategoryDataList = categoryList.map { it.toData() }
			)
		}

		is GuideDataDto.DocentDto -> {
			// If no icon is given, this falls back to the fixed DOCENT icon. The docents form one
			// group under the guide's name.
			val groupIcon = icon?.toData() ?: ContentIcon.Fixed(FixedIconType.DOCENT)
			GuideContentData.Docent(
				name = name,
				icon = groupIcon,
				listTts = Speech(listTtsText),
				docentGroupDataList = listOf(
					DocentGroupData(
						name = name,
						icon = groupIcon,
						listTts = Speech(listTtsText),
						docentDataList = docentList.map { it.toData() }
					)
				)
			)
		}
	}
}

fun CategoryDataDto.toData(): FacilityCategoryData {
	return FacilityCategoryData(
		name = name,
		facilityDataList = facilityList.map { it.toData() }
	)
}

/**
 * A missing icon stays null here instead of falling back to a fixed icon, and the DTO's ttsText
 * field feeds ttsName.
 */
fun FacilityDataDto.toData(): FacilityData {
	return FacilityData(
		name = name,
		icon = icon?.toData(),
		ttsName = ttsText,
		poiData = poi.toData(),
		imageList = imageList.map { it.toData() },
		descText = descText,
		isAccompanyGuide = isAccompanyGuide
	)
}

fun DocentDataDto.toData(): DocentData {
	return when (this) {
		is DocentDataDto.ImageDto -> {
			// Image docents pass imagePathList through as is, and only the TTS text is wrapped in
			// Speech.
			DocentData.Image(
				name = name,
				poiData = poi.toData(),
				tts = Speech(ttsText),
				imagePathList = imagePathList
			)
		}

		is DocentDataDto.VideoDto -> {
			DocentData.Video(
				name = name,
				poiData = poi.toData(),
				videoPath = videoPath,
				videoThumbnailImagePath = videoThumbnailImagePath
			)
		}
	}
}

/**
 * Fixed icons map their enum through FixedIconTypeDto.toData, and custom icons keep their path
 * string unchanged.
 */
fun ContentIconDto.toData(): ContentIcon {
	return when (this) {
		is ContentIconDto.Fixed -> ContentIcon.Fixed(fixedType.toData())
		is ContentIconDto.Custom -> ContentIcon.Custom(path)
	}
}

fun FixedIconTypeDto.toData(): FixedIconType {
	return when (this) {
		FixedIconTypeDto.INFO -> FixedIconType.INFO
		FixedIconTypeDto.NAVIGATION -> FixedIconType.NAVIGATION
		FixedIconTypeDto.PROGRAM -> FixedIconType.PROGRAM
		FixedIconTypeDto.FAQ -> FixedIconType.FAQ
		FixedIconTypeDto.FACILITY -> FixedIconType.FACILITY
		FixedIconTypeDto.DOCENT -> FixedIconType.DOCENT
		FixedIconTypeDto.PHOTO -> FixedIconType.PHOTO
	}
}
