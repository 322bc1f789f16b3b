/*
 * Contract for checking a manifest string and returning its error messages.
 */
package com.alrolor.charamelmini.port.croms_manifest_checker

interface CromsManifestCheckerPort {
    fun check(data: String): List<String>
}
