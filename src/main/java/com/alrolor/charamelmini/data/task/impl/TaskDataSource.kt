/*
 * Supplies raw task JSON for a version and throws IOException when reading fails.
 */
package com.alrolor.charamelmini.data.task.impl

import java.io.IOException

interface TaskDataSource {

	@Throws(IOException::class)
	fun load(version: String): String
}
