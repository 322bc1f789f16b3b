/*
 * Maps admin tabs and app-content sub-tabs to localized titles read from string resources; both
 * functions are composable because stringResource must be called during composition.
 */
package com.alrolor.charamelmini.ui.admin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.admin.AppContentTab

@Composable
fun AdminTab.title(): String = when (this) {
    AdminTab.Schedule -> stringResource(R.string.admin_tab_schedule_title)
    AdminTab.RobotSystem -> stringResource(R.string.admin_tab_robot_system_title)
    AdminTab.Poi -> stringResource(R.string.admin_tab_poi_title)
    AdminTab.Offline -> stringResource(R.string.admin_tab_offline_title)
    is AdminTab.AppContent -> stringResource(R.string.admin_tab_app_content_title)
    AdminTab.Password -> stringResource(R.string.admin_tab_password_title)
}

@Composable
fun AppContentTab.title(): String = when (this) {
    AppContentTab.App -> stringResource(R.string.admin_tab_app_title)
    AppContentTab.Contents -> stringResource(R.string.admin_tab_contents_title)
}
