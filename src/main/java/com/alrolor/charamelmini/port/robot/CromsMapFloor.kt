/*
 * Holds the floor of a CROMS map as a single integer level index.
 */
package com.alrolor.charamelmini.port.robot

data class CromsMapFloor(val levelIndex: Int)
