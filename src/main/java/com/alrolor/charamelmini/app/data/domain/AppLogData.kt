/*
 * Marker type for the payload carried by each log entry; it declares no members.
 */
package com.alrolor.charamelmini.app.data.domain

interface AppLogData
