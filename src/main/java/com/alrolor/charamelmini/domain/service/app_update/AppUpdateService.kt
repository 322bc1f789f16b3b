/*
 * Lists the update APKs for the current build id in a configured FTP directory, downloads a chosen
 * one, and hands the stored file to the system installer. check and download each launch a
 * coroutine in the given scope and report results only through the state writer. Each one first
 * publishes Checking or Downloading, then finishes in Idle, UpToDate or an error state. Both read
 * and write a single local path in the external files dir's update folder, named after the build
 * id, so a later download replaces the earlier APK. Whenever an APK's version is read, its signing
 * certificates are first checked against the installed app's.
 */
package com.alrolor.charamelmini.domain.service.app_update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.FileProvider

import com.alrolor.charamelmini.port.app_update.DirDownloadPort
import com.alrolor.charamelmini.port.app_update.FileDownloadPort

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppUpdateService(
    private val scope: CoroutineScope,
    private val dirDownloadPort: DirDownloadPort,
    private val fileDownloadPort: FileDownloadPort,
    private val appUpdateServiceStateWriter: AppUpdateServiceStateWriter,
    private val buildId: String,
    private val versionName: String,
    private val config: AppUpdateServiceConfig,
    private val context: Context,
) {
    fun check() {
        scope.launch {
            appUpdateServiceStateWriter.updateAppUpdateServiceState(
                AppUpdateServiceState.Checking
            )

            try {
                // The parsed result is discarded; the call only aborts the check with CheckError
                // when the running app's own version name cannot be parsed.
                AppVersion.parse(buildId, versionName)
                    ?: error("Invalid current version: $versionName")

                val appUpdateInfoList =
                    dirDownloadPort.getFiles(
                        hostName = config.ftpHostName,
                        port = config.ftpPort,
                        userName = config.ftpUserName,
                        password = config.ftpPassword,
                        remoteDir = config.ftpRemoteDir,
                    ).mapNotNull(AppUpdateInfo::from)

                // Keeps only files for this build id, highest AppVersion first, capped at ten; no
                // entry is compared to the running version, so the list can include the current or
                // older releases.
                val newAppUpdateInfoList =
                    appUpdateInfoList
                        .filter { info -> info.buildId == buildId }
                        .sortedByDescending { info -> info.version }
                        .take(10)

                appUpdateServiceStateWriter.updateAppUpdateInfoList(newAppUpdateInfoList)

                // Refreshes the record of an already downloaded APK before the final state is
                // published.
                checkDownloadedApk()

                // An empty filtered list means the server has nothing for this build id, reported
                // as UpToDate; otherwise the state returns to Idle.
                appUpdateServiceStateWriter.updateAppUpdateServiceState(
                    if (newAppUpdateInfoList.isEmpty()) {
                        AppUpdateServiceState.UpToDate
                    } else {
                        AppUpdateServiceState.Idle
                    }
                )
            } catch (t: Throwable) {
                // Any failure in the try, including FTP errors or the version parse above, ends
                // the check in CheckError carrying the cause.
                appUpdateServiceStateWriter.updateAppUpdateServiceState(
                    AppUpdateServiceState.CheckError(t)
                )
            }
        }
    }

    /**
     * Writes into a .tmp file and moves it onto the final APK path only after the signature and
     * version checks pass, so a partial or rejected download never reaches that path.
     */
    fun download(
        appUpdateInfo: AppUpdateInfo,
    ) {
        scope.launch {
            val updateDir = requireNotNull(context.getExternalFilesDir(null)).resolve("update")
            // This is the same path that checkDownloadedApk and install use, so one APK is kept
            // per build id.
            val localFile = updateDir.resolve("charamel_mini_${buildId}.apk")
            val tempFile = updateDir.resolve("charamel_mini_${buildId}.apk.tmp")

            try {
                appUpdateServiceStateWriter.updateAppUpdateServiceState(
                    AppUpdateServiceState.Downloading(
                        appUpdateInfo = appUpdateInfo,
                        progress = 0,
                    )
                )

                // Clears any temp file left from an earlier interrupted download before writing.
                tempFile.delete()

                fileDownloadPort.download(
                    hostName = config.ftpHostName,
                    port = config.ftpPort,
                    userName = config.ftpUserName,
                    password = config.ftpPassword,
                    remoteFile = "${config.ftpRemoteDir}/${appUpdateInfo.fileName}",
                    localFile = tempFile,
                    onProgress = { downloadedSize, totalSize ->
                        val progress =
                            if (totalSize <= 0) {
                                // An unknown or zero total reports 0 instead of dividing by zero.
                                // Otherwise, for example, 512 of 2048 bytes gives 51200 / 2048 =
                                // 25. Multiplying as Long before dividing keeps the precision, and
                                // coerceIn clamps the result if the downloaded count exceeds the
                                // total.
                                0
                            } else {
                                ((downloadedSize * 100L) / totalSize)
                                    .toInt()
                                    .coerceIn(0, 100)
                            }

                        appUpdateServiceStateWriter.updateAppUpdateServiceState(
                            AppUpdateServiceState.Downloading(
                                appUpdateInfo = appUpdateInfo,
                                progress = progress,
                            )
                        )
                    },
                )

                // getApkVersion also verifies the signature, so an APK signed differently from the
                // installed app fails here.
                val downloadedVersion = getApkVersion(tempFile)

                // Compares the manifest version with the one parsed from the remote file name,
                // rejecting a file whose contents disagree with its name.
                if (downloadedVersion != appUpdateInfo.version) {
                    error(
                        "APK version mismatch: expected=${appUpdateInfo.version}, actual=$downloadedVersion"
                    )
                }

                // java.io.File.renameTo may fail when the target already exists on some platforms,
                // so the old APK is removed first.
                if (localFile.exists()) {
                    localFile.delete()
                }

                if (!tempFile.renameTo(localFile)) {
                    error("Failed to rename APK: ${tempFile.absolutePath}")
                }

                // The record uses the remote file's info, including its remote fileName.
                appUpdateServiceStateWriter.updateDownloadedApk(appUpdateInfo)

                appUpdateServiceStateWriter.updateAppUpdateServiceState(
                    AppUpdateServiceState.Idle
                )
            } catch (t: Throwable) {
                // Drops the partial or rejected temp file so the next attempt starts without
                // leftovers.
                tempFile.delete()

                appUpdateServiceStateWriter.updateAppUpdateServiceState(
                    AppUpdateServiceState.DownloadError(
                        appUpdateInfo = appUpdateInfo,
                        throwable = t,
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the downloaded-APK record from disk, taking the version from the APK's own manifest
     * and the fileName from the local file rather than the remote one. A file that fails the
     * signature or version checks is deleted and the record is cleared.
     */
    private fun checkDownloadedApk() {
        val updateDir = requireNotNull(context.getExternalFilesDir(null)).resolve("update")
        val localFile = updateDir.resolve("charamel_mini_${buildId}.apk")

        if (!localFile.exists()) {
            appUpdateServiceStateWriter.updateDownloadedApk(null)
            return
        }

        try {
            val downloadedVersion = getApkVersion(localFile)

            appUpdateServiceStateWriter.updateDownloadedApk(
                AppUpdateInfo(
                    fileName = localFile.name,
                    buildId = buildId,
                    version = downloadedVersion,
                    fileSize = localFile.length(),
                    modifiedAt = localFile.lastModified(),
                )
            )
        } catch (_: Throwable) {
            localFile.delete()

            appUpdateServiceStateWriter.updateDownloadedApk(null)
        }
    }

    /**
     * Requires the archive's signing certificates to equal, as a set, those of the installed
     * package; GET_SIGNATURES is deprecated, hence the suppression. An unsigned archive, missing
     * installed signatures or any mismatch throws IllegalStateException via error.
     */
    @Suppress("DEPRECATION")
    private fun verifyApkSignature(
        apkFile: File,
    ) {
        val packageManager = context.packageManager

        val archiveSignatures =
            packageManager.getPackageArchiveInfo(
                /* archiveFilePath = */ apkFile.absolutePath,
                /* flags = */ PackageManager.GET_SIGNATURES,
            )?.signatures?.takeIf { it.isNotEmpty() }
                ?: error("APK is not signed: ${apkFile.absolutePath}")

        val installedSignatures =
            packageManager.getPackageInfo(
                /* packageName = */ context.packageName,
                /* flags = */ PackageManager.GET_SIGNATURES,
            ).signatures ?: error("Installed app signatures not available")

        if (archiveSignatures.toSet() != installedSignatures.toSet()) {
            error("APK signature mismatch: ${apkFile.absolutePath}")
        }
    }

    /**
     * Verifies the signature before reading anything else, so a version is returned only for APKs
     * signed like the installed app; versionName is parsed with the current build id, as in check.
     */
    private fun getApkVersion(
        apkFile: File,
    ): AppVersion {
        verifyApkSignature(apkFile)

        val packageInfo =
            context.packageManager.getPackageArchiveInfo(
                /* archiveFilePath = */ apkFile.absolutePath,
                /* flags = */ 0,
            ) ?: error("Invalid APK: ${apkFile.absolutePath}")

        val versionName =
            packageInfo.versionName ?: error("APK versionName is null")

        return AppVersion.parse(buildId, versionName)
            ?: error("Invalid APK version: $versionName")
    }

    /**
     * Runs on the caller's thread and throws instead of publishing a state, so callers must handle
     * the exceptions; the signature is checked again right before the file is handed to the
     * installer.
     */
    fun install() {
        val updateDir = requireNotNull(context.getExternalFilesDir(null)).resolve("update")
        val apkFile = updateDir.resolve("charamel_mini_${buildId}.apk")

        if (!apkFile.exists()) {
            error("Downloaded APK not found: ${apkFile.absolutePath}")
        }

        verifyApkSignature(apkFile)

        // The authority must match a FileProvider declared under this name whose shared paths
        // include the update folder, or getUriForFile throws IllegalArgumentException.
        val apkUri: Uri = FileProvider.getUriForFile(
            /* context = */ context,
            /* authority = */ "${context.packageName}.fileprovider",
            /* file = */ apkFile,
        )

        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // NEW_TASK is needed when context is not an Activity, and the read grant lets the
            // installer open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(installIntent)
    }
}
