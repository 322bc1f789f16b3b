/*
 * Languages a caller can request; GoogleCloudSttImpl maps each one to a tag.
 */
package com.alrolor.charamelmini.port.stt

enum class SttLanguage {
    Kor,
    Eng,
}
