package com.alrolor.charamelmini.port.croms_port

// ----------------------
// Common Utilities / Reasons
// ----------------------
data class CromsReason(
    val code: String,
    val detail: String,
    val action: String?
)
