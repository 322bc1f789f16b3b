/*
 * Builds and holds, for the whole process, one instance of each store, port, service, work,
 * display writer and screen model, and wires each one's constructor arguments from the others.
 * Nearly every member is a lazy property: an object is created the first time anything reads it,
 * and that read pulls in its whole chain of dependencies, so the order of lazy members in the text
 * does not matter. Only the two stores are created eagerly, and every member that takes a context
 * needs initialize to have run first. Two shared stores carry state between the parts: the app
 * store, written through its snapshot-writer role and read back by most works and all screen
 * models, and the display store, fed by the display writers. Several state writers and their works
 * need each other, so the writer is built first and handed its work afterwards through init.
 */
package com.alrolor.charamelmini.di

import android.content.Context

import com.alrolor.charamelmini.BuildConfig
import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshotWriter
import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.display.AppDisplayStoreImpl
import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.app.data.domain.LogLevel
import com.alrolor.charamelmini.app.work.AppMessageActor
import com.alrolor.charamelmini.app.work.AppRunner
import com.alrolor.charamelmini.app.work.AppTickRunner
import com.alrolor.charamelmini.core.message.MessageBus
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.app_config.AppConfigRepositoryImpl
import com.alrolor.charamelmini.data.app_display_config.TestAppDisplayConfigRepositoryImpl
import com.alrolor.charamelmini.data.croms_mission.impl.FileCromsMissionLedgerRepository
import com.alrolor.charamelmini.data.croms_mission.impl.FileCromsRunningMissionRepository
import com.alrolor.charamelmini.data.mode.impl.AssetModeDataSource
import com.alrolor.charamelmini.data.mode.impl.FileModeDataSource
import com.alrolor.charamelmini.data.mode.impl.ModeDataSource
import com.alrolor.charamelmini.data.mode.impl.ModeRepositoryImpl
import com.alrolor.charamelmini.data.robot_setting.RobotSettingRepositoryImpl
import com.alrolor.charamelmini.data.schedule.impl.FileScheduleRepositoryImpl
import com.alrolor.charamelmini.data.task.impl.AssetTaskDataSource
import com.alrolor.charamelmini.data.task.impl.TaskRepositoryImpl
import com.alrolor.charamelmini.display.admin.AdminDisplayWriterImpl
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayWriterImpl
import com.alrolor.charamelmini.display.devel.DevelDisplayWriterImpl
import com.alrolor.charamelmini.display.work.AdminPasswordTimeoutWork
import com.alrolor.charamelmini.display.work.AppDisplayWork
import com.alrolor.charamelmini.domain.app_control.AppControlWork
import com.alrolor.charamelmini.domain.app_control.AppControlWriterImpl
import com.alrolor.charamelmini.domain.app_phase.AppPhaseWork
import com.alrolor.charamelmini.domain.app_phase.app_startup.AppStartupStateStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.app_startup.AppStartupWork
import com.alrolor.charamelmini.domain.app_phase.content_error.ContentErrorStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.content_error.ContentErrorWork
import com.alrolor.charamelmini.domain.app_phase.content_loading.ContentLoadingStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.content_loading.ContentLoadingWork
import com.alrolor.charamelmini.domain.app_phase.content_loading.ContentLoadingWorkConfig
import com.alrolor.charamelmini.domain.app_phase.contents_update.ContentUpdateStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.contents_update.ContentUpdateWork
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.LowPowerWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeEndingWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTransitionCleanupWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.TestMoveWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseMode
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentCompletedState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentGroupState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentImageArrivedState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentListState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentMovingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentTtsSynthesizingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentVideoArrivedState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentWaitingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state.FacilityArrivedState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state.FacilityDetailState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state.FacilityListState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state.FacilityMovingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.FaqStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.FaqWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.state.InfoDetailState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.state.InfoListState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PhotoSession
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PhotoStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PhotoWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program.ProgramStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program.ProgramWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyFaceSpeechWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideDocentState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideFacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideFaqState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideHomeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideInfoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideOpeningState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuidePhotoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideProgramState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state.GuideStandbyState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state.AiMovingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state.AiPreparingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state.AiStuckState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.state.AiTakePhotoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.state.BasicMovingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.state.BasicTakePhotoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolAiState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolBasicState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolChargingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolClosingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolOpeningState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteChargingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteClosingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteMovingPauseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteMovingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteOpeningState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteStayPauseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state.PromoteStayState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeWork
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckWork
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupConfig
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupWork
import com.alrolor.charamelmini.domain.app_phase.service_startup.ServiceStartupStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.service_startup.ServiceStartupWork
import com.alrolor.charamelmini.domain.app_phase.service_startup.ServiceStartupWorkConfig
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateService
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateServiceConfig
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.audio_volume.AudioVolumeService
import com.alrolor.charamelmini.domain.service.audio_volume.AudioVolumeServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.camera.CameraService
import com.alrolor.charamelmini.domain.service.camera.PhotoShotService
import com.alrolor.charamelmini.domain.service.cms_content.CmsContentSyncService
import com.alrolor.charamelmini.domain.service.cms_content.CmsContentWork
import com.alrolor.charamelmini.domain.service.croms.CromsService
import com.alrolor.charamelmini.domain.service.croms.CromsServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.ctm.CtmService
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.language.LanguageService
import com.alrolor.charamelmini.domain.service.language.LanguageServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.poi_edit.PoiEditHandler
import com.alrolor.charamelmini.domain.service.poi_edit.PoiEditServer
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.stt.SttService
import com.alrolor.charamelmini.domain.service.stt.SttServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.tts.TtsConfig
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceStateWriterImpl
import com.alrolor.charamelmini.domain.work.audio.AudioWork
import com.alrolor.charamelmini.domain.work.audio.AudioWorkStateWriterImpl
import com.alrolor.charamelmini.domain.work.charge.ChargeConfig
import com.alrolor.charamelmini.domain.work.charge.ChargeWork
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkStateWriterImpl
import com.alrolor.charamelmini.domain.work.croms_mission.CromsMissionStateWriterImpl
import com.alrolor.charamelmini.domain.work.croms_mission.CromsMissionWork
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceConfigReader
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceWork
import com.alrolor.charamelmini.domain.work.location_report.LocationReportWork
import com.alrolor.charamelmini.domain.work.log_upload.LOG_REMOTE_DIR
import com.alrolor.charamelmini.domain.work.log_upload.LogUploadWork
import com.alrolor.charamelmini.domain.work.map_upload.MapUploadConfig
import com.alrolor.charamelmini.domain.work.map_upload.MapUploadStateWriterImpl
import com.alrolor.charamelmini.domain.work.map_upload.MapUploadWork
import com.alrolor.charamelmini.domain.work.media_clear.MediaClearStateWriterImpl
import com.alrolor.charamelmini.domain.work.media_clear.MediaClearWork
import com.alrolor.charamelmini.domain.work.monitoring.MonitoringReportWork
import com.alrolor.charamelmini.domain.work.monitoring.CromsStateReportWork
import com.alrolor.charamelmini.domain.work.navigation.NavigationConfig
import com.alrolor.charamelmini.domain.work.navigation.NavigationWork
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkStateWriterImpl
import com.alrolor.charamelmini.domain.work.photo_upload.PhotoUploadConfig
import com.alrolor.charamelmini.domain.work.photo_upload.PhotoUploadStateWriterImpl
import com.alrolor.charamelmini.domain.work.photo_upload.PhotoUploadWork
import com.alrolor.charamelmini.domain.work.robot_setting.RobotSettingWork
import com.alrolor.charamelmini.domain.work.schedule.ScheduleWork
import com.alrolor.charamelmini.domain.work.speak.SpeakWork
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkStateWriterImpl
import com.alrolor.charamelmini.domain.work.tts.TtsWork
import com.alrolor.charamelmini.domain.work.tts.TtsWorkStateWriterImpl
import com.alrolor.charamelmini.domain.work.video.VideoWork
import com.alrolor.charamelmini.domain.work.video.VideoWorkStateWriterImpl
import com.alrolor.charamelmini.port.app_storage.AppStorageImpl
import com.alrolor.charamelmini.port.app_storage.AppStoragePort
import com.alrolor.charamelmini.port.app_update.DirDownloadImpl
import com.alrolor.charamelmini.port.app_update.FileDownloadImpl
import com.alrolor.charamelmini.port.audio_volume.AndroidAudioVolumeImpl
import com.alrolor.charamelmini.port.camera.CameraXCameraImpl
import com.alrolor.charamelmini.port.cms_content.CmsMqttImpl
import com.alrolor.charamelmini.port.cms_content.HttpMediaDownloadImpl
import com.alrolor.charamelmini.port.cms_content.cmsServerOf
import com.alrolor.charamelmini.port.croms_manifest_checker.CromsManifestCheckerPortImpl
import com.alrolor.charamelmini.port.croms_port.CromsPortImpl
import com.alrolor.charamelmini.port.edge_service.EdgeServicePortImpl
import com.alrolor.charamelmini.port.file_upload.FileUploadPort
import com.alrolor.charamelmini.port.file_upload.FileUploadSite
import com.alrolor.charamelmini.port.file_upload.FtpFileUploadImpl
import com.alrolor.charamelmini.port.file_upload.HttpFileUploadImpl
import com.alrolor.charamelmini.port.language_port.LanguagePortImpl
import com.alrolor.charamelmini.port.mqtt.HiveMqttImpl
import com.alrolor.charamelmini.port.network.NetworkPort
import com.alrolor.charamelmini.port.network.NetworkPortImpl
import com.alrolor.charamelmini.port.photo_frame.AndroidPhotoFrameImpl
import com.alrolor.charamelmini.port.robot.RobotPort
import com.alrolor.charamelmini.port.robot.TestRobotImpl
import com.alrolor.charamelmini.port.stt.GoogleCloudSttImpl
import com.alrolor.charamelmini.port.tts.GoogleCloudTtsImpl
import com.alrolor.charamelmini.port.tts.TtsLanguage
import com.alrolor.charamelmini.port.tts.TtsOption
import com.alrolor.charamelmini.port.tts.TtsVoice
import com.alrolor.charamelmini.ui.admin.AdminVm
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupVm
import com.alrolor.charamelmini.ui.body.BodyVm
import com.alrolor.charamelmini.ui.body.guide.docent.DocentDisplayWriterImpl
import com.alrolor.charamelmini.ui.caption.CaptionVm
import com.alrolor.charamelmini.ui.compose.CharamelCompose
import com.alrolor.charamelmini.ui.devel.DevelVm
import com.alrolor.charamelmini.ui.emergency_stop.EmergencyStopVm
import com.alrolor.charamelmini.ui.popup.PopupVm

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A Kotlin object, so there is one AppProvider per class loader. Its eager fields, the two stores,
 * are built when the object is first touched, which can be before initialize runs. Everything else
 * waits until its property is read.
 */
object AppProvider {
    /**
     * Stays unset until initialize runs. A lazy below that uses it and is read earlier throws
     * UninitializedPropertyAccessException, and because a lazy whose block throws keeps no value,
     * the block runs again on the next read.
     */
    private lateinit var applicationContext: Context

    /**
     * Keeps context.applicationContext rather than the context passed in, so an Activity handed
     * here is not held for the life of the process. Calling this again replaces the field, but
     * lazies already built keep the context they were given.
     */
    fun initialize(context: Context) {
        applicationContext = context.applicationContext
    }

    /**
     * Outside addresses, credentials and ids are settings: the JVM system property
     * `charamel.<key>`, or [default], which points at this machine.
     */
    private fun setting(key: String, default: String): String = System.getProperty("charamel.$key", default)


    // One store instance serves both as the read-only store and as its snapshot writer
    private val appStoreImpl = AppStoreImpl()
    /**
     * appStoreImpl must stay declared above this line. Object initializers run in text order, and
     * a val read before its initializer has run is still null at run time, even when its type is
     * non-null.
     */
    val appStore: AppStore = appStoreImpl
    private val appDisplayStoreImpl = AppDisplayStoreImpl()
    /**
     * Exposed only through the read interface. Writes go through appDisplaySnapshotWriter, which
     * returns this same instance, so what the display writers put in is what this store hands out.
     */
    val appDisplayStore: AppDisplayStore = appDisplayStoreImpl
    /**
     * Created on first use and then shared. messageSender below returns this same bus, and the
     * same bus is passed to appMessageActor.
     */
    val messageBus: MessageBus by lazy { MessageBus() }
    /**
     * A getter, not a stored field: each read returns messageBus, which forces the bus's lazy on
     * first use, and callers see only its MessageSender side.
     */
    val messageSender: MessageSender get() = messageBus

    /**
     * The broker is read from the settings `charamel.mqtt.host`, `.port`, `.username` and
     * `.password`. 1883 is the standard port for plain, unencrypted MQTT over TCP.
     */
    val mqttPort: HiveMqttImpl by lazy {
        // Each setting is looked up with System.getProperty when this block runs, and the port
        // text must parse as an Int. With no charamel.mqtt.port set it becomes 1883; a value such
        // as 18x3 makes toInt throw NumberFormatException, and the lazy stays unset, so the next
        // read tries again.
        HiveMqttImpl(
            host = setting("mqtt.host", "127.0.0.1"),
            port = setting("mqtt.port", "1883").toInt(),
            username = setting("mqtt.username", ""),
            password = setting("mqtt.password", "")
        )
    }
    /**
     * CROMS and the edge manager share the broker of `mqttPort`; `charamel.mqtt.model` is the
     * model code in their topics. Their traffic goes to the app log.
     */
    val cromsPort: CromsPortImpl by lazy {
        // Builds its own client from the same settings mqttPort reads instead of reusing mqttPort,
        // so this and edgeServicePort are separate client objects for the same broker. The log
        // lambda captures appStoreImpl directly and tags every line LogLevel.DEBUG.
        CromsPortImpl(
            host = setting("mqtt.host", "127.0.0.1"),
            port = setting("mqtt.port", "1883").toInt(),
            modelCode = setting("mqtt.model", "charamel-mini"),
            username = setting("mqtt.username", ""),
            password = setting("mqtt.password", ""),
            identifierPrefix = "charamel-mini",
            trafficLog = { appStoreImpl.addTextLog(LogLevel.DEBUG, it) }
        )
    }
    val edgeServicePort: EdgeServicePortImpl by lazy {
        // Takes the same arguments as cromsPort, identifierPrefix included, but is a distinct
        // instance. Because the values are written out again rather than shared, a change to them
        // has to be made in both blocks.
        EdgeServicePortImpl(
            host = setting("mqtt.host", "127.0.0.1"),
            port = setting("mqtt.port", "1883").toInt(),
            modelCode = setting("mqtt.model", "charamel-mini"),
            username = setting("mqtt.username", ""),
            password = setting("mqtt.password", ""),
            identifierPrefix = "charamel-mini",
            trafficLog = { appStoreImpl.addTextLog(LogLevel.DEBUG, it) }
        )
    }
    /**
     * `charamel.cms.env` ("dev" or "prod") picks the CMS broker through `cmsServerOf`.
     */
    val cmsContentPort: CmsMqttImpl by lazy {
        // cmsServerOf supplies host, port and topic prefix together. Only the login comes from the
        // separate charamel.cms settings, and the client identifier is fixed text rather than a
        // setting.
        val cmsServer = cmsServerOf(cmsEnv = setting("cms.env", "dev"))
        CmsMqttImpl(
            host = cmsServer.host,
            port = cmsServer.port,
            topicPrefix = cmsServer.topicPrefix,
            username = setting("cms.username", ""),
            password = setting("cms.password", ""),
            identifier = "charamel-mini",
            trafficLog = { appStoreImpl.addTextLog(LogLevel.DEBUG, it) }
        )
    }
    /**
     * Needs applicationContext, so it must first be read after initialize; ttsService is the only
     * member here that uses it.
     */
    val ttsPort: GoogleCloudTtsImpl by lazy {
        GoogleCloudTtsImpl(applicationContext)
    }
    /**
     * Follows the same rule as ttsPort. It is reached only through sttService, and sttService is
     * given only to the facility list state.
     */
    val sttPort: GoogleCloudSttImpl by lazy {
        GoogleCloudSttImpl(applicationContext)
    }
    /**
     * Typed as RobotPort, so users see only the interface. The TestRobotImpl instance is shared by
     * robotService and the POI edit handler.
     */
    val robotPort: RobotPort by lazy {
        TestRobotImpl(applicationContext)
    }
    /**
     * One storage instance sits behind robotSettingRepository, appConfigRepository,
     * cmsContentSyncService, appDisplayWork and charamelCompose, so all of them read and write
     * through the same object.
     */
    val appStorage: AppStoragePort by lazy {
        AppStorageImpl(applicationContext)
    }
    /**
     * Takes no context, so unlike its neighbours it can be built before initialize;
     * appUpdateService is its only user.
     */
    val dirDownloadPort: DirDownloadImpl by lazy {
        DirDownloadImpl()
    }
    /**
     * Takes no context either, and appUpdateService is its only user.
     */
    val fileDownloadPort: FileDownloadImpl by lazy {
        FileDownloadImpl()
    }
    /**
     * Needs the context from initialize; adminVm is its only user here.
     */
    val networkPort: NetworkPort by lazy {
        NetworkPortImpl(applicationContext)
    }
    /**
     * photoUploadWork, logUploadWork and mapUploadWork all share this one FTP instance.
     */
    val ftpUploadPort: FileUploadPort by lazy {
        FtpFileUploadImpl()
    }
    /**
     * Only photoUploadWork takes the HTTP uploader; logs and maps go through ftpUploadPort alone.
     */
    val httpUploadPort: FileUploadPort by lazy {
        HttpFileUploadImpl()
    }
    /**
     * The camera port; the screen hands it its lifecycle and preview surface.
     */
    val cameraEnvironment: CameraXCameraImpl by lazy {
        // Shared by cameraService and photoShotService, so both drive the same camera port object.
        CameraXCameraImpl(context = applicationContext)
    }
    /**
     * Content media, the downloaded content documents and the photo frames live here.
     */
    val contentsDir: File by lazy {
        // getExternalFilesDir(null) is the app-specific external files folder. If storage is
        // unavailable and it returns null, the File(parent, child) constructor treats the parent
        // as absent, and the result is the relative path contents. Nothing in this file creates
        // the folder.
        File(applicationContext.getExternalFilesDir(null), "contents")
    }

    /**
     * Every state writer below that takes a snapshotWriter or appSnapshotWriter argument gets this
     * value, so all of their partial states land in the one store that appStore readers see.
     */
    val appSnapshotWriter: AppSnapshotWriter by lazy {
        appStoreImpl
    }
    /**
     * Every display writer built below takes this as its target.
     */
    val appDisplaySnapshotWriter: AppDisplaySnapshotWriter by lazy {
        appDisplayStoreImpl
    }

    /**
     * Built from the eager store and the bus alone, so it can be created before initialize.
     */
    val appPhaseWork by lazy {
        AppPhaseWork(
            appStore = appStore,
            messageSender = messageSender
        )
    }
    /**
     * Passed to contentUpdateWork under the name contentUpdatePhaseTransition; what it writes
     * lands in the shared app store.
     */
    val contentUpdateStateWriter by lazy {
        ContentUpdateStateWriterImpl(
            appSnapshotWriter = appSnapshotWriter,
        )
    }
    /**
     * Reads appScope, which is declared further down. This works because both are lazy: appScope
     * is created on this read if nothing has built it yet. Reading this also builds
     * cmsContentSyncService, and with it the CMS client, cromsService and the mode data sources.
     */
    val contentUpdateWork by lazy {
        ContentUpdateWork(
            contentUpdatePhaseTransition = contentUpdateStateWriter,
            messageSender = messageSender,
            appStore = appStore,
            cmsContentSyncService = cmsContentSyncService,
            scope = appScope
        )
    }
    val serviceStartupStateWriter by lazy {
        ServiceStartupStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    val contentLoadingStateWriter by lazy {
        ContentLoadingStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    /**
     * taskRepository and modeRepository read asset and downloaded files through the context, so
     * building this needs initialize first.
     */
    val contentLoadingWork by lazy {
        ContentLoadingWork(
            messageSender = messageSender,
            taskRepository = taskRepository,
            modeRepository = modeRepository,
            scope = appScope,
            contentLoadingStateWriter = contentLoadingStateWriter,
            config = ContentLoadingWorkConfig(1)
        )
    }
    val contentErrorStateWriter by lazy {
        ContentErrorStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    /**
     * Built from its state writer alone, with no bus or store, yet it is still one of the
     * receivers given to appMessageActor.
     */
    val contentErrorWork by lazy {
        ContentErrorWork(
            contentErrorStateWriter = contentErrorStateWriter
        )
    }
    val appStartupStateWriter by lazy {
        AppStartupStateStateWriterImpl(
            appSnapshotWriter = appSnapshotWriter
        )
    }
    /**
     * Its state writer is passed under the name appStartupStateTransition, and it runs its
     * coroutines on the shared appScope.
     */
    val appStartupWork by lazy {
        AppStartupWork(
            appStartupStateTransition = appStartupStateWriter,
            messageSender = messageSender,
            scope = appScope,
        )
    }
    val robotStartupStateWriter by lazy {
        RobotStartupStateWriterImpl(
            appSnapshotWriter = appSnapshotWriter
        )
    }
    /**
     * Reading this builds robotService and therefore robotPort, which needs initialize.
     * RobotStartupConfig() keeps its default values.
     */
    val robotStartupWork by lazy {
        RobotStartupWork(
            messageSender = messageSender,
            appStore = appStore,
            robotStartupStateWriter = robotStartupStateWriter,
            robotStartupConfig = RobotStartupConfig(),
            robotService = robotService
        )
    }
    /**
     * `isOffline` is read once, when this work is first built. A later change in the config
     * repository is not seen by this instance.
     */
    val serviceStartupWork by lazy {
        // Reading this builds a large part of the graph at once: the CTM, CROMS, TTS, language and
        // volume services, both report works, userCheckWork and, through appConfigRepository, the
        // app storage. controlConnectionDisplaySec is set to 3 here.
        ServiceStartupWork(
            messageSender = messageSender,
            serviceStartupStateWriter = serviceStartupStateWriter,
            appScope = appScope,
            ctmService = ctmService,
            cromsService = cromsService,
            ttsService = ttsService,
            languageService = languageService,
            audioVolumeService = audioVolumeService,
            locationReportWork = locationReportWork,
            monitoringReportWork = monitoringReportWork,
            userCheckWork = userCheckWork,
            offline = appConfigRepository.isOffline,
            config = ServiceStartupWorkConfig(
                controlConnectionDisplaySec = 3
            )
        )
    }
    val operatingStateWriter by lazy {
        OperatingStateWriterImpl(
            appSnapshotWriter = appSnapshotWriter,
        )
    }
    val operatingWork by lazy {
        OperatingWork(
            operatingStateWriter = operatingStateWriter,
            messageSender = messageSender,
        )
    }
    /**
     * A single mode writer is shared by every mode work, `scheduleWork` and the mode state
     * writers. Mode state written by one is what the others read back through the store.
     */
    val modeTypeStateWriter by lazy {
        // Unlike most state writers here, it is handed the bus as well as the snapshot writer.
        ModeStateWriterImpl(
            snapshotWriter = appSnapshotWriter,
            messageSender = messageSender,
        )
    }
    /**
     * The same instance is passed as both `modeTransition` and `modeTypeStateWriter`, so writes
     * through either parameter go to the same place.
     */
    val diagnoseMode by lazy {
        // Also holds userCheckWork, the same instance that serviceStartupWork is given and that
        // appMessageActor receives.
        DiagnoseMode(
            appStore = appStore,
            modeTransition = modeTypeStateWriter,
            modeTypeStateWriter = modeTypeStateWriter,
            messageSender = messageSender,
            userCheckWork = userCheckWork
        )
    }
    /**
     * The name says execution state, but it is built as AppControlWriterImpl. The single instance
     * is shared by appControlWork, modeWork (as appControlWriter) and appDisplayWork, so control
     * state written from the screen side and from a mode goes through one writer.
     */
    val appExecutionStateWriter by lazy {
        AppControlWriterImpl(
            snapshotWriter = appSnapshotWriter,
            messageSender = messageSender
        )
    }
    val appControlWork by lazy {
        AppControlWork(
            executionStateWriter = appExecutionStateWriter
        )
    }

    val modeWork by lazy {
        // Holds modeTypeStateWriter under the name modeStopRequestStateWriter. It also holds the
        // same modeEndingWork instance that appMessageActor receives, so both paths act on one
        // ending work.
        ModeWork(
            appStore = appStore,
            appControlWriter = appExecutionStateWriter,
            modeStopRequestStateWriter = modeTypeStateWriter,
            modeEndingWork = modeEndingWork,
            messageSender = messageSender
        )
    }
    val modeEndingWork by lazy {
        ModeEndingWork(
            appStore = appStore,
            modeStateWriter = modeTypeStateWriter,
            messageSender = messageSender
        )
    }
    val modeTransitionCleanupWork by lazy {
        // One cleanup instance is passed to patrol closing, promote closing, rest mode and test
        // move. It is not in appMessageActor's receiver list; those holders are its only way in.
        ModeTransitionCleanupWork(
            appStore = appStore,
            messageSender = messageSender,
            audioVolumeService = audioVolumeService
        )
    }
    val navigationWorkStateWriter by lazy {
        NavigationWorkStateWriterImpl(
            snapshotWriter = appSnapshotWriter,
        )
    }
    val videoWorkStateWriter by lazy {
        VideoWorkStateWriterImpl(
            snapshotWriter = appSnapshotWriter,
        )
    }
    val audioWorkStateWriter by lazy {
        AudioWorkStateWriterImpl(
            snapshotWriter = appSnapshotWriter,
        )
    }
    /**
     * Holds robotService and a NavigationConfig() with its defaults; navigationWorkStateWriter is
     * built only for this work.
     */
    val navigationWork by lazy {
        NavigationWork(
            appStore = appStore,
            navigationWorkStateWriter = navigationWorkStateWriter,
            navigationConfig = NavigationConfig(),
            messageSender = messageSender,
            robotService = robotService
        )
    }
    val videoWork by lazy {
        VideoWork(
            appStore = appStore,
            videoWorkStateWriter = videoWorkStateWriter,
            messageSender = messageSender,
        )
    }
    val audioWork by lazy {
        AudioWork(
            appStore = appStore,
            audioWorkStateWriter = audioWorkStateWriter,
            messageSender = messageSender
        )
    }
    val speakWork by lazy {
        // The speak state writer is built inline, so no other member can reach it. It is still
        // created only once, because the surrounding lazy runs once; the TTS, media-clear and
        // charge works follow the same pattern.
        SpeakWork(
            appStore = appStore,
            ttsService = ttsService,
            speakWorkStateWriter = SpeakWorkStateWriterImpl(snapshotWriter = appSnapshotWriter),
            messageSender = messageSender,
            modeRepository = modeRepository
        )
    }
    val ttsWork by lazy {
        TtsWork(
            ttsService = ttsService,
            ttsWorkStateWriter = TtsWorkStateWriterImpl(snapshotWriter = appSnapshotWriter),
            messageSender = messageSender
        )
    }
    val mediaClearWork by lazy {
        MediaClearWork(
            appStore = appStore,
            mediaClearStateWriter = MediaClearStateWriterImpl(snapshotWriter = appSnapshotWriter),
            messageSender = messageSender
        )
    }
    /**
     * ChargeConfig() keeps its defaults. Like navigationWork, it reaches the robot only through
     * the shared robotService.
     */
    val chargeWork by lazy {
        ChargeWork(
            appStore = appStore,
            stateWriter = ChargeWorkStateWriterImpl(snapshotWriter = appSnapshotWriter),
            config = ChargeConfig(),
            messageSender = messageSender,
            robotService = robotService
        )
    }

    /**
     * Not a receiver of appMessageActor; in this file only serviceStartupWork is given it. It
     * reports through the same ctmService instance as monitoringReportWork.
     */
    val locationReportWork by lazy {
        LocationReportWork(
            appStore = appStore,
            robotService = robotService,
            ctmService = ctmService
        )
    }
    val monitoringReportWork by lazy {
        MonitoringReportWork(
            appStore = appStore,
            ctmService = ctmService
        )
    }

    val userCheckStateWriter by lazy {
        // Gets the bus as well as the snapshot writer, like the mode and control writers.
        UserCheckStateWriterImpl(
            snapshotWriter = appSnapshotWriter,
            messageSender = messageSender
        )
    }
    /**
     * serviceStartupWork, diagnoseMode and appMessageActor all hold this same object.
     */
    val userCheckWork by lazy {
        UserCheckWork(
            appStore = appStore,
            userCheckStateWriter = userCheckStateWriter
        )
    }


    /**
     * File-backed through the application context. scheduleWork and bodyVm both hold this one
     * repository.
     */
    val scheduleRepository by lazy { FileScheduleRepositoryImpl(context = applicationContext) }
    /**
     * Gets the shared mode writer under the name desiredModeWriter, and runs on appScope together
     * with taskRepository.
     */
    val scheduleWork by lazy {
        ScheduleWork(
            desiredModeWriter = modeTypeStateWriter,
            taskRepository = taskRepository,
            scheduleRepository = scheduleRepository,
            scope = appScope
        )
    }
    /**
     * Wraps the shared mode writer. It is itself the parent writer passed to the standby,
     * facility, docent, info, faq, program and photo writers and works, and to
     * guideUserSessionWork.
     */
    val guideModeStateWriter by lazy {
        GuideModeStateWriterImpl(
            appStore = appStore,
            modeTypeStateWriter = modeTypeStateWriter
        )
    }
    val guideModeWork by lazy {
        // The writer and the work need each other, so the writer is built first without the work
        // and is given it through init in also, right after the constructor returns. init runs
        // only when guideModeWork is read, so any use of guideModeStateWriter before that happens
        // before it has been handed the work. Among the ModeConfig uses, only this one sets
        // openingWaitCount (to 5); patrol, promote, rest and low power pass ModeConfig() with its
        // defaults.
        GuideModeWork(
            appStore = appStore,
            modeTransition = modeTypeStateWriter,
            guideModeStateWriter = guideModeStateWriter,
            messageSender = messageSender,
            modeConfig = ModeConfig(
                openingWaitCount = 5
            ),
            guideModeProcessor = GuideModeProcessor(),
            guideOpeningState = GuideOpeningState(appStore = appStore, guideModeStateWriter = guideModeStateWriter, messageSender = messageSender),
            guideHomeState = GuideHomeState(appStore = appStore, guideModeStateWriter = guideModeStateWriter, messageSender = messageSender),
            guideStandbyState = GuideStandbyState(),
            guideFacilityState = GuideFacilityState(messageSender = messageSender),
            guideDocentState = GuideDocentState(messageSender = messageSender, audioVolumeService = audioVolumeService),
            guideInfoState = GuideInfoState(messageSender = messageSender),
            guideFaqState = GuideFaqState(messageSender = messageSender),
            guideProgramState = GuideProgramState(messageSender = messageSender),
            guidePhotoState = GuidePhotoState(messageSender = messageSender, photoSession = photoSession)
        ).also { guideModeStateWriter.init(it) }
    }
    val guideUserSessionWork by lazy {
        // Holds the same guideModeStateWriter as guideModeWork; guideUserSessionTimeoutSec is set
        // to 20 here.
        GuideUserSessionWork(
            appStore = appStore,
            guideModeStateWriter = guideModeStateWriter,
            guideModeConfig = GuideModeConfig(
                guideUserSessionTimeoutSec = 20
            ),
            messageSender = messageSender
        )
    }
    val standbyWorkStateWriter by lazy {
        // Wraps only guideModeStateWriter and has no snapshot writer of its own.
        StandbyWorkStateWriterImpl(
            guideModeStateWriter = guideModeStateWriter
        )
    }
    val standbyWork by lazy {
        StandbyWork(
            appStore = appStore,
            standbyWorkStateWriter = standbyWorkStateWriter,
            messageSender = messageSender,
            robotService = robotService
        )
    }
    val standbyFaceSpeechWork by lazy {
        // Is given only the store and the bus, with no state writer.
        StandbyFaceSpeechWork(
            appStore = appStore,
            messageSender = messageSender
        )
    }
    val facilityStateWriter by lazy {
        // Is handed facilityWork through init once facilityWork is read; until then it has not
        // received the work.
        FacilityStateWriterImpl(
            appStore = appStore,
            guideModeStateWriter = guideModeStateWriter,
            messageSender = messageSender
        )
    }
    val facilityWork by lazy {
        // Four facility states are built inline, all sharing facilityStateWriter. Only the list
        // state gets sttService, and only the moving state gets robotService and a FacilityConfig
        // with arrivedWaitCount 5. The finished work goes back to the writer through also.
        FacilityWork(
            appStore = appStore,
            facilityStateWriter = facilityStateWriter,
            facilityListState = FacilityListState(
                appStore = appStore,
                facilityStateWriter = facilityStateWriter,
                guideModeStateWriter = guideModeStateWriter,
                messageSender = messageSender,
                sttService = sttService
            ),
            facilityDetailState = FacilityDetailState(
                appStore = appStore,
                facilityStateWriter = facilityStateWriter,
                guideModeStateWriter = guideModeStateWriter,
                messageSender = messageSender
            ),
            facilityMovingState = FacilityMovingState(
                appStore = appStore,
                facilityStateWriter = facilityStateWriter,
                messageSender = messageSender,
                facilityConfig = FacilityConfig(
                    arrivedWaitCount = 5
                ),
                robotService = robotService
            ),
            facilityArrivedState = FacilityArrivedState(
                appStore = appStore,
                facilityStateWriter = facilityStateWriter,
                guideModeStateWriter = guideModeStateWriter,
                messageSender = messageSender
            )
        ).also { facilityStateWriter.init(it) }
    }
    val docentStateWriter by lazy {
        // Holds audioVolumeService as well as the guide writer, and receives its DocentWork
        // through init once docentWork is built.
        DocentStateWriterImpl(
            appStore = appStore,
            guideModeStateWriter = guideModeStateWriter,
            audioVolumeService = audioVolumeService
        )
    }
    val docentProcessor by lazy {
        // A separate member so that every one of the eight docent states built in docentWork holds
        // this same processor object.
        DocentProcessor(
            appStore = appStore,
            docentStateWriter = docentStateWriter,
            messageSender = messageSender
        )
    }
    val docentWork by lazy {
        // Eight state objects are built inline. The list state also gets robotSettingRepository,
        // the TTS state ttsService and the moving state robotService, so reading this builds those
        // as well. The writer receives the work through init only after construction.
        DocentWork(
            appStore = appStore,
            docentStateWriter = docentStateWriter,
            docentGroupState = DocentGroupState(appStore = appStore, docentStateWriter = docentStateWriter, docentProcessor = docentProcessor, messageSender = messageSender),
            docentListState = DocentListState(
                appStore = appStore,
                docentStateWriter = docentStateWriter,
                guideModeStateWriter = guideModeStateWriter,
                messageSender = messageSender,
                docentProcessor = docentProcessor,
                robotSettingRepository = robotSettingRepository
            ),
            docentTtsSynthesizingState = DocentTtsSynthesizingState(appStore = appStore, docentStateWriter = docentStateWriter, ttsService = ttsService, docentProcessor = docentProcessor),
            docentMovingState = DocentMovingState(
                appStore = appStore,
                docentStateWriter = docentStateWriter,
                messageSender = messageSender,
                docentProcessor = docentProcessor,
                robotService = robotService
            ),
            docentImageArrivedState = DocentImageArrivedState(appStore = appStore, docentStateWriter = docentStateWriter, messageSender = messageSender, docentProcessor = docentProcessor),
            docentVideoArrivedState = DocentVideoArrivedState(appStore = appStore, docentStateWriter = docentStateWriter, messageSender = messageSender, docentProcessor = docentProcessor),
            docentWaitingState = DocentWaitingState(messageSender = messageSender, docentProcessor = docentProcessor, docentStateWriter = docentStateWriter),
            docentCompletedState = DocentCompletedState(messageSender = messageSender, docentProcessor = docentProcessor)
        ).also { docentStateWriter.init(it) }
    }
    val infoStateWriter by lazy {
        InfoStateWriterImpl(
            appStore = appStore,
            guideModeStateWriter = guideModeStateWriter
        )
    }
    val infoWork by lazy {
        // The work and both of its states hold infoStateWriter, and the list state and the work
        // also get the guide writer directly. The writer receives the work through init after
        // construction.
        InfoWork(
            appStore = appStore,
            infoStateWriter = infoStateWriter,
            guideModeStateWriter = guideModeStateWriter,
            messageSender = messageSender,
            infoListState = InfoListState(appStore = appStore, infoStateWriter = infoStateWriter, messageSender = messageSender, guideModeStateWriter = guideModeStateWriter),
            infoDetailState = InfoDetailState(appStore = appStore, infoStateWriter = infoStateWriter, messageSender = messageSender)
        ).also { infoStateWriter.init(it) }
    }
    val faqStateWriter by lazy {
        // Shares the guide writer; it gets faqWork through init.
        FaqStateWriterImpl(appStore = appStore, guideModeStateWriter = guideModeStateWriter)
    }
    val faqWork by lazy {
        // Has no separate state objects. The writer is handed the work in also, right after
        // construction.
        FaqWork(
            appStore = appStore,
            faqStateWriter = faqStateWriter,
            guideModeStateWriter = guideModeStateWriter,
            messageSender = messageSender
        ).also { faqStateWriter.init(it) }
    }
    // `ProgramWork` is internal to the app module, so this member can't be public.
    private val programWork by lazy {
        // Unlike its guide siblings, its state writer is built inline and no init call is made on
        // it here.
        ProgramWork(
            appStore = appStore,
            programStateWriter = ProgramStateWriterImpl(guideModeStateWriter = guideModeStateWriter),
            guideModeStateWriter = guideModeStateWriter,
            messageSender = messageSender
        )
    }
    /**
     * One session, shared by the photo work and the guide's photo state; its shots go to a scratch
     * folder in the cache, its frames come from `contentsDir`.
     */
    val photoSession by lazy {
        // cacheDir is the app's internal cache, which the system may clear when space runs low;
        // sessionDir is a child of it and is not created here. Reading this builds cameraService
        // and photoShotService.
        PhotoSession(
            sessionDir = File(applicationContext.cacheDir, "photo_session"),
            contentsDir = contentsDir,
            cameraService = cameraService,
            photoShotService = photoShotService
        )
    }
    private val photoStateWriter by lazy {
        // Private, so only photoWork can reach it, and it receives photoWork through init.
        PhotoStateWriterImpl(appStore = appStore, guideModeStateWriter = guideModeStateWriter)
    }
    val photoWork by lazy {
        // Shares photoSession with the GuidePhotoState built inside guideModeWork; whichever of
        // the two is read first builds the session.
        PhotoWork(
            appStore = appStore,
            photoStateWriter = photoStateWriter,
            photoSession = photoSession,
            messageSender = messageSender
        ).also { photoStateWriter.init(it) }
    }
    val remoteModeStateWriter by lazy {
        // Wraps the shared mode writer. Unlike the guide, patrol and promote writers, it gets no
        // init call.
        RemoteModeStateWriterImpl(
            modeTypeStateWriter = modeTypeStateWriter
        )
    }
    val remoteModeWork by lazy {
        // Gets the mode writer twice, directly as modeTransition and inside remoteModeStateWriter.
        // RemoteModeConfig sets openingWaitCount to 5, the same value guideModeWork puts in its
        // ModeConfig.
        RemoteModeWork(
            appStore = appStore,
            modeTransition = modeTypeStateWriter,
            remoteModeStateWriter = remoteModeStateWriter,
            messageSender = messageSender,
            robotService = robotService,
            ttsService = ttsService,
            robotSettingRepository = robotSettingRepository,
            remoteModeConfig = RemoteModeConfig(
                openingWaitCount = 5
            )
        )
    }
    val patrolModeStateWriter by lazy {
        // The parent writer of both the basic and AI patrol writers; it receives patrolModeWork
        // through init.
        PatrolModeStateWriterImpl(
            appStore = appStore,
            modeStateWriter = modeTypeStateWriter
        )
    }
    val patrolModeWork by lazy {
        // Five patrol states are built inline, all holding patrolModeStateWriter, and only the
        // closing state gets modeTransitionCleanupWork. PatrolModeProcessor is built with the bus.
        // The work goes back to the writer through init after construction.
        PatrolModeWork(
            appStore = appStore,
            patrolModeStateWriter = patrolModeStateWriter,
            modeConfig = ModeConfig(),
            patrolModeProcessor = PatrolModeProcessor(messageSender = messageSender),
            patrolOpeningState = PatrolOpeningState(appStore = appStore, patrolModeStateWriter = patrolModeStateWriter, messageSender = messageSender),
            patrolBasicState = PatrolBasicState(appStore = appStore, patrolModeStateWriter = patrolModeStateWriter, messageSender = messageSender),
            patrolAiState = PatrolAiState(appStore = appStore, patrolModeStateWriter = patrolModeStateWriter, messageSender = messageSender),
            patrolChargingState = PatrolChargingState(patrolModeStateWriter = patrolModeStateWriter, messageSender = messageSender),
            patrolClosingState = PatrolClosingState(appStore = appStore, patrolModeStateWriter = patrolModeStateWriter, modeTransitionCleanup = modeTransitionCleanupWork)
        ).also { patrolModeStateWriter.init(it) }
    }
    val basicPatrolStateWriter by lazy {
        // A child writer over patrolModeStateWriter; it receives basicPatrolWork through init.
        BasicPatrolStateWriterImpl(
            appStore = appStore,
            patrolModeStateWriter = patrolModeStateWriter
        )
    }
    val basicMovingState by lazy {
        // Kept as its own member because basicPatrolWork and BasicTakePhotoState must hold this
        // same moving state. Building it inline twice would give them two separate objects.
        BasicMovingState(
            appStore = appStore,
            basicPatrolStateWriter = basicPatrolStateWriter,
            messageSender = messageSender,
            basicPatrolConfig = BasicPatrolConfig()
        )
    }
    /**
     * No map is an HTTP photo site here, so every patrol photo is queued for FTP.
     */
    val basicPatrolWork by lazy {
        // The take-photo state is the only state here given the Android context, along with
        // cameraService. The work is handed to basicPatrolStateWriter after construction.
        BasicPatrolWork(
            appStore = appStore,
            basicPatrolProcessor = BasicPatrolProcessor(),
            basicMovingState = basicMovingState,
            basicTakePhotoState = BasicTakePhotoState(
                context = applicationContext,
                appStore = appStore,
                basicPatrolStateWriter = basicPatrolStateWriter,
                basicMovingState = basicMovingState,
                cameraService = cameraService,
                messageSender = messageSender,
                photoHttpSiteCodes = emptyList()
            )
        ).also { basicPatrolStateWriter.init(it) }
    }
    val aiPatrolStateWriter by lazy {
        // A child writer over patrolModeStateWriter; unlike the basic writer, it gets no init call
        // here.
        AiPatrolStateWriterImpl(
            patrolModeStateWriter = patrolModeStateWriter
        )
    }
    val aiMovingState by lazy {
        // A separate member so the work and the preparing, take-photo and stuck states all hold
        // one moving state.
        AiMovingState(
            appStore = appStore,
            aiPatrolStateWriter = aiPatrolStateWriter,
            messageSender = messageSender
        )
    }
    val aiPatrolWork by lazy {
        AiPatrolWork(
            appStore = appStore,
            messageSender = messageSender,
            aiPatrolStateWriter = aiPatrolStateWriter,
            aiPreparingState = AiPreparingState(aiPatrolStateWriter = aiPatrolStateWriter, messageSender = messageSender, aiMovingState = aiMovingState),
            aiMovingState = aiMovingState,
            aiTakePhotoState = AiTakePhotoState(appStore = appStore, aiPatrolStateWriter = aiPatrolStateWriter, messageSender = messageSender, aiMovingState = aiMovingState),
            aiStuckState = AiStuckState(aiMovingState = aiMovingState)
        )
    }
    val promoteModeStateWriter by lazy {
        // Wraps the shared mode writer and the store; it receives promoteModeWork through init.
        PromoteModeStateWriterImpl(
            appStore = appStore,
            modeStateWriter = modeTypeStateWriter
        )
    }
    val promoteModeWork by lazy {
        // Seven states are built inline. chargingState gets its own ModeConfig() rather than the
        // instance passed as modeConfig; the two are separate objects built with the same
        // defaults. The closing state holds modeTransitionCleanupWork, and the writer receives the
        // work through init.
        PromoteModeWork(
            appStore = appStore,
            promoteModeStateWriter = promoteModeStateWriter,
            messageSender = messageSender,
            modeConfig = ModeConfig(),
            openingState = PromoteOpeningState(promoteModeStateWriter = promoteModeStateWriter, messageSender = messageSender),
            movingState = PromoteMovingState(appStore = appStore, messageSender = messageSender, promoteModeStateWriter = promoteModeStateWriter),
            movingPauseState = PromoteMovingPauseState(appStore = appStore, promoteModeStateWriter = promoteModeStateWriter, messageSender = messageSender),
            stayState = PromoteStayState(appStore = appStore, promoteModeStateWriter = promoteModeStateWriter),
            stayPauseState = PromoteStayPauseState(promoteModeStateWriter = promoteModeStateWriter),
            chargingState = PromoteChargingState(promoteModeStateWriter = promoteModeStateWriter, messageSender = messageSender, modeConfig = ModeConfig()),
            closingState = PromoteClosingState(promoteModeStateWriter = promoteModeStateWriter, modeTransitionCleanup = modeTransitionCleanupWork)
        ).also { promoteModeStateWriter.init(it) }
    }
    /**
     * The off-charger countdown, shared by rest and low power.
     */
    val restModeConfig by lazy {
        // waitingSec is 30; as one object, editing it changes both users together.
        RestModeConfig(
            waitingSec = 30
        )
    }
    val restModeWork by lazy {
        // Its state writer is built inline over the shared mode writer, and it also holds
        // modeTransitionCleanupWork.
        RestModeWork(
            appStore = appStore,
            restModeStateWriter = RestModeStateWriterImpl(modeStateWriter = modeTypeStateWriter),
            messageSender = messageSender,
            modeConfig = ModeConfig(),
            restModeConfig = restModeConfig,
            modeTransitionCleanup = modeTransitionCleanupWork
        )
    }
    val lowPowerWork by lazy {
        // Writes through modeTypeStateWriter directly, with no mode-specific writer, and holds the
        // same robotSettingRepository as adminVm.
        LowPowerWork(
            appStore = appStore,
            modeStateWriter = modeTypeStateWriter,
            messageSender = messageSender,
            modeConfig = ModeConfig(),
            restModeConfig = restModeConfig,
            robotSettingRepository = robotSettingRepository
        )
    }
    val testMoveWork by lazy {
        // Like lowPowerWork, it has no mode-specific writer, and it holds the shared cleanup work.
        TestMoveWork(
            appStore = appStore,
            modeStateWriter = modeTypeStateWriter,
            modeTransitionCleanup = modeTransitionCleanupWork,
            messageSender = messageSender
        )
    }

    /**
     * SupervisorJob keeps one child's failure from cancelling the scope or its other children.
     * Dispatchers.Default runs them on the shared background pool, not the main thread. Every
     * scope parameter in this file gets this one scope.
     */
    val appScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    val ctmServiceStateWriter by lazy {
        CtmServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    /**
     * The concrete store is handed over as `appLogWriter` as well, giving this same instance a
     * third role besides reader and snapshot writer (also for the robot, CROMS, edge and log
     * upload services).
     */
    val ctmService by lazy {
        // Uses mqttPort, the only client here built without a model code.
        CtmService(
            mqttPort = mqttPort,
            ctmServiceStateWriter = ctmServiceStateWriter,
            appLogWriter = appStoreImpl,
            messageSender = messageSender
        )
    }
    val cromsService by lazy {
        // The manifest checker is built inline. This one service is also the robotIdReader of
        // cmsContentSyncService, and it is held by cromsMissionWork, cromsStateReportWork,
        // logUploadWork and serviceStartupWork.
        CromsService(
            cromsPort = cromsPort,
            cromsManifestCheckerPort = CromsManifestCheckerPortImpl(),
            cromsServiceStateWriter = CromsServiceStateWriterImpl(snapshotWriter = appSnapshotWriter),
            appLogWriter = appStoreImpl,
            messageSender = messageSender
        )
    }
    /**
     * The edge module is the setting `charamel.edge.module.id`, read on each call; without it the
     * robot has no edge, and AI patrol sessions are refused.
     */
    val edgeServiceConfigReader by lazy {
        // Shared by edgeServiceWork and cromsMissionWork.
        EdgeServiceConfigReader { System.getProperty("charamel.edge.module.id") }
    }
    val edgeServiceWork by lazy {
        // Uses edgeServicePort, not cromsPort, even though both are built from the same broker
        // settings.
        EdgeServiceWork(
            appStore = appStore,
            edgeServicePort = edgeServicePort,
            messageSender = messageSender,
            edgeServiceConfigReader = edgeServiceConfigReader,
            appLogWriter = appStoreImpl
        )
    }
    val cromsMissionWork by lazy {
        // The ledger and running-mission repositories are built inline with the application
        // context, so no other member can reach them.
        CromsMissionWork(
            appStore = appStore,
            messageSender = messageSender,
            cromsService = cromsService,
            modeRepository = modeRepository,
            ledgerRepository = FileCromsMissionLedgerRepository(applicationContext),
            runningMissionRepository = FileCromsRunningMissionRepository(applicationContext),
            cromsMissionStateWriter = CromsMissionStateWriterImpl(snapshotWriter = appSnapshotWriter),
            edgeServiceConfigReader = edgeServiceConfigReader
        )
    }
    /**
     * The robot's state and alarms to CROMS, on the ticks and the robot's SDK status events.
     */
    val cromsStateReportWork by lazy {
        CromsStateReportWork(
            appStore = appStore,
            cromsService = cromsService
        )
    }
    /**
     * Media are downloaded into `contentsDir`, where the screens read them; the content's robot
     * id comes from CROMS.
     */
    val cmsContentSyncService by lazy {
        // Reading this builds cmsContentPort, cromsService (for the robot id) and both mode data
        // sources. adminVm reads its state, so reading adminVm builds all of them too.
        CmsContentSyncService(
            cmsContentPort = cmsContentPort,
            mediaDownloadPort = HttpMediaDownloadImpl(cacheDir = contentsDir),
            fileModeDataSource = fileModeDataSource,
            modeRepository = modeRepository,
            storage = appStorage,
            robotIdReader = cromsService
        )
    }
    val cmsContentWork by lazy {
        // Holds the same sync service that adminVm and contentUpdateWork hold, and runs on
        // appScope.
        CmsContentWork(
            cmsContentSyncService = cmsContentSyncService,
            scope = appScope
        )
    }
    val ttsServiceStateWriter by lazy {
        TtsServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    /**
     * Reading this needs `initialize` first, for its own context and for `ttsPort`'s. It is pulled
     * in by `serviceStartupWork`, `remoteModeWork`, the speak and TTS works and the docent's TTS
     * state. The volume is part of the key under which a synthesized text is kept.
     */
    val ttsService by lazy {
        // timeoutSec 5 and the Kor language, KoreanStandardA voice and volume 1f are fixed in code
        // here rather than read from settings.
        TtsService(
            context = applicationContext,
            ttsConfig = TtsConfig(
                timeoutSec = 5,
                option = TtsOption(
                    language = TtsLanguage.Kor,
                    voice = TtsVoice.KoreanStandardA,
                    volume = 1f
                )
            ),
            ttsPort = ttsPort,
            ttsServiceStateWriter = ttsServiceStateWriter,
            messageSender = messageSender
        )
    }
    val sttServiceStateWriter by lazy {
        SttServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    val sttService by lazy {
        // Runs on appScope; the facility list state is its only holder here.
        SttService(
            scope = appScope,
            sttPort = sttPort,
            sttServiceStateWriter = sttServiceStateWriter,
            messageSender = messageSender
        )
    }
    val languageService by lazy {
        // Holds appConfigRepository, the same instance serviceStartupWork and bodyVm use;
        // LanguagePortImpl is built inline.
        LanguageService(
            appConfigRepository = appConfigRepository,
            languagePort = LanguagePortImpl(),
            languageServiceStateWriter = LanguageServiceStateWriterImpl(snapshotWriter = appSnapshotWriter)
        )
    }
    val audioVolumeService by lazy {
        // The Android volume port takes the application context. This single service is held by
        // the cleanup work, the docent state and writer, serviceStartupWork and appDisplayWork,
        // and it is also a receiver of appMessageActor.
        AudioVolumeService(
            audioVolumePort = AndroidAudioVolumeImpl(context = applicationContext),
            stateWriter = AudioVolumeServiceStateWriterImpl(snapshotWriter = appSnapshotWriter),
            messageSender = messageSender
        )
    }
    val cameraService by lazy {
        // Gets the same cameraEnvironment and appScope as photoShotService.
        CameraService(
            scope = appScope,
            cameraPort = cameraEnvironment,
            messageSender = messageSender
        )
    }
    val photoShotService by lazy {
        // Only this camera service also gets a photo frame port, built inline.
        PhotoShotService(
            scope = appScope,
            cameraPort = cameraEnvironment,
            photoFramePort = AndroidPhotoFrameImpl(),
            messageSender = messageSender
        )
    }
    val robotServiceStateWriter by lazy {
        RobotServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    val robotService by lazy {
        // Navigation, charge, standby, robot startup, location report, remote mode and the
        // facility and docent moving states all share this one instance over robotPort.
        RobotService(
            appStore = appStore,
            robotPort = robotPort,
            robotServiceStateWriter = robotServiceStateWriter,
            messageSender = messageSender,
            appLogWriter = appStoreImpl
        )
    }
    val appUpdateServiceStateWriter by lazy {
        AppUpdateServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    val appUpdateService by lazy {
        // The BuildConfig values are fixed when the app is built and tell the service which build
        // is running. AppUpdateServiceConfig() keeps all its defaults.
        AppUpdateService(
            scope = appScope,
            dirDownloadPort = dirDownloadPort,
            fileDownloadPort = fileDownloadPort,
            appUpdateServiceStateWriter = appUpdateServiceStateWriter,
            buildId = BuildConfig.BUILD_ID,
            versionName = BuildConfig.VERSION_NAME,
            config = AppUpdateServiceConfig(
            ),
            context = applicationContext,
        )
    }
    val photoUploadWork by lazy {
        // The remote folder is fixed text here. The work holds both the FTP and the HTTP uploader.
        PhotoUploadWork(
            appStore = appStore,
            scope = appScope,
            ftpUploadPort = ftpUploadPort,
            httpUploadPort = httpUploadPort,
            context = applicationContext,
            fileUploadInfo = FileUploadSite(remoteDir = "mini/charamel_mini/photo"),
            stateWriter = PhotoUploadStateWriterImpl(snapshotWriter = appSnapshotWriter),
            config = PhotoUploadConfig(),
            messageSender = messageSender
        )
    }
    val logUploadWork by lazy {
        // Logs go only over FTP, into LOG_REMOTE_DIR, and cromsService is held here as well.
        LogUploadWork(
            appStore = appStore,
            cromsService = cromsService,
            scope = appScope,
            fileUploadPort = ftpUploadPort,
            context = applicationContext,
            fileUploadSite = FileUploadSite(remoteDir = LOG_REMOTE_DIR),
            messageSender = messageSender,
            appLogWriter = appStoreImpl
        )
    }
    val mapUploadWork by lazy {
        // The config is built first so that FileUploadSite reads the same remoteDir, which keeps
        // the upload target and the config from disagreeing. maxRetryCount 3 and retryWaitSec 10
        // are set here.
        val config = MapUploadConfig(maxRetryCount = 3, retryWaitSec = 10, remoteDir = "mini/charamel_mini/map")
        MapUploadWork(
            appStore = appStore,
            stateWriter = MapUploadStateWriterImpl(snapshotWriter = appSnapshotWriter),
            scope = appScope,
            fileUploadPort = ftpUploadPort,
            context = applicationContext,
            fileUploadSite = FileUploadSite(remoteDir = config.remoteDir),
            config = config,
            messageSender = messageSender
        )
    }
    /**
     * Listens on loopback only while developer mode is on, once `start` has run.
     */
    val poiEditServer by lazy {
        // The handler and the server share appDisplayConfigRepository. The handler reaches
        // robotPort directly, not through robotService.
        PoiEditServer(
            appDisplayConfigRepository = appDisplayConfigRepository,
            handler = PoiEditHandler(
                appStore = appStore,
                appDisplayConfigRepository = appDisplayConfigRepository,
                robotPort = robotPort
            )
        )
    }

    val appTickRunner by lazy {
        // Sends through the bus only, and appRunner is its holder.
        AppTickRunner(messageSender = messageSender)
    }
    val appRunner by lazy {
        // Holds appTickRunner and the same appPhaseWork that is in the actor's receiver list, so
        // both places work on one instance.
        AppRunner(
            scope = appScope,
            appTickRunner = appTickRunner,
            appPhaseWork = appPhaseWork
        )
    }

    val debugDisplayWriter by lazy {
        // Named debugDisplayWriter but built as DevelDisplayWriterImpl; appDisplayWork receives it
        // as develDisplayWriter.
        DevelDisplayWriterImpl(
            appDisplaySnapshotWriter = appDisplaySnapshotWriter
        )
    }
    val adminDisplayWriter by lazy {
        AdminDisplayWriterImpl(
            appDisplaySnapshotWriter = appDisplaySnapshotWriter
        )
    }
    val docentDisplayWriter by lazy {
        DocentDisplayWriterImpl(
            snapshotWriter = appDisplaySnapshotWriter
        )
    }
    val popupDisplayWriter by lazy {
        // Shared by appDisplayWork and adminPasswordTimeoutWork, so both write the admin popup's
        // display state through one writer.
        AdminPopupDisplayWriterImpl(
            appDisplaySnapshotWriter = appDisplaySnapshotWriter
        )
    }
    val appDisplayWork by lazy {
        // Reading this builds appUpdateService, modeRepository, appStorage and the volume and
        // language services, so it needs initialize. It holds appExecutionStateWriter under the
        // name appControlWriter.
        AppDisplayWork(
            appDisplayStore = appDisplayStore,
            develDisplayWriter = debugDisplayWriter,
            adminDisplayWriter = adminDisplayWriter,
            docentDisplayWriter = docentDisplayWriter,
            adminPopupDisplayWriter = popupDisplayWriter,
            appControlWriter = appExecutionStateWriter,
            messageSender = messageSender,
            appUpdateService = appUpdateService,
            appStore = appStore,
            modeRepository = modeRepository,
            appStorage = appStorage,
            appDisplayConfigRepository = appDisplayConfigRepository,
            audioVolumeService = audioVolumeService,
            languageService = languageService,
            context = applicationContext
        )
    }
    val adminPasswordTimeoutWork by lazy {
        // Shares popupDisplayWriter and the display store with appDisplayWork.
        AdminPasswordTimeoutWork(
            appDisplayStore = appDisplayStore,
            adminPopupDisplayWriter = popupDisplayWriter,
            messageSender = messageSender
        )
    }


    //TODO::コレが抜けるとRunner不要？
    val appMessageActor by lazy {
        // Building the actor forces every listed receiver, and through them most of the graph, to
        // be created at once. Reading it is the point where a missing `initialize` or a cycle
        // between lazy initializers shows up. A cycle makes a lazy block call itself again before
        // it has a value, recursing until the stack overflows. `locationReportWork`,
        // `monitoringReportWork`, `sttService` and `appUpdateService` are not receivers, so they
        // are not in this list.
        AppMessageActor(
            scope = appScope,
            messageBus = messageBus,
            receiverList = listOf(
                appRunner,
                appDisplayWork,
                adminPasswordTimeoutWork,
                appPhaseWork,
                contentLoadingWork,
                contentErrorWork,
                contentUpdateWork,
                appStartupWork,
                robotStartupWork,
                serviceStartupWork,
                operatingWork,
                appControlWork,
                modeWork,
                modeEndingWork,
                diagnoseMode,
                navigationWork,
                videoWork,
                audioWork,
                speakWork,
                ttsWork,
                mediaClearWork,
                chargeWork,
                scheduleWork,
                userCheckWork,
                guideModeWork,
                guideUserSessionWork,
                standbyWork,
                standbyFaceSpeechWork,
                facilityWork,
                docentWork,
                infoWork,
                faqWork,
                programWork,
                photoWork,
                remoteModeWork,
                patrolModeWork,
                basicPatrolWork,
                aiPatrolWork,
                promoteModeWork,
                restModeWork,
                lowPowerWork,
                testMoveWork,
                robotSettingWork,
                audioVolumeService,
                cromsService,
                cromsMissionWork,
                cromsStateReportWork,
                edgeServiceWork,
                cmsContentWork,
                photoUploadWork,
                logUploadWork,
                mapUploadWork,
            ),
        )
    }

    //TODO::リポジトリの方が良い？
    val charamelCompose by lazy {
        // Holds only appStorage.
        CharamelCompose(
            appStorage = appStorage
        )
    }
    val taskDataSource by lazy {
        // Reads content shipped in the app's assets, so it needs the context from initialize;
        // taskRepository is its only user.
        AssetTaskDataSource(
            context = applicationContext
        )
    }
    val taskRepository by lazy {
        // contentLoadingWork and scheduleWork both hold this one repository.
        TaskRepositoryImpl(
            taskDataSource = taskDataSource
        )
    }
    val assetModeDataSource by lazy {
        // Read only inside modeRepository's lambda, and only when fileModeDataSource.load returns
        // null.
        AssetModeDataSource(
            context = applicationContext
        )
    }
    /**
     * Content documents downloaded from the CMS; `modeRepository` reads them first and falls back
     * to the one shipped in the assets.
     */
    val fileModeDataSource by lazy {
        // cmsContentSyncService holds this same instance, and so does modeRepository's lambda.
        FileModeDataSource(
            context = applicationContext
        )
    }
    val modeRepository by lazy {
        // ModeDataSource is built from a lambda passed as taskDataSource. The elvis operator
        // reaches the asset source only when the file source returns null, so an exception thrown
        // by the file source propagates instead of falling back. For example, if a downloaded
        // document exists for a version, that document is returned and the asset is never read.
        ModeRepositoryImpl(
            taskDataSource = ModeDataSource { version ->
                fileModeDataSource.load(version) ?: assetModeDataSource.load(version)
            }
        )
    }
    /**
     * One repository instance is shared by `remoteModeWork`, `robotSettingWork`, `lowPowerWork`,
     * the docent list state and `adminVm`, all backed by the same `appStorage`.
     */
    val robotSettingRepository by lazy {
        RobotSettingRepositoryImpl(
            storage = appStorage
        )
    }
    val robotSettingWork by lazy {
        RobotSettingWork(
            robotSettingRepository = robotSettingRepository
        )
    }
    val appConfigRepository by lazy {
        // serviceStartupWork reads isOffline from it once; languageService and bodyVm hold the
        // same instance.
        AppConfigRepositoryImpl(
            storage = appStorage
        )
    }
    val appDisplayConfigRepository by lazy {
        // Takes no context, so it can be built before initialize. poiEditServer, its handler,
        // appDisplayWork and bodyVm share it.
        TestAppDisplayConfigRepositoryImpl()
    }
    val bodyVm by lazy {
        // The screen models live in this object, so there is one of each per process, whichever
        // screen reads them; most take the store, the display store and the bus.
        BodyVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore,
            appConfigRepository = appConfigRepository,
            appDisplayConfigRepository = appDisplayConfigRepository,
            scheduleRepository = scheduleRepository,
            messageSender = messageSender
        )
    }
    val captionVm by lazy {
        CaptionVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore,
            messageSender = messageSender
        )
    }
    val popupVm by lazy {
        PopupVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore,
            messageSender = messageSender
        )
    }
    val emergencyStopVm by lazy {
        // Given only the app store, with no bus or display store.
        EmergencyStopVm(
            appStore = appStore
        )
    }
    val adminVm by lazy {
        // contentsSyncStateSf is read from cmsContentSyncService.state at construction, so reading
        // adminVm builds the sync service along with its CMS and CROMS clients.
        AdminVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore,
            robotSettingRepository = robotSettingRepository,
            networkPort = networkPort,
            modeRepository = modeRepository,
            contentsSyncStateSf = cmsContentSyncService.state,
            messageSender = messageSender
        )
    }
    val adminPopupVm by lazy {
        // Shares modeRepository with the works, so it sees the same content documents.
        AdminPopupVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore,
            modeRepository = modeRepository,
            messageSender = messageSender
        )
    }
    val develVm by lazy {
        DevelVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore,
            messageSender = messageSender
        )
    }
}
