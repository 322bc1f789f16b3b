package com.alrolor.charamelmini.domain.service.language

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.port.language_port.AppLanguage

/* -------------------------------------------------------------------------------------------------------------------------- */
/* Extension: AppSnapshot */
/* -------------------------------------------------------------------------------------------------------------------------- */

fun AppSnapshot.currentLanguage(): AppLanguage =
    languageServiceSnapshot.currentLanguage

/* -------------------------------------------------------------------------------------------------------------------------- */
/* Extension: AppStore */
/* -------------------------------------------------------------------------------------------------------------------------- */

fun AppStore.currentLanguage(): AppLanguage =
    appSnapshotSf.value.currentLanguage()
