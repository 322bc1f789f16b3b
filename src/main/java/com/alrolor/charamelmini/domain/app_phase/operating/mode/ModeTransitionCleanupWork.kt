/*
 * Shuts down what the current mode started before a mode change. stopCurrent reads the operating
 * snapshot and sends a cancel or stop only to the navigation, charge, video and speech work that
 * is still active. It then always restores the volume. completeSelf only sends
 * ModeWorkCommand.Finish to the mode work.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.service.audio_volume.AudioVolumeService
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkCommand
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkState
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.domain.work.video.VideoWorkCommand

/**
 * 현재 상태·자원을 끝내는 도메인 경계.
 * 진행 중인 내비/충전/비디오/TTS를 중단하고 볼륨을 복원한다.
 */
class ModeTransitionCleanupWork(
    private val appStore: AppStore,
    private val messageSender: MessageSender,
    private val audioVolumeService: AudioVolumeService,
) {
    fun stopCurrent() {
        // Outside the operating phase no commands go out, but the volume is still restored.
        appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.let { operatingSnapshot ->
            if (operatingSnapshot.navigationWorkState !is NavigationWorkState.Stopped) {
                // Each command is sent only when its work is not already stopped or idle.
                messageSender.send(NavigationWorkCommand.Cancel)
            }
            if (operatingSnapshot.chargeWorkState !is ChargeWorkState.Stopped) {
                messageSender.send(ChargeWorkCommand.Cancel)
            }
            if (operatingSnapshot.videoWorkSnapshot.playbackState != VideoPlaybackState.STOPPED) {
                // Video compares an enum value, so any playback state other than STOPPED gets
                // Stop.
                messageSender.send(VideoWorkCommand.Stop)
            }
            if (operatingSnapshot.speakWorkSnapshot !is SpeakWorkSnapshot.Idle) {
                messageSender.send(SpeakWorkCommand.Stop)
            }
        }
        // 모드 전환마다 볼륨을 본래 값으로 복원한다.
        audioVolumeService.restoreVolume()
    }

    fun completeSelf() {
        // Sends only Finish; it does not stop work or restore the volume itself.
        messageSender.send(ModeWorkCommand.Finish)
    }
}
