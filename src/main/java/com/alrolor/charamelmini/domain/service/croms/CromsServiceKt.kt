/*
 * Maps each CROMS event to a log level. Connect, resolve, manifest, schedule-list and
 * invalid-command errors are ERROR, and RobotUnknown is WARN. ManifestChanged is WARN only when
 * its impact is "MAJOR", otherwise INFO.
 */
@file:JvmName("CromsServiceKt")

package com.alrolor.charamelmini.domain.service.croms

import com.alrolor.charamelmini.app.data.domain.LogLevel
import com.alrolor.charamelmini.port.croms_port.CromsEvent

internal fun CromsEvent.logLevel(): LogLevel {
	return when (this) {
		is CromsEvent.ConnectError, is CromsEvent.ResolveError, is CromsEvent.ManifestError,
		is CromsEvent.ScheduleListError, is CromsEvent.CommandInvalid -> LogLevel.ERROR
		is CromsEvent.RobotUnknown -> LogLevel.WARN
		is CromsEvent.ManifestChanged -> if (impact == "MAJOR") LogLevel.WARN else LogLevel.INFO
		else -> LogLevel.INFO
	}
}
