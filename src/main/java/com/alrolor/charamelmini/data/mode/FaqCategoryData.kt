package com.alrolor.charamelmini.data.mode

/**
 * FAQカテゴリデータ
 */
data class FaqCategoryData(
    val name: String,
    val faqDataList: List<FaqData>,
)
