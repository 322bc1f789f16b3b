/*
 * Read helpers that walk an app snapshot down to its operating part and then to the mode snapshot,
 * mode data or user check state, yielding null at the first missing level. The AppStore forms
 * apply the same walk to the store's current snapshot value.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckState

fun AppSnapshot.modeDataOrNull(): ModeData? =
    modeStateOrNull()?.modeData

fun AppSnapshot.modeStateOrNull(): ModeSnapshot? =
    operatingSnapshotOrNull()?.modeSnapshot

/**
 * Same as the AppSnapshot forms, read from the store's current snapshot.
 */
fun AppStore.modeDataOrNull(): ModeData? =
    appSnapshotSf.value.modeDataOrNull()

fun AppStore.modeStateOrNull(): ModeSnapshot? =
    appSnapshotSf.value.modeStateOrNull()

fun AppSnapshot.userCheckStateOrNull(): UserCheckState? =
    operatingSnapshotOrNull()?.userCheckState
