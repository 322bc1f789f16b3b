package com.alrolor.charamelmini.ui.body.guide.docent

/**
 * Lets callers record a docent selection by its index.
 */
interface DocentDisplayWriter {
    fun selectDocent(index: Int)
}
