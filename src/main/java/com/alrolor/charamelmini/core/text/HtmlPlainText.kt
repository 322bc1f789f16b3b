package com.alrolor.charamelmini.core.text

// HTMLタグ正規表現
val HtmlTagRegex = Regex("<(br|b|/b|font(?:\\s+[^>]*)?|/font)\\s*/?>", RegexOption.IGNORE_CASE)

// 改行タグ正規表現
private val BrTagRegex = Regex("<br\\s*/?>", RegexOption.IGNORE_CASE)

/**
 * 改行タグを空白に置換し、HTMLタグを削除
 */
fun String.htmlToPlainText(): String =
    this
        .replace(BrTagRegex, " ")
        .replace(HtmlTagRegex, "")
