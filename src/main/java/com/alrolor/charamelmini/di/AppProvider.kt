package com.alrolor.charamelmini.di

import android.content.Context

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshotWriter
import com.alrolor.charamelmini.app.data.display.AppDisplayStore
import com.alrolor.charamelmini.app.data.display.AppDisplayStoreImpl
import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.app.work.AppMessageActor
import com.alrolor.charamelmini.app.work.AppRunner
import com.alrolor.charamelmini.app.work.AppTickRunner
import com.alrolor.charamelmini.core.message.MessageBus
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.app_config.TestAppConfigRepositoryImpl
import com.alrolor.charamelmini.data.app_display_config.TestAppDisplayConfigRepositoryImpl
import com.alrolor.charamelmini.data.robot_setting.RobotSettingRepositoryImpl
import com.alrolor.charamelmini.data.schedule.InMemoryScheduleRepository
import com.alrolor.charamelmini.data.task.impl.AssetTaskDataSource
import com.alrolor.charamelmini.data.task.impl.TestTaskRepositoryImpl
import com.alrolor.charamelmini.display.admin.AdminDisplayWriterImpl
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayWriterImpl
import com.alrolor.charamelmini.display.devel.DevelDisplayWriterImpl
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
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseMode
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeStateWriterImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeWork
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
import com.alrolor.charamelmini.domain.service.ctm.CtmService
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.stt.SttService
import com.alrolor.charamelmini.domain.service.stt.SttServiceStateWriterImpl
import com.alrolor.charamelmini.domain.service.tts.TtsConfig
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceStateWriterImpl
import com.alrolor.charamelmini.domain.work.audio.AudioWork
import com.alrolor.charamelmini.domain.work.audio.AudioWorkStateWriterImpl
import com.alrolor.charamelmini.domain.work.location_report.LocationReportWork
import com.alrolor.charamelmini.domain.work.monitoring.MonitoringReportWork
import com.alrolor.charamelmini.domain.work.navigation.NavigationConfig
import com.alrolor.charamelmini.domain.work.navigation.NavigationWork
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkTypeStateWriterImpl
import com.alrolor.charamelmini.domain.work.robot_setting.RobotSettingWork
import com.alrolor.charamelmini.domain.work.schedule.ScheduleWork
import com.alrolor.charamelmini.domain.work.video.VideoWork
import com.alrolor.charamelmini.domain.work.video.VideoWorkStateWriterImpl
import com.alrolor.charamelmini.port.app_storage.AppStorageImpl
import com.alrolor.charamelmini.port.app_storage.AppStoragePort
import com.alrolor.charamelmini.port.app_update.DirDownloadImpl
import com.alrolor.charamelmini.port.app_update.FileDownloadImpl
import com.alrolor.charamelmini.port.mqtt.HiveMqttImpl
import com.alrolor.charamelmini.port.network.NetworkPort
import com.alrolor.charamelmini.port.network.NetworkPortImpl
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
import com.alrolor.charamelmini.ui.popup.PopupVm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide composition root. Apart from the two store instances, every member is built on
 * first read through `lazy` and then cached, so declaration order below does not matter for them.
 * Any member that reaches `applicationContext`, directly or through a dependency, throws
 * `UninitializedPropertyAccessException` if read before `initialize`.
 */
object AppProvider {
    private lateinit var applicationContext: Context

    /**
     * Must run before the first read of any context-dependent member. Calling it again swaps the
     * stored context, but members already built keep the one they captured.
     */
    fun initialize(context: Context) {
        // Only the application context is kept, so this long-lived object never holds on to an
        // Activity passed in by the caller.
        applicationContext = context.applicationContext
    }


    // One store instance serves both as the read-only store and as its snapshot writer
    private val appStoreImpl = AppStoreImpl()
    /**
     * These two store properties are plain initializers, not `lazy`. They run in declaration order
     * when the object is first touched, so each must stay below the implementation it aliases.
     */
    val appStore: AppStore = appStoreImpl
    private val appDisplayStoreImpl = AppDisplayStoreImpl()
    val appDisplayStore: AppDisplayStore = appDisplayStoreImpl
    val messageBus: MessageBus by lazy { MessageBus() }
    /**
     * This is a getter, not a stored field. Each read goes through the lazy `messageBus`, so all
     * senders and the actor share one bus instance.
     */
    val messageSender: MessageSender get() = messageBus as MessageSender

    /**
     * 1883 is the standard port for plain, unencrypted MQTT over TCP.
     */
    val mqttPort: HiveMqttImpl by lazy {
        HiveMqttImpl(host = "10.0.2.2", port = 1883, clientId = "", userName = "")
    }
    val ttsPort: GoogleCloudTtsImpl by lazy {
        GoogleCloudTtsImpl(applicationContext)
    }
    val sttPort: GoogleCloudSttImpl by lazy {
        GoogleCloudSttImpl(applicationContext)
    }
    val robotPort: RobotPort by lazy {
        TestRobotImpl()
    }
    val appStorage: AppStoragePort by lazy {
        AppStorageImpl(applicationContext)
    }
    val dirDownloadPort: DirDownloadImpl by lazy {
        DirDownloadImpl()
    }
    val fileDownloadPort: FileDownloadImpl by lazy {
        FileDownloadImpl()
    }
    val networkPort: NetworkPort by lazy {
        NetworkPortImpl(applicationContext)
    }

    /**
     * Every state writer below is built on this one writer. Whatever they write lands in the
     * instance that is also exposed as `appStore`.
     */
    val appSnapshotWriter: AppSnapshotWriter by lazy {
        appStoreImpl
    }
    val appDisplaySnapshotWriter: AppDisplaySnapshotWriter by lazy {
        appDisplayStoreImpl
    }

    val appPhaseWork by lazy {
        AppPhaseWork(
            appStore = appStore,
            messageSender = messageSender
        )
    }
    val contentUpdateStateWriter by lazy {
        ContentUpdateStateWriterImpl(
            snapshotWriter = appSnapshotWriter,
        )
    }
    val contentUpdateWork by lazy {
        ContentUpdateWork(
            stateWriter = contentUpdateStateWriter,
            messageSender = messageSender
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
    val contentLoadingWork by lazy {
        ContentLoadingWork(
            messageSender = messageSender,
            taskRepository = taskRepository,
            scope = appScope,
            stateWriter = contentLoadingStateWriter,
            config = ContentLoadingWorkConfig(1)
        )
    }
    val contentErrorStateWriter by lazy {
        ContentErrorStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    val contentErrorWork by lazy {
        ContentErrorWork(
            stateWriter = contentErrorStateWriter
        )
    }
    val appStartupStateWriter by lazy {
        AppStartupStateStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    val appStartupWork by lazy {
        AppStartupWork(
            stateWriter = appStartupStateWriter,
            messageSender = messageSender,
            scope = appScope,
        )
    }
    val robotStartupStateWriter by lazy {
        RobotStartupStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    val robotStartupWork by lazy {
        RobotStartupWork(
            messageSender = messageSender,
            appStore = appStore,
            stateWriter = robotStartupStateWriter,
            config = RobotStartupConfig(),
            robotService = robotService
        )
    }
    /**
     * `isOffline()` is read once, when this work is first built. A later change in the config
     * repository is not seen by this instance.
     */
    val serviceStartupWork by lazy {
        ServiceStartupWork(
            messageSender = messageSender,
            stateWriter = serviceStartupStateWriter,
            scope = appScope,
            ctmService = ctmService,
            ttsService = ttsService,
            locationReportWork = locationReportWork,
            monitoringReportWork = monitoringReportWork,
            userCheckWork = userCheckWork,
            isOffline = appConfigRepository.isOffline(),
            config = ServiceStartupWorkConfig(
                timeoutSeconds = 3
            )
        )
    }
    val operatingStateWriter by lazy {
        OperatingStateWriterImpl(
            snapshotWriter = appSnapshotWriter,
        )
    }
    val operatingWork by lazy {
        OperatingWork(
            stateWriter = operatingStateWriter,
            messageSender = messageSender,
        )
    }
    /**
     * A single mode writer is shared by `diagnoseMode`, `modeWork`, `scheduleWork`,
     * `guideModeWork`, `docentWork`, `remoteModeWork`, and the guide and remote state writers.
     * Mode state written by one is what the others read back through the store.
     */
    val modeTypeStateWriter by lazy {
        ModeStateWriterImpl(
            snapshotWriter = appSnapshotWriter,
            messageSender = messageSender,
        )
    }
    /**
     * The same instance is passed as both `stateWriter` and `modeStateWriter`, so writes through
     * either parameter go to the same place.
     */
    val diagnoseMode by lazy {
        DiagnoseMode(
            appStore = appStore,
            stateWriter = modeTypeStateWriter,
            modeStateWriter = modeTypeStateWriter,
            messageSender = messageSender,
            userCheckWork = userCheckWork
        )
    }
    /**
     * This `AppControlWriterImpl` instance is shared by `appControlWork`, `modeWork` and
     * `appDisplayWork`.
     */
    val appExecutionStateWriter by lazy {
        AppControlWriterImpl(
            snapshotWriter = appSnapshotWriter,
            messageSender = messageSender
        )
    }
    val appControlWork by lazy {
        AppControlWork(
            stateWriter = appExecutionStateWriter
        )
    }

    val modeWork by lazy {
        ModeWork(
            appStore = appStore,
            appExecutionStateWriter = appExecutionStateWriter,
            modeStopRequestStateWriter = modeTypeStateWriter,
            messageSender = messageSender
        )
    }
    val navigationWorkStateWriter by lazy {
        NavigationWorkTypeStateWriterImpl(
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
    val navigationWork by lazy {
        NavigationWork(
            appStore = appStore,
            stateWriter = navigationWorkStateWriter,
            config = NavigationConfig(),
            messageSender = messageSender,
            robotService = robotService
        )
    }
    val videoWork by lazy {
        VideoWork(
            appStore = appStore,
            stateWriter = videoWorkStateWriter,
            messageSender = messageSender,
        )
    }
    val audioWork by lazy {
        AudioWork(
            appStore = appStore,
            stateWriter = audioWorkStateWriter,
            messageSender = messageSender
        )
    }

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
        UserCheckStateWriterImpl(
            snapshotWriter = appSnapshotWriter,
            messageSender = messageSender
        )
    }
    val userCheckWork by lazy {
        UserCheckWork(
            appStore = appStore,
            userCheckStateWriter = userCheckStateWriter
        )
    }


    val scheduleRepository by lazy { InMemoryScheduleRepository() }
    val scheduleWork by lazy {
        ScheduleWork(
            desiredModeWriter = modeTypeStateWriter,
            taskRepository = taskRepository,
            scheduleRepository = scheduleRepository
        )
    }
    val guideModeStateWriter by lazy {
        GuideModeStateWriterImpl(
            modeTypeStateWriter = modeTypeStateWriter
        )
    }
    val guideModeWork by lazy {
        GuideModeWork(
            appStore = appStore,
            modeStateWriter = modeTypeStateWriter,
            guideStateWriter = guideModeStateWriter,
            messageSender = messageSender,
            config = ModeConfig(
                timeoutSeconds = 5
            ),
            ttsService = ttsService
        )
    }
    val standbyWorkStateWriter by lazy {
        StandbyWorkStateWriterImpl(
            guideModeStateWriter = guideModeStateWriter
        )
    }
    val standbyWork by lazy {
        StandbyWork(
            appStore = appStore,
            stateWriter = standbyWorkStateWriter,
            messageSender = messageSender,
            robotService = robotService
        )
    }
    val facilityStateWriter by lazy {
        FacilityStateWriterImpl(
            appStore = appStore,
            guideStateWriter = guideModeStateWriter,
            messageSender = messageSender
        )
    }
    val facilityWork by lazy {
        FacilityWork(
            appStore = appStore,
            stateWriter = facilityStateWriter,
            messageSender = messageSender,
            config = FacilityConfig(
                timeoutSeconds = 5
            ),
            ttsService = ttsService,
            sttService = sttService
        )
    }
    val docentWork by lazy {
        DocentWork(
            config = DocentConfig(
                timeoutSeconds = 5
            ),
            appStore = appStore,
            modeStateWriter = modeTypeStateWriter,
            messageSender = messageSender,
            ttsService = ttsService
        )
    }
    val remoteModeStateWriter by lazy {
        RemoteModeStateWriterImpl(
            modeTypeStateWriter = modeTypeStateWriter
        )
    }
    val remoteModeWork by lazy {
        RemoteModeWork(
            appStore = appStore,
            modeStateWriter = modeTypeStateWriter,
            remoteModeStateWriter = remoteModeStateWriter,
            messageSender = messageSender,
            robotService = robotService,
            ttsService = ttsService,
            robotSettingRepository = robotSettingRepository,
            config = RemoteModeConfig(
                timeoutSeconds = 5
            )
        )
    }

    /**
     * `SupervisorJob` keeps one failed child coroutine from cancelling this scope or its siblings.
     * Nothing here ever cancels the scope, so it lives as long as the process. Work launched in it
     * runs on `Dispatchers.Default`, not the main thread.
     */
    val appScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    val ctmServiceStateWriter by lazy {
        CtmServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    /**
     * The concrete store is handed over as `appLog` as well, giving this same instance a third
     * role besides reader and snapshot writer.
     */
    val ctmService by lazy {
        CtmService(
            mqttPort = mqttPort,
            stateWriter = ctmServiceStateWriter,
            appLog = appStoreImpl,
            messageSender = messageSender
        )
    }
    val ttsServiceStateWriter by lazy {
        TtsServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    /**
     * Reading this needs `initialize` first, for its own context and for `ttsPort`'s. It is pulled
     * in by `serviceStartupWork`, the guide, docent and facility works, and `remoteModeWork`. In
     * the Google Cloud Text-to-Speech API a speaking rate of 1.0 is normal speed.
     */
    val ttsService by lazy {
        TtsService(
            context = applicationContext,
            config = TtsConfig(
                timeoutSeconds = 5,
                ttsOption = TtsOption(
                    language = TtsLanguage.Kor,
                    voice = TtsVoice.KoreanStandardA,
                    speakingRate = 1f
                )
            ),
            ttsPort = ttsPort,
            stateWriter = ttsServiceStateWriter,
            messageSender = messageSender
        )
    }
    val sttServiceStateWriter by lazy {
        SttServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    val sttService by lazy {
        SttService(
            scope = appScope,
            sttPort = sttPort,
            stateWriter = sttServiceStateWriter,
            messageSender = messageSender
        )
    }
    val robotServiceStateWriter by lazy {
        RobotServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    val robotService by lazy {
        RobotService(
            appStore = appStore,
            robotPort = robotPort,
            stateWriter = robotServiceStateWriter,
            messageSender = messageSender
        )
    }
    val appUpdateServiceStateWriter by lazy {
        AppUpdateServiceStateWriterImpl(
            snapshotWriter = appSnapshotWriter
        )
    }
    /**
     * This reads `applicationContext` too. Because `appDisplayWork` depends on it, building the
     * display work, and with it `appMessageActor`, also requires `initialize` to have run.
     */
    val appUpdateService by lazy {
        AppUpdateService(
            scope = appScope,
            dirDownloadPort = dirDownloadPort,
            fileDownloadPort = fileDownloadPort,
            stateWriter = appUpdateServiceStateWriter,
            serverBaseUrl = "release",
            currentVersion = "0.02.003",
            config = AppUpdateServiceConfig(
            ),
            context = applicationContext,
        )
    }

    val appTickRunner by lazy {
        AppTickRunner(messageSender = messageSender)
    }
    /**
     * `appRunner` sits first in the actor's receiver list, so reading the actor builds it together
     * with `appTickRunner` and `appPhaseWork`.
     */
    val appRunner by lazy {
        AppRunner(
            scope = appScope,
            appTickRunner = appTickRunner,
            appPhaseWork = appPhaseWork
        )
    }

    val debugDisplayWriter by lazy {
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
            appDisplaySnapshotWriter = appDisplaySnapshotWriter
        )
    }
    val popupDisplayWriter by lazy {
        AdminPopupDisplayWriterImpl(
            appDisplaySnapshotWriter = appDisplaySnapshotWriter
        )
    }
    val appDisplayWork by lazy {
        AppDisplayWork(
            appDisplayStore = appDisplayStore,
            debugDisplayWriter = debugDisplayWriter,
            adminDisplayWriter = adminDisplayWriter,
            docentDisplayWriter = docentDisplayWriter,
            popupDisplayWriter = popupDisplayWriter,
            appExecutionStateWriter = appExecutionStateWriter,
            messageSender = messageSender,
            appUpdateService = appUpdateService
        )
    }


    //TODO::コレが抜けるとRunner不要？
    val appMessageActor by lazy {
        // Building the actor forces every listed receiver, and through them most of the graph, to
        // be created at once. Reading it is the point where a missing `initialize` or a cycle
        // between lazy initializers shows up. A cycle makes a lazy block call itself again before
        // it has a value, recursing until the stack overflows. `locationReportWork`,
        // `monitoringReportWork`, `userCheckWork`, `sttService` and `appUpdateService` are not in
        // this list, so this actor does not hand them messages.
        AppMessageActor(
            scope = appScope,
            messageBus = messageBus,
            messageReceiverList = listOf(
                appRunner,
                appDisplayWork,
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
                diagnoseMode,
                navigationWork,
                videoWork,
                audioWork,
                scheduleWork,
                guideModeWork,
                standbyWork,
                facilityWork,
                docentWork,
                remoteModeWork,
                robotSettingWork,
            ),
        )
    }

    //TODO::リポジトリの方が良い？
    val charamelCompose by lazy {
        CharamelCompose(
            appStorage = appStorage
        )
    }
    val taskDataSource by lazy {
        AssetTaskDataSource(
            context = applicationContext
        )
    }
    val taskRepository by lazy {
        TestTaskRepositoryImpl()
    }
    /**
     * One repository instance is shared by `remoteModeWork`, `robotSettingWork` and `adminVm`, all
     * backed by the same `appStorage`.
     */
    val robotSettingRepository by lazy {
        RobotSettingRepositoryImpl(
            appStorage = appStorage
        )
    }
    val robotSettingWork by lazy {
        RobotSettingWork(
            robotSettingRepository = robotSettingRepository
        )
    }
    val appConfigRepository by lazy {
        TestAppConfigRepositoryImpl()
    }
    val appDisplayConfigRepository by lazy {
        TestAppDisplayConfigRepositoryImpl()
    }
    /**
     * Each view model below is created once per process and shared by every caller. Its lifetime
     * is this object's, not that of any screen that reads it.
     */
    val bodyVm by lazy {
        BodyVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore,
            appConfigRepository = appConfigRepository,
            appDisplayConfigRepository = appDisplayConfigRepository
        )
    }
    val captionVm by lazy {
        CaptionVm(
            appStore = appStore
        )
    }
    val popupVm by lazy {
        PopupVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore
        )
    }
    val adminVm by lazy {
        AdminVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore,
            robotSettingRepository = robotSettingRepository,
            networkPort = networkPort
        )
    }
    val adminPopupVm by lazy {
        AdminPopupVm(
            appDisplayStore = appDisplayStore
        )
    }
    val develVm by lazy {
        DevelVm(
            appStore = appStore,
            appDisplayStore = appDisplayStore
        )
    }
}
