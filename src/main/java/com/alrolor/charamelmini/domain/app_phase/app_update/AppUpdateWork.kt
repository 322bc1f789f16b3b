/*
 * Declares AppUpdateWork as a bare class with no members.
 */
package com.alrolor.charamelmini.domain.app_phase.app_update

class AppUpdateWork
